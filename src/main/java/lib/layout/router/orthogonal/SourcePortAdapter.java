/*
 * Lookup installed under the source port key: reversed edges read the provider saved from the
 * target port key, other edges the one saved from the source port key.
 */
package lib.layout.router.orthogonal;

import graph.base.NodeMap;

class SourcePortAdapter extends EndSwapAdapter {

	SourcePortAdapter(PolylineRouterCore owner) {
		super(owner);
	}

	NodeMap pick(boolean reversed) {
		return reversed ? owner.getSavedTargetPortMap() : owner.getSavedSourcePortMap();
	}
}
