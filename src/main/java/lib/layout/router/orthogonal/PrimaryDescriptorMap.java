/*
 * Group lookup installed under the target group key: edges flagged in getSelectedEdges get the
 * saved source group, others the saved target group, and the result is null when that saved map is
 * absent.
 */
package lib.layout.router.orthogonal;

import graph.util.DataProviderAdapter;

class PrimaryDescriptorMap extends DataProviderAdapter {
	private final PolylineRouterCore owner;

	PrimaryDescriptorMap(PolylineRouterCore owner) {
		this.owner = owner;
	}
	
	public Object get(Object key) {
		return owner.getSelectedEdges().getBool(key) ?
			(owner.getSavedStartMap() != null ? 
				owner.getSavedStartMap().get(key) : null) :
			owner.getSavedTargetMap() != null ? 
				owner.getSavedTargetMap().get(key) : null;
	}
}
