/*
 * Lookup installed under the source group key: reversed edges read the provider saved from the
 * target group key, other edges the one saved from the source group key.
 */
package lib.layout.router.orthogonal;

import graph.base.NodeMap;

class SourceGroupAdapter extends EndSwapAdapter {

	SourceGroupAdapter(PolylineRouterCore owner) {
		super(owner);
	}

	NodeMap pick(boolean reversed) {
		return reversed ? owner.getSavedTargetMap() : owner.getSavedStartMap();
	}
}
