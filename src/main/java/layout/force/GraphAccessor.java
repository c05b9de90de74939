/*
 * Maps objects from the laid-out graph onto the original graph, then onto their layout state or
 * snapshots. Every lookup starts at getRootNode, which goes through the node context of the
 * GraphState. Without a node context, the find methods return null. Node and edge state lookups
 * then go to the same node context.
 */
package layout.force;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.layout.LayoutGraph;

public class GraphAccessor extends AbstractGraphAccessor {

	public GraphAccessor (GraphState graphState) {
		this.graphState = graphState;
	}

	/**
	 * Get the root node of the original graph being laid out.
	 *
	 * @return Root node.
	 */
	public LayoutGraph getRootNode () {
		// The node context may be absent, and callers then get null rather than an exception.
		NodeContext nodeContext = graphState.getNodeContext();
		return nodeContext == null
			? null : nodeContext.getGraph();
	}

    /**
     * Find the corresponding node in the original graph. Null argument is illegal.
     *
     * @param node Node in laid out graph or equal to such a node
     * @return The corresponding node in the original graph or null if it can't be found.
     * @throws NullPointerException if {@code node} is null
     */
    public GraphNode findNode (Object node) {
        if (node == null) {
            throw new NullPointerException("Node must not be null");
        }
        LayoutGraph original = getRootNode();

        return original == null ? null : original.findNode(node);
    }

    /**
     * Find the corresponding edge in the original graph. Null argument is illegal.
     *
     * @param edge A connection in the laid out graph or equal to such a connection
     * @return The corresponding edge in the original graph or null if it can't be found.
     * @throws NullPointerException if {@code edge} is null
     */
    public Edge findEdge (Object edge) {
        if (edge == null) {
            throw new NullPointerException("Edge must not be null");
        }
        LayoutGraph original = getRootNode();

        return original == null ? null : original.findEdge(edge);
    }

    /**
     * Get the layout state associated with the specified node. The node must exist in the
     * original graph.
     *
     * @param node Graph node in the original graph
     * @return Associated layout state or null if none.
     */
    public LayoutNode getNodeState (GraphNode node) {
        // findNode throws for a null node before any state lookup happens.
        GraphNode original = findNode(node);

        // A node with no graph has no state to return.
        if (original == null || original.getGraph() == null) return null;

        NodeContext nc = graphState.getNodeContext();
        // A NullPointerException raised while reading state is reported as a missing state (null).
        try{
        return nc.getNodeState(original);
        }
        catch(NullPointerException npE){
        	return null;
        }
    }

	public EdgeState getEdgeState (Edge edge) {
		Edge original = findEdge(edge);
		if (original == null || original.getGraph() == null) return null;

		NodeContext nc = graphState.getNodeContext();
		try{
		return nc.getEdgeState(original);
		}
		catch(NullPointerException npE){
        	return null;
		}
	}


	public EdgeSnapshot getEdgeSnapshot (NodeContext snapshots, Object edge) {
		// An edge that already belongs to the root graph is used as it is; any other object is
		// mapped through findEdge first.
		if (!(edge instanceof Edge && ((Edge) edge).getGraph() == getRootNode())) {
			edge = findEdge(edge);
		}

		return snapshots.getEdgeSnapshot((Edge) edge);
	}

	public NodeSnapshot getNodeSnapshot(NodeContext snapshots, Object node) {
		// As for edges; if no node is found, null is returned without asking the snapshot source.
		GraphNode n = node instanceof GraphNode && ((GraphNode) node).getGraph() == getRootNode()
				? (GraphNode) node
				: findNode(node);

		return n == null ? null : snapshots.getNodeSnapshot(n);
	}
}
