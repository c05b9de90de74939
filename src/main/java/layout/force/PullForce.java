/*
 * Pulls a group node towards each of its children, adding one term per child into result rather
 * than overwriting it. Child positions come from the state's NodeContext, and the group's radius
 * sets the scale.
 */
package layout.force;

import graph.base.ListCell;
import graph.base.GraphNode;

final class PullForce implements Force
{
	private int exponent;
	private final LayoutContext context;

	PullForce(LayoutContext context) {
		this.context = context;
		exponent= 1;
	}

	public int getExponent() {
		return exponent;
	}

	public void setExponent(final int exponent) {
		this.exponent = exponent;
	}

	public Point3d apply(final LayoutNode node,
						 final ForceContext state,
						 final Point3d result) {

		final boolean verbose= OrganicSettings.verbose;

		final GraphNode nodeKey= node.getNode();
		// Without a grouping in the context, as after ClusterSizer2.update runs on an ungrouped
		// graph, no force is produced.
		if (LayoutContext.getGrouping(context) == null) return result;

		// only group nodes are pulled towards their children
		if (! LayoutContext.getGrouping(context).isGroupNode(nodeKey)) return result;

		final Point3d pi= node.getPosition();
		final NodeContext nodes= state.getContext();
		final double groupRadius= node.getRadius();
		ListCell childCell= LayoutContext.getGrouping(context).getChildren(nodeKey)
		                           .firstCell();
		while (childCell != null) {
			final GraphNode target= (GraphNode)childCell.getInfo();

			final Point3d pj= nodes.getLayoutNode(target).getPosition();
			final double dx= pj.getX() - pi.getX();
			final double dy= pj.getY() - pi.getY();
			final double dz= pj.getZ() - pi.getZ();
			final double dist= Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
			// A child sitting on the group gives no direction, so it is skipped.
			if (dist < 0.001) {
				childCell= childCell.succ();
				if (verbose) break;
				continue;
			}
			double force;
			double radius = groupRadius;
			if (radius == 0) radius= 0.001;
			switch(exponent) {
			case 1:
				// With verbose off, exponent 1 gives a pull of length dist/radius and exponent 2 a
				// pull of (dist/radius)². Example: radius 50, a child 100 away and exponent 1 give
				// a force of 0.02 and a length of 2.
				force= (1.0)/(radius);
				if (! verbose) break;
				// fall through
			case 2:
				force= dist/(radius*radius);
				if (! verbose) break;
				// fall through
			default:
				force= MathUtil.pow(dist/radius, exponent) / dist;
			}
			result.add(force * dx, force * dy, force * dz);

			childCell= childCell.succ();
			if (verbose) break;
		}

		return result;
	}
}
