/*
 * One leg of a routed edge between two of its vertices, with the offset it keeps from its
 * neighbours and the limit of how far it may move. It is flipped when it runs vertically and
 * reversed when it runs toward smaller coordinates. Colinear legs have no limit.
 */
package lib.layout.router.orthogonal;

import graph.geom.Vertex;

import java.util.Collections;
import java.util.List;

class SegmentEdge extends SegmentNode {
	private double offset;

	private SegmentEdge(Vertex start, Vertex end, Segment segment, double limit) {
		super(segment, start, end, limit);
	}

	static SegmentEdge create(Vertex start, Vertex end, Segment segment, int index,
			double offset) {
		final SegmentEdge leg = new SegmentEdge(start, end, segment, Double.MAX_VALUE);
		leg.offset = offset;
		return leg;
	}

	static SegmentEdge create(Vertex start, Vertex end, Segment segment, int index,
			int lastIndex, double limit) {
		return new SegmentEdge(start, end, segment, limit);
	}

	void setOffset(double offset) {
		this.offset = offset;
	}

	double getLimit() {
		return limit;
	}

	void setLimit(double limit) {
		this.limit = limit;
	}

	boolean isFlipped() {
		return start.getX() == end.getX();
	}

	boolean isReversed() {
		return end.getX() < start.getX() || end.getY() < start.getY();
	}

	List getMembers() {
		return Collections.singletonList(this);
	}
}
