/*
 * Finds one cycle of a graph by depth-first search and gives its edges in cycle order, or an empty
 * list when there is none. Directed: edges are followed from source to target. Undirected: edges
 * are followed either way, and an edge does not count as a way back over itself.
 */
package graph.algo;

import java.util.ArrayList;
import java.util.HashMap;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;

public final class CycleFinder {
	private static final Integer ACTIVE= Integer.valueOf(1);
	private static final Integer DONE= Integer.valueOf(2);

	private CycleFinder() {
	}

	public static EdgeList findCycle(LayoutGraph graph, boolean directed) {
		final HashMap state= new HashMap();
		// the edge by which each node on the current path was entered
		final HashMap entry= new HashMap();
		for (NodeCursor nc= graph.nodes(); nc.ok(); nc.next()) {
			final GraphNode start= nc.node();
			if (state.containsKey(start))
				continue;
			final ArrayList stack= new ArrayList();
			final ArrayList cursors= new ArrayList();
			state.put(start, ACTIVE);
			stack.add(start);
			cursors.add(directed ? start.outEdges() : start.edges());
			while (! stack.isEmpty()) {
				final GraphNode n= (GraphNode) stack.get(stack.size() - 1);
				final EdgeCursor ec= (EdgeCursor) cursors.get(cursors.size() - 1);
				if (! ec.ok()) {
					state.put(n, DONE);
					stack.remove(stack.size() - 1);
					cursors.remove(cursors.size() - 1);
					continue;
				}
				final Edge e= ec.edge();
				ec.next();
				if (e == entry.get(n))
					continue;
				final GraphNode m= e.opposite(n);
				final Object s= state.get(m);
				if (s == ACTIVE) {
					// walk back from n to m along the entry edges
					final EdgeList cycle= new EdgeList();
					cycle.add(e);
					for (GraphNode v= n; v != m; ) {
						final Edge in= (Edge) entry.get(v);
						cycle.add(0, in);
						v= in.opposite(v);
					}
					return cycle;
				}
				if (s == null) {
					state.put(m, ACTIVE);
					entry.put(m, e);
					stack.add(m);
					cursors.add(directed ? m.outEdges() : m.edges());
				}
			}
		}
		return new EdgeList();
	}
}
