/*
 * Lookup installed under the target port key: reversed edges read the provider saved from the
 * source port key, other edges the one saved from the target port key.
 */
package lib.layout.router.orthogonal;

import graph.base.NodeMap;

class TargetPortAdapter extends EndSwapAdapter {

	TargetPortAdapter(PolylineRouterCore owner) {
		super(owner);
	}

	NodeMap pick(boolean reversed) {
		return reversed ? owner.getSavedSourcePortMap() : owner.getSavedTargetPortMap();
	}
}
