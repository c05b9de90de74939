/*
 * Geometry helpers over a LayoutGraph: the bounding box of nodes (and edge points) and moving
 * nodes by an offset.
 */
package graph.layout;

import java.awt.geom.Rectangle2D;

import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.geom.Point;

public final class LayoutTool {
	private LayoutTool() {
	}

	/**
	 * Bounds of the nodes' boxes, widened by the edges' points when withEdges is set. Empty at the
	 * origin when there is nothing.
	 */
	public static Rectangle2D getBoundingBox(LayoutGraph graph, NodeCursor nodes, EdgeCursor edges,
	                                         boolean withEdges) {
		Rectangle2D box= null;
		for (; nodes.ok(); nodes.next()) {
			final NodeLayout l= graph.getNodeLayout(nodes.node());
			box= add(box, new Rectangle2D.Double(l.getX(), l.getY(), l.getWidth(), l.getHeight()));
		}
		if (withEdges) {
			for (; edges.ok(); edges.next()) {
				final EdgeLayout l= graph.getLayout(edges.edge());
				box= add(box, l.getSourcePoint());
				for (int i= 0; i < l.pointCount(); i++) {
					box= add(box, l.getPoint(i));
				}
				box= add(box, l.getTargetPoint());
			}
		}
		return box == null ? new Rectangle2D.Double() : box;
	}

	private static Rectangle2D add(Rectangle2D box, Point p) {
		return add(box, new Rectangle2D.Double(p.x, p.y, 0, 0));
	}

	private static Rectangle2D add(Rectangle2D box, Rectangle2D r) {
		if (box == null)
			return r;
		box.add(r);
		return box;
	}

	/** Moves each node by (dx, dy). */
	public static void moveNodes(LayoutGraph graph, NodeCursor nodes, double dx, double dy) {
		for (; nodes.ok(); nodes.next()) {
			final GraphNode n= nodes.node();
			graph.setLocation(n, graph.getX(n) + dx, graph.getY(n) + dy);
		}
	}
}
