/*
 * Working copy of a graph: one node per original node with a copy of its geometry, and one edge
 * per original edge. It keeps the original graph, whose layouts callers may write directly, and
 * maps each copy back to its original.
 */
package graph.layout;

import java.util.HashMap;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;

public class ProxyGraph extends LayoutGraph {
	private final LayoutGraph original;
	private final HashMap toOriginal= new HashMap();

	public ProxyGraph(LayoutGraph original) {
		this.original= original;
		final HashMap copies= new HashMap();
		for (NodeCursor nc= original.nodes(); nc.ok(); nc.next()) {
			final GraphNode n= nc.node();
			final GraphNode copy= createNode();
			setSize(copy, original.getWidth(n), original.getHeight(n));
			setLocation(copy, original.getX(n), original.getY(n));
			copies.put(n, copy);
			toOriginal.put(copy, n);
		}
		for (EdgeCursor ec= original.edges(); ec.ok(); ec.next()) {
			final Edge e= ec.edge();
			toOriginal.put(createEdge((GraphNode) copies.get(e.source()), (GraphNode) copies.get(e.target())), e);
		}
	}

	public LayoutGraph getOriginalGraph() {
		return original;
	}

	public NodeLayoutSource getOriginalLayout() {
		return original;
	}

	/** The original node of a copy, or the node itself when it is one of the original graph. */
	public GraphNode findNode(Object node) {
		final Object o= toOriginal.get(node);
		return o != null ? (GraphNode) o : original.findNode(node);
	}

	/** The original edge of a copy, or the edge itself when it is one of the original graph. */
	public Edge findEdge(Object edge) {
		final Object o= toOriginal.get(edge);
		return o != null ? (Edge) o : original.findEdge(edge);
	}
}
