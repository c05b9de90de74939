/*
 * Connectivity of a graph, with edge directions ignored.
 */
package graph.algo;

import java.util.ArrayDeque;
import java.util.HashSet;

import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.layout.LayoutGraph;

public final class GraphChecker {
	private GraphChecker() {
	}

	/** True when every node can be reached from every other one; an empty graph is connected. */
	public static boolean isConnected(LayoutGraph graph) {
		if (graph.nodeCount() == 0)
			return true;
		final HashSet seen= new HashSet();
		final ArrayDeque queue= new ArrayDeque();
		final GraphNode start= graph.nodes().node();
		seen.add(start);
		queue.add(start);
		while (! queue.isEmpty()) {
			final GraphNode n= (GraphNode) queue.poll();
			for (EdgeCursor ec= n.edges(); ec.ok(); ec.next()) {
				final GraphNode m= ec.edge().opposite(n);
				if (seen.add(m))
					queue.add(m);
			}
		}
		return seen.size() == graph.nodeCount();
	}
}
