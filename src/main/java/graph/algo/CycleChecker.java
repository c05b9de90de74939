/*
 * Tells whether a directed graph has no cycle: repeatedly takes away nodes with no incoming edge;
 * the graph is acyclic when that empties it.
 */
package graph.algo;

import java.util.ArrayDeque;
import java.util.HashMap;

import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

public final class CycleChecker {
	private CycleChecker() {
	}

	public static boolean isAcyclic(LayoutGraph graph) {
		final HashMap inDegree= new HashMap();
		final ArrayDeque free= new ArrayDeque();
		for (NodeCursor nc= graph.nodes(); nc.ok(); nc.next()) {
			inDegree.put(nc.node(), Integer.valueOf(nc.node().inDegree()));
			if (nc.node().inDegree() == 0)
				free.add(nc.node());
		}
		int removed= 0;
		while (! free.isEmpty()) {
			final GraphNode n= (GraphNode) free.poll();
			removed++;
			for (EdgeCursor ec= n.outEdges(); ec.ok(); ec.next()) {
				final GraphNode t= ec.edge().target();
				final int d= ((Integer) inDegree.get(t)).intValue() - 1;
				inDegree.put(t, Integer.valueOf(d));
				if (d == 0)
					free.add(t);
			}
		}
		return removed == graph.nodeCount();
	}
}
