/*
 * Supplies the layout state of nodes and edges and the aggregate measures of a running layout.
 * ForceApplier reads node states through it, PositionUpdater2 uses getCenter, and
 * ConvergenceCriteria compares the alpha and beta correlations and the graph's node count against
 * its limits.
 */
package layout.force;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.layout.LayoutGraph;

/**
 * Source of layout state for nodes and edges, together with the measures
 * the layout uses to judge its progress.
 */
public interface NodeContext {
	LayoutNode getNodeState (GraphNode node);
	
	EdgeState getEdgeState (Edge edge);
	
	
	public abstract int getNodeCount();

	public abstract double getTotalEnergy();
	
	public abstract double getAngleCorrelation();
	
	public abstract double getLengthDeviation();
	
	public abstract double getPopulationCorrelation();
	
	public abstract double getMassCorrelation();
	
	
	public abstract double getMeanDisplacement();
	
	/**
	 * Compared with the alpha threshold in ConvergenceCriteria.accepts, together with the beta
	 * correlation.
	 */
	public abstract double getAlphaCorrelation();
	
	public abstract double getBetaCorrelation();
	
	public abstract Point3d getCenter();
	
	public abstract int getMaxLevel ();
	
	/**
	 * @return The graph associated with this context.
	 */
	public abstract LayoutGraph getGraph();

	/**
	 * The writable state of a node of the graph, or null when the node has none.
	 */
	MutableNode getMutableNode (Object node);

	default LayoutNode getLayoutNode (Object node) {
		return getMutableNode(node);
	}

	default LayoutNode getNode (Object node) {
		return getMutableNode(node);
	}

	default MutableNode getDynamicNode (Object node) {
		return getMutableNode(node);
	}

	default EdgeState getEdgeInfo (Edge edge) {
		return getEdgeState(edge);
	}

	/**
	 * Changes whenever the set of node states changes.
	 */
	int getVersion();

	double getAverageMass();

	EdgeSnapshot getEdgeSnapshot (Edge edge);

	NodeSnapshot getNodeSnapshot (GraphNode node);
}
