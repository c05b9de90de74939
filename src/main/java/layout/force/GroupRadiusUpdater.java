/*
 * Update handler of a LayoutContext: after the moves of a step it sets the bounds radius of each
 * active group node to the radius of the sphere around it that holds all its children, their own
 * radii included. It does nothing while the context holds no grouping.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.ListCell;
import graph.layout.grouping.Grouping;

final class GroupRadiusUpdater implements LayoutListener {
  private final LayoutContext context;

  GroupRadiusUpdater(LayoutContext context) {
    this.context = context;
  }

  public void update(ForceContext state, NodeContext nodes) {
    Grouping grouping = LayoutContext.getGrouping(context);
    if (grouping == null) return;
    for (ListCell it = LayoutContext.getGroupOrder(context).firstCell(); it != null; it = it.succ()) {
      GraphNode n = (GraphNode) it.getInfo();
      MutableNode group = nodes.getMutableNode(n);
      if (!grouping.isGroupNode(n) || group.isInactive()) continue;
      double radius = 0;
      for (ListCell c = grouping.getChildren(n).firstCell(); c != null; c = c.succ()) {
        LayoutNode child = nodes.getLayoutNode(c.getInfo());
        double dx = child.getX() - group.getX();
        double dy = child.getY() - group.getY();
        double dz = child.getZ() - group.getZ();
        radius = Math.max(radius, Math.sqrt(dx * dx + dy * dy + dz * dz) + child.getRadius());
      }
      group.setBoundsRadius(radius);
    }
  }
}
