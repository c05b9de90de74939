/*
 * One routed edge: its route of way points, the port candidate chosen at each way point, the
 * vertices of its polyline, and, for colinear legs, one offset per leg (null when there are none).
 */
package lib.layout.router.orthogonal;

import graph.geom.Vertex;

import java.util.HashMap;
import java.util.List;

class Segment {
	final Path route;
	List offsets;
	private final Vertex[] vertices;
	private final HashMap candidates = new HashMap();

	Segment(Path route, Vertex[] vertices) {
		this.route = route;
		this.vertices = vertices;
	}

	PortCandidate getCandidate(WayPoint point) {
		return (PortCandidate) candidates.get(point);
	}

	void setCandidate(WayPoint point, PortCandidate candidate) {
		candidates.put(point, candidate);
	}

	Vertex[] getVertices() {
		return vertices;
	}
}
