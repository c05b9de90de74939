/*
 * Bundles a required first edge and an optional second edge of a ConstraintGraph so they are
 * removed and reinserted as a unit. The first edge is always removed or reinserted, while the
 * second is only touched when the graph's current membership calls for it. Calls should therefore
 * alternate between remove and restore.
 */
package lib.layout.router.orthogonal;

import graph.layout.ConstraintGraph;
import graph.base.Edge;

class EdgePair {

	private final Edge first;
	private final Edge second;
	private final ConstraintGraph graph;

	private EdgePair(ConstraintGraph graph, Edge first, Edge second) {
		this.first = first;
		this.second = second;
		this.graph = graph;
	}

	void restore() {
		graph.reInsertEdge(first);
		if (second != null && !graph.containsEdge(second))
			graph.reInsertEdge(second);
	}

	void remove() {
		graph.removeEdge(first);
		if (second != null && graph.containsEdge(second))
			graph.removeEdge(second);
	}

	EdgePair(ConstraintGraph graph, Edge first, Edge second, AccessTag tag) {
		this(graph, first, second);
	}

	static Edge getFirst(EdgePair pair) {
		return pair.first;
	}
}
