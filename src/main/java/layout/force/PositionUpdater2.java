/*
 * Force strategy that lets the node context's centre constrain the displacement against the node's
 * current position, then returns that same displacement object.
 */
package layout.force;

public class PositionUpdater2 implements Force {
	public Point3d apply (LayoutNode node, ForceContext state,
			Point3d displacement) {

		NodeContext nodeContext = state.getNodeContext();
		Point3d center = nodeContext.getCenter();
		center.constrain(node.getPosition(), displacement);

		return displacement;
	}
}
