/*
 * Directed graph of constraints between positions: newNode adds a position, getEdge gives the
 * constraint edge between two positions (creating it when there is none), and edges can be taken
 * out and put back. counter is a running number for diagnostics.
 */
package graph.layout;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.GraphNode;

public class ConstraintGraph extends LayoutGraph {
	public static int counter;

	public GraphNode newNode() {
		return createNode();
	}

	public Edge getEdge(GraphNode source, GraphNode target) {
		for (EdgeCursor ec= source.outEdges(); ec.ok(); ec.next()) {
			if (ec.edge().target() == target)
				return ec.edge();
		}
		return createEdge(source, target);
	}
}
