/*
 * Pulls each group node toward its child nodes using the Grouping that ClusterSizer stores in the
 * ForceFactory; for any other node, or when the graph has no grouping, it adds nothing.
 */
package layout.force;

import graph.base.ListCell;
import graph.base.GraphNode;
import graph.layout.grouping.Grouping;

/**
 * Attracts a group node towards its child nodes.
 */
final class NeighbourAttraction implements Force {
  private final LayoutContext factory;

  NeighbourAttraction(final LayoutContext factory_) {
    factory = factory_;
  }

  /**
   * Adds into result instead of overwriting it, so whatever the caller already placed there is
   * kept.
   */
  public Point3d apply(final LayoutNode node,
                                            final ForceContext context, final Point3d result) {
    final Grouping grouping = LayoutContext.getGrouping(factory);
    final GraphNode nodeRef = node.getNode();
    // factory.grouping is null for ungrouped graphs, so no force is added.
    if (grouping != null && grouping.isGroupNode(nodeRef)) {
      final Point3d pos = node.getPosition();
      final NodeContext ncs = context.getNodeContext();

      final double radius = node.getRadius();
      // attract the group node towards each of its children
      for (ListCell m = grouping.getChildren(nodeRef).firstCell(); m != null; m = m.succ()) {
        final Point3d other = ncs.getLayoutNode(m.getInfo()).getPosition();
        final double dx = other.getX() - pos.getX();
        final double dy = other.getY() - pos.getY();
        final double dz = other.getZ() - pos.getZ();
        final double dtemp = (dx * dx + dy * dy + dz * dz);
        final double dh = Math.sqrt(dtemp);

        // Children within 0.001 of the group node are skipped, since they give no usable
        // direction.
        if (dh < 0.001) {
          continue;
        }
        // A zero radius is replaced by 0.001 so the division below stays finite.
        final double d = radius == 0 ? 0.001 : radius;
        double force;
        int mode = 1;
        // With mode fixed at 1, each child adds its offset divided by the group radius, a linear
        // spring. Example: radius 20, child 40 to the right: x grows by 2.
        switch (mode) {
          case 1:
            force = 1 / d;
            break;
          case 2:
            force = dh / (d * d);
            break;
          default:
            force = MathUtil.pow(dh / d, mode) / dh;
            break;
        }


        final double ax = dx * force;
        final double ay = dy * force;
        final double az = dz * force;

        // The per-child pulls are summed, so a group with children on all sides is pulled toward
        // their average position.
        result.add(ax, ay, az);
      }
    }
    return result;
  }
}
