/*
 * Movable piece of a routed edge in the separation problem, running from start to end. node is
 * its node in the constraint graph, set by the caller. It lies on the rank coordinate across its
 * axis (vertical when it runs at least as far in y as in x) and covers left..right along it. Its
 * group is its edge's Segment; it leads when it starts at the route's first vertex, trails when it
 * ends at the last one, and is fixed when its limit leaves it no room to move. getPoints lists the
 * vertices of its legs (getMembers) in order.
 */
package lib.layout.router.orthogonal;

import graph.base.GraphNode;
import graph.geom.Vertex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

abstract class SegmentNode {
	GraphNode node;
	final Segment segment;
	final Vertex start;
	final Vertex end;
	double limit;

	SegmentNode(Segment segment, Vertex start, Vertex end, double limit) {
		this.segment = segment;
		this.start = start;
		this.end = end;
		this.limit = limit;
	}

	abstract List getMembers();

	boolean isFixed() {
		return limit <= 0d;
	}

	Object getGroup() {
		return segment;
	}

	private boolean isVertical() {
		return Math.abs(end.getY() - start.getY()) >= Math.abs(end.getX() - start.getX());
	}

	int getRank() {
		return (int) Math.round(isVertical() ? start.getX() : start.getY());
	}

	double getLeft() {
		return isVertical() ? Math.min(start.getY(), end.getY()) : Math.min(start.getX(), end.getX());
	}

	double getRight() {
		return isVertical() ? Math.max(start.getY(), end.getY()) : Math.max(start.getX(), end.getX());
	}

	boolean isLeading() {
		return start == segment.getVertices()[0];
	}

	boolean isTrailing() {
		return end == segment.getVertices()[segment.getVertices().length - 1];
	}

	List getPoints() {
		final List points = new ArrayList();
		for (Iterator it = getMembers().iterator(); it.hasNext(); ) {
			final SegmentEdge leg = (SegmentEdge) it.next();
			if (points.isEmpty()) {
				points.add(leg.start);
			}
			points.add(leg.end);
		}
		return points;
	}
}
