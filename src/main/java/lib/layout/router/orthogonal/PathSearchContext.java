/*
 * One partition of a routing run: its edges, the edge being routed, the paths found in it so far,
 * the run's search result and the search settings. A cell is the current edge's source or target
 * node when it is the cell of that graph node.
 */
package lib.layout.router.orthogonal;

import graph.base.Cursor;
import graph.base.Edge;
import graph.base.EdgeList;

import java.util.Map;

class PathSearchContext {
	private final EdgeList edges;
	private final RoutingResult paths = new RoutingResult();
	private final RoutingResult searchResult;
	private final SearchSettings settings;
	private final Map nodeCells;
	private Edge currentEdge;

	PathSearchContext(EdgeList edges, RoutingResult searchResult, SearchSettings settings,
			Map nodeCells) {
		this.edges = edges;
		this.searchResult = searchResult;
		this.settings = settings;
		this.nodeCells = nodeCells;
	}

	Cursor edges() {
		return edges.edges();
	}

	Edge getCurrentEdge() {
		return currentEdge;
	}

	void setCurrentEdge(Edge edge) {
		this.currentEdge = edge;
	}

	RoutingResult getPaths() {
		return paths;
	}

	RoutingResult getSearchResult() {
		return searchResult;
	}

	SearchSettings getSettings() {
		return settings;
	}

	boolean isSourceNode(Node cell) {
		return nodeCells.get(currentEdge.source()) == cell;
	}

	boolean isTargetNode(Node cell) {
		return nodeCells.get(currentEdge.target()) == cell;
	}
}
