/*
 * The edge length force: each edge at the node pulls it toward the other end while the edge is
 * longer than its length from the node context and pushes it away while shorter, in proportion to
 * the difference.
 */
package layout.force;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.GraphNode;

public class BaseForce implements Force {
	public Point3d apply(LayoutNode node, ForceContext context, Point3d result) {
		NodeContext nodes = context.getNodeContext();
		GraphNode n = node.getKey();
		Point3d p = node.getPosition();
		for (EdgeCursor it = n.edges(); it.ok(); it.next()) {
			Edge edge = it.edge();
			GraphNode m = edge.opposite(n);
			if (m == n) continue;
			Point3d q = nodes.getLayoutNode(m).getPosition();
			double dx = q.getX() - p.getX();
			double dy = q.getY() - p.getY();
			double dz = q.getZ() - p.getZ();
			double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
			if (d == 0) continue;
			double factor = (d - nodes.getEdgeInfo(edge).getLength()) / d;
			result.add(dx * factor, dy * factor, dz * factor);
		}
		return result;
	}
}
