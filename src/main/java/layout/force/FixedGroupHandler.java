/*
 * Keeps fixed groups rigid. initialize, which the handler registers as a start handler, records,
 * for every group node marked under FixedGroupFeature.FIXED_GROUP_KEY, the offset of each of its
 * descendants before the first move; update, run after the moves of a step, puts every
 * descendant back at its group's new position plus that offset, so a fixed group moves as one
 * piece.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;
import java.util.ArrayList;
import java.util.List;

class FixedGroupHandler implements LayoutListener, GroupingInitializer {
  /**
   * Triples of group state, descendant state and offset.
   */
  private List offsets;

  FixedGroupHandler(FeatureContext context) {
    context.addStartHandler((state, nodes) -> initialize(nodes));
  }

  public void initialize(NodeContext nodes) {
    offsets = new ArrayList();
    LayoutGraph graph = nodes.getGraph();
    NodeMap fixed = graph.getDataProvider(FixedGroupFeature.FIXED_GROUP_KEY);
    if (fixed == null || !Grouping.isGrouped(graph)) return;
    Grouping grouping = new Grouping(graph);
    for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
      GraphNode n = it.node();
      if (!grouping.isGroupNode(n) || !fixed.getBool(n)) continue;
      MutableNode group = nodes.getMutableNode(n);
      for (NodeCursor d = grouping.getDescendants(n).nodes(); d.ok(); d.next()) {
        MutableNode child = nodes.getMutableNode(d.node());
        offsets.add(new Object[] {group, child,
            new Point3d(child.getX() - group.getX(), child.getY() - group.getY(), 0)});
      }
    }
  }

  public void update(ForceContext context, NodeContext nodes) {
    for (int i = 0; i < offsets.size(); i++) {
      Object[] entry = (Object[]) offsets.get(i);
      MutableNode group = (MutableNode) entry[0];
      MutableNode child = (MutableNode) entry[1];
      Point3d offset = (Point3d) entry[2];
      child.setX(group.getX() + offset.getX());
      child.setY(group.getY() + offset.getY());
    }
  }
}
