/*
 * Node of a graph. It knows its owning graph (null once removed) and its incoming and outgoing
 * edges; the owning graph links and unlinks it.
 */
package graph.base;

import java.util.ArrayList;

public class GraphNode {
	private Object graph;
	final ArrayList inList= new ArrayList();
	final ArrayList outList= new ArrayList();

	public GraphNode(Object graph) {
		this.graph= graph;
	}

	public Object getGraph() {
		return graph;
	}

	/** Sets the owning graph; null marks the node as removed. */
	public void setGraph(Object graph) {
		this.graph= graph;
	}

	public EdgeCursor inEdges() {
		return new EdgeList(inList).edges();
	}

	public EdgeCursor outEdges() {
		return new EdgeList(outList).edges();
	}

	/** All edges at this node, incoming first. */
	public EdgeCursor edges() {
		final EdgeList all= new EdgeList(inList);
		all.addAll(outList);
		return all.edges();
	}
}
