/*
 * Pushes two nodes apart while their centres are closer than the sum of their radii, in
 * proportion to the overlap. Nodes on one spot are pushed apart in a random direction drawn from
 * the run's generator, which no distance-based force can do. A group node and the nodes below it
 * may overlap: its radius holds its children.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;

class MinDistanceForce implements Force {
	public Point3d apply(LayoutNode node, ForceContext context, Point3d result) {
		NodeContext nodes = context.getNodeContext();
		Point3d p = node.getPosition();
		for (NodeCursor it = nodes.getGraph().nodes(); it.ok(); it.next()) {
			GraphNode n = it.node();
			if (n == node.getKey()) continue;
			LayoutNode other = nodes.getLayoutNode(n);
			if (OrganicLayoutConfig.checkAncestor(node, other) || OrganicLayoutConfig.checkAncestor(other, node)) continue;
			Point3d q = other.getPosition();
			double dx = p.getX() - q.getX();
			double dy = p.getY() - q.getY();
			double dz = p.getZ() - q.getZ();
			double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
			double minDistance = node.getRadius() + other.getRadius();
			if (d >= minDistance) continue;
			if (d == 0) {
				double angle = context.getRandom().nextInt(360) * Math.PI / 180;
				result.add(minDistance * Math.cos(angle), minDistance * Math.sin(angle), 0);
			} else {
				double factor = (minDistance - d) / d;
				result.add(dx * factor, dy * factor, dz * factor);
			}
		}
		return result;
	}
}
