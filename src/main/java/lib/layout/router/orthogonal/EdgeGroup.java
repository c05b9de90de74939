/*
 * Cell of the edge grouping: the edges that hold one group object at one node, at their sources
 * or, when atTarget, at their targets. Two cells are equal when node, group object and end agree.
 * A cell keeps its edges, the width its widest edge needs, whether setGraph has handled it, and
 * the way points its routed edges pass, which are also the points allowed to its next edges.
 */
package lib.layout.router.orthogonal;

import graph.base.GraphNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

class EdgeGroup {
	private final GraphNode node;
	private final Object group;
	private final boolean atTarget;
	private final List edges = new ArrayList();
	private final List points = new ArrayList();
	private final HashSet allowed = new HashSet();
	private double width;
	private boolean done;

	EdgeGroup(GraphNode node, Object group, boolean atTarget) {
		this.node = node;
		this.group = group;
		this.atTarget = atTarget;
	}

	public boolean equals(Object o) {
		if (!(o instanceof EdgeGroup)) {
			return false;
		}
		final EdgeGroup other = (EdgeGroup) o;
		return node == other.node && group == other.group && atTarget == other.atTarget;
	}

	public int hashCode() {
		return 31 * System.identityHashCode(node) + System.identityHashCode(group) + (atTarget ? 1 : 0);
	}

	static List getEdges(EdgeGroup cell) {
		return cell.edges;
	}

	static boolean isDone(EdgeGroup cell) {
		return cell.done;
	}

	static void setDone(EdgeGroup cell, boolean done) {
		cell.done = done;
	}

	static void setWidth(EdgeGroup cell, double width) {
		cell.width = width;
	}

	/**
	 * A point already in the cell is not added twice.
	 */
	void addPoint(WayPoint point) {
		if (allowed.add(point)) {
			points.add(point);
		}
	}

	void removePoint(WayPoint point) {
		if (allowed.remove(point)) {
			points.remove(point);
		}
	}

	static List getPoints(EdgeGroup cell) {
		return cell.points;
	}

	static Collection getAllowedPoints(EdgeGroup cell) {
		return cell.allowed;
	}
}
