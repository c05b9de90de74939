/*
 * End lookup installed under the target end key: flagged edges read the provider saved from the
 * source end key, others the one saved from the target end key, and the result is null when that
 * provider is missing.
 */
package lib.layout.router.orthogonal;

import graph.util.DataProviderAdapter;

class SecondaryDescriptorMap extends DataProviderAdapter {
	private final PolylineRouterCore owner;
	
	SecondaryDescriptorMap(PolylineRouterCore owner) {
		this.owner = owner;
	}
	
	public Object get(Object key) {
		return owner.getSelectedEdges().
				getBool(key) ? 
			(owner.getSavedSourceEndMap() != null ?
				owner.getSavedSourceEndMap().get(key) : null) : 
			owner.getSavedTargetEndMap() != null ?
				owner.getSavedTargetEndMap().get(key) : null;
	}
}
