/*
 * Finds the rings of a graph, edge directions ignored: a breadth-first spanning forest is built,
 * and each edge outside it closes one ring, the tree path between its ends plus the edge. The
 * rings are given as node lists, from one end of the closing edge through the common ancestor to
 * the other; together they form a cycle basis.
 */
package graph.algo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.LayoutGraph;

public final class RingFinder {
	private RingFinder() {
	}

	public static NodeList[] findRings(LayoutGraph graph) {
		final HashMap parentEdge= new HashMap();
		final HashMap depth= new HashMap();
		final HashSet treeEdges= new HashSet();
		for (NodeCursor nc= graph.nodes(); nc.ok(); nc.next()) {
			if (depth.containsKey(nc.node()))
				continue;
			final ArrayDeque queue= new ArrayDeque();
			depth.put(nc.node(), Integer.valueOf(0));
			queue.add(nc.node());
			while (! queue.isEmpty()) {
				final GraphNode n= (GraphNode) queue.poll();
				for (EdgeCursor ec= n.edges(); ec.ok(); ec.next()) {
					final GraphNode m= ec.edge().opposite(n);
					if (! depth.containsKey(m)) {
						depth.put(m, Integer.valueOf(((Integer) depth.get(n)).intValue() + 1));
						parentEdge.put(m, ec.edge());
						treeEdges.add(ec.edge());
						queue.add(m);
					}
				}
			}
		}

		final ArrayList rings= new ArrayList();
		for (EdgeCursor ec= graph.edges(); ec.ok(); ec.next()) {
			final Edge e= ec.edge();
			if (treeEdges.contains(e))
				continue;
			GraphNode a= e.source();
			GraphNode b= e.target();
			final NodeList front= new NodeList();
			final NodeList back= new NodeList();
			while (a != b) {
				if (((Integer) depth.get(a)).intValue() >= ((Integer) depth.get(b)).intValue()) {
					front.add(a);
					a= ((Edge) parentEdge.get(a)).opposite(a);
				}
				else {
					back.add(0, b);
					b= ((Edge) parentEdge.get(b)).opposite(b);
				}
			}
			front.add(a);
			front.addAll(back);
			rings.add(front);
		}
		return (NodeList[]) rings.toArray(new NodeList[rings.size()]);
	}
}
