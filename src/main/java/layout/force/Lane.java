/*
 * One border plane of the partition grid, a column border (XState) or a row border (YState). It
 * is carried by a border node: the plane's position is that node's coordinate on the plane's
 * axis, so the forces that move the node move the plane. It knows the nodes whose cell ends at it
 * (they lie before it) and the nodes whose cell starts at it (after it), and the space it keeps
 * free on each side, which is the inset of the adjacent column or row on that side.
 */
package layout.force;

import graph.base.NodeList;

abstract class Lane {
	private final MutableNode laneNode;
	private final int index;
	private final double leadingExtent;
	private final double trailingExtent;
	private final NodeList leadingNodes = new NodeList();
	private final NodeList trailingNodes = new NodeList();
	/**
	 * Limit for pushing the plane outward when BoundsFitter widens a too narrow column or row.
	 * Nothing lowers it, so the minimum size always wins.
	 */
	double upperBound = Double.MAX_VALUE;

	Lane(MutableNode laneNode, int index, double leadingExtent, double trailingExtent) {
		this.laneNode = laneNode;
		this.index = index;
		this.leadingExtent = leadingExtent;
		this.trailingExtent = trailingExtent;
	}

	abstract double getPosition();

	/**
	 * Moves the border node to the given coordinate on the plane's axis.
	 */
	abstract void setPosition(double position);

	/**
	 * A plane always has a position, its border node's, so the stability checks look only at the
	 * spacing.
	 */
	boolean isPlaced() {
		return true;
	}

	MutableNode getLaneNode() {
		return laneNode;
	}

	int getIndex() {
		return index;
	}

	double getCoordinate() {
		return getPosition();
	}

	double getCenter() {
		return getPosition();
	}

	double getLeadingExtent() {
		return leadingExtent;
	}

	double getLeadingSpacing() {
		return leadingExtent;
	}

	double getMarginBefore() {
		return leadingExtent;
	}

	double getTrailingExtent() {
		return trailingExtent;
	}

	double getTrailingSpacing() {
		return trailingExtent;
	}

	double getMarginAfter() {
		return trailingExtent;
	}

	/**
	 * A node whose cell starts at this plane, so it lies after it.
	 */
	void addStartNode(LayoutNode node) {
		trailingNodes.add(node);
	}

	/**
	 * A node whose cell ends at this plane, so it lies before it.
	 */
	void addEndNode(LayoutNode node) {
		leadingNodes.add(node);
	}

	NodeList getLeadingNodes() {
		return leadingNodes;
	}

	NodeList getNodesBefore() {
		return leadingNodes;
	}

	NodeList getTrailingNodes() {
		return trailingNodes;
	}

	NodeList getNodesAfter() {
		return trailingNodes;
	}
}
