/*
 * Package switches and keys. enabled stays false: the USETRY branches it guards are not the
 * documented behaviour. PARTITION_KEY registers the map from each grouped edge to its EdgeGroup.
 * classify tells the vertices at an edge's ends (ports) from the bends and points between them.
 */
package lib.layout.router.orthogonal;

import graph.geom.Vertex;

final class Flags {
	static final boolean enabled = false;
	static final Object PARTITION_KEY = "PolylineRouterCore.PARTITION_KEY";

	private Flags() {
	}

	static boolean classify(Vertex v) {
		return v.isPort();
	}
}
