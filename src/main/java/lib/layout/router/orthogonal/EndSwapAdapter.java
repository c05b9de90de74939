/*
 * Base of the lookups PolylineRouterCore installs in place of a provider: for an edge it reversed,
 * pick(true) names the saved provider of the other end, else pick(false) the provider saved from
 * the key itself; the answer is null when that saved provider is absent.
 */
package lib.layout.router.orthogonal;

import graph.base.NodeMap;
import graph.util.DataProviderAdapter;

abstract class EndSwapAdapter extends DataProviderAdapter {
	final PolylineRouterCore owner;

	EndSwapAdapter(PolylineRouterCore owner) {
		this.owner = owner;
	}

	abstract NodeMap pick(boolean reversed);

	public Object get(Object key) {
		final NodeMap map = pick(owner.getSelectedEdges().getBool(key));
		return map != null ? map.get(key) : null;
	}
}
