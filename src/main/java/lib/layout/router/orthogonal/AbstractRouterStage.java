/*
 * Base for router stages: it stores the RoutingData returned by getGraph and the PathSearchContext
 * returned by getContext, and gives every routing hook a no-op or zero-cost default. setContext
 * and setGraph must run before the getters return anything, and reset clears both.
 */
package lib.layout.router.orthogonal;

import java.util.List;

public abstract class AbstractRouterStage {
	private RoutingData context;
	private PathSearchContext graph;
	private int remainingCount;
	
	protected RoutingData getGraph() {
		return context;
	}
	
	protected PathSearchContext getContext() {
		return graph;
	}
	
	protected void setContext(RoutingData dataProvider) {
		this.context = dataProvider;
	}
	
	/**
	 * The parameter setters ignore their input here.
	 */
	void setParameter(String paramName, 
			double value, boolean coreParam) {
	}
	
	void setDefaultParameter(String paramName, 
			double value, boolean coreParam) {
	}
	
	void setParameter(String paramName, 
			double[] values, boolean coreParam) {
	}
	
	protected void setGraph(PathSearchContext graph) {
		this.graph = graph;
	}
	
	
	protected void updatePartition(PathSearchContext graph) {
	}

	protected void addFixedEdges(List destination) {
	}
	
	protected double getEdgeCost(WayPoint e) {
		return 0d;
	}
		
	protected double computeCost(WayPoint wp, Node port, 
			OrthogonalInterval left, PortCandidate right, double routeDistance) {
		return 0d;
	}

	/**
	 * Fills dest[i] with computeCost for each index of left, so right, dest and distances need at
	 * least left.length entries. remainingCount counts the calls still due, for example 3, 2, 1
	 * for three entries, and is 0 afterwards.
	 */
	void computeCosts(WayPoint wp, Node port,
			OrthogonalInterval[] left, PortCandidate[] right, double[] dest,
			double[] distances) {
		remainingCount = left.length;
		for (int neutral = 0; 
			neutral < left.length; 
			++neutral, --remainingCount) {
			
			dest[neutral] = computeCost(wp, port, 
				left[neutral], right[neutral], distances[neutral]);
		}				
	}
	
	protected double getPortCost(WayPoint wp) {
		return 0d;
	}

	protected boolean isRoutable(WayPoint v) {
		return true;
	}

	protected void onPortsAssigned(Path p) {
	}	

	protected void startPartition(PathSearchContext partition) {
	}

	protected void processPartition(PathSearchContext partition) {
	}

	protected void finishPartition(PathSearchContext partition) {
	}
	
	protected void onRouteFinished(RoutingResult nodeSelection) {
	}
	
	protected void reset() {
		this.context = null;
		this.graph = null;
	}
}
