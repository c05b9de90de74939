/*
 * Lookup installed under the source end key: reversed edges read the provider saved from the
 * target end key, other edges the one saved from the source end key.
 */
package lib.layout.router.orthogonal;

import graph.base.NodeMap;

class SourceEndAdapter extends EndSwapAdapter {

	SourceEndAdapter(PolylineRouterCore owner) {
		super(owner);
	}

	NodeMap pick(boolean reversed) {
		return reversed ? owner.getSavedTargetEndMap() : owner.getSavedSourceEndMap();
	}
}
