/*
 * The node grid as a data provider: whatever the key, it answers the one grid of the graph. The
 * grid feature registers it on the graph under its node-grid key.
 */
package graph.model.layout.force.grid;

import graph.util.DataProviderAdapter;

public class GridMapping extends DataProviderAdapter {
	private final UniformGrid grid;

	public GridMapping(UniformGrid grid) {
		this.grid = grid;
	}

	public Object get(Object key) {
		return grid;
	}
}
