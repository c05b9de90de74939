/*
 * Data of one routing run: the graph being routed and the router doing it.
 */
package lib.layout.router.orthogonal;

import graph.layout.LayoutGraph;

class RoutingData {
	private final LayoutGraph graph;
	private final RouterEngine router;

	RoutingData(LayoutGraph graph, RouterEngine router) {
		this.graph = graph;
		this.router = router;
	}

	LayoutGraph getLayoutGraph() {
		return graph;
	}

	RouterEngine getRouter() {
		return router;
	}
}
