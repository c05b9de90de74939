/*
 * Routed edges of a run or of one partition: each edge's Segment, found by the edge or by its
 * route, and the route itself.
 */
package lib.layout.router.orthogonal;

import graph.base.Edge;

import java.util.HashMap;

class RoutingResult {
	private final HashMap byEdge = new HashMap();
	private final HashMap byPath = new HashMap();

	void put(Edge edge, Segment segment) {
		byEdge.put(edge, segment);
		byPath.put(segment.route, segment);
	}

	Segment getSegment(Edge edge) {
		return (Segment) byEdge.get(edge);
	}

	Segment getSegment(Path path) {
		return (Segment) byPath.get(path);
	}

	Path getPath(Edge edge) {
		final Segment segment = getSegment(edge);
		return segment != null ? segment.route : null;
	}
}
