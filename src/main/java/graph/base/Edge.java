/*
 * Directed edge between two nodes. setGraph links it into the adjacency of its end nodes (or
 * unlinks it when given null), and reverse swaps its ends.
 */
package graph.base;

public class Edge {
	private GraphNode source;
	private GraphNode target;
	private Object graph;

	public Edge(GraphNode source, GraphNode target) {
		this.source= source;
		this.target= target;
	}

	public GraphNode source() {
		return source;
	}

	public GraphNode target() {
		return target;
	}

	/** The end other than node. */
	public GraphNode opposite(GraphNode node) {
		return node == source ? target : source;
	}

	public Object getGraph() {
		return graph;
	}

	/** Links the edge into its end nodes for a graph, or unlinks it for null. */
	public void setGraph(Object graph) {
		if (this.graph == null && graph != null) {
			source.outList.add(this);
			target.inList.add(this);
		}
		else if (this.graph != null && graph == null) {
			source.outList.remove(this);
			target.inList.remove(this);
		}
		this.graph= graph;
	}

	/** Swaps source and target, keeping the adjacency of both ends current. */
	public void reverse() {
		final Object g= graph;
		setGraph(null);
		final GraphNode s= source;
		source= target;
		target= s;
		setGraph(g);
	}
}
