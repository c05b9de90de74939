/*
 * Force strategy that lets the node context's centre constrain the displacement against the node's
 * current position, then returns that same displacement object.
 */
package layout.force;

public class PositionUpdater2 implements ForceStrategy {
	public Point3 update (LayoutNode node, ForceContext state,
			Displacement displacement) {

		NodeContext nodeContext = state.getNodeContext();
		Point3 center = nodeContext.getCenter();
		center.constrain(node.getPosition(), displacement);

		return displacement;
	}
}
