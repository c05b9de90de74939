/*
 * Base for router stages: it stores the RoutingData returned by getGraph and the PathSearchContext
 * returned by getContext, and gives every routing hook a no-op or zero-cost default. setContext
 * and setGraph must run before the getters return anything, and reset clears both.
 */
package lib.layout.router.orthogonal;

import java.util.List;

public abstract class AbstractRouterStage {
	private RoutingData routingData;
	private PathSearchContext searchContext;
	private int remainingCount;
	
	protected RoutingData getGraph() {
		return routingData;
	}
	
	protected PathSearchContext getContext() {
		return searchContext;
	}
	
	protected void setContext(RoutingData dataProvider) {
		this.routingData = dataProvider;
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
	
	protected void setGraph(PathSearchContext partition) {
		this.searchContext = partition;
	}
	
	
	protected void updatePartition(PathSearchContext partition) {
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
		for (int i = 0; 
			i < left.length; 
			++i, --remainingCount) {
			
			dest[i] = computeCost(wp, port, 
				left[i], right[i], distances[i]);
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
	
	protected void onRouteFinished(RoutingResult result) {
	}
	
	protected void reset() {
		this.routingData = null;
		this.searchContext = null;
	}
}
