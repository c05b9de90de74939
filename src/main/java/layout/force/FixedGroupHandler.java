/*
 * Keeps fixed groups rigid. initialize, which the handler registers as a start handler, records,
 * for every group node marked under FixedGroupFeature.FIXED_GROUP_KEY, the offset of each of its
 * descendants before the first move; update, run after the moves of a step, moves the group node
 * by the mean move of its descendants and puts every descendant back at the group's new position
 * plus its offset, so a fixed group moves as one piece, driven by the forces on all its members.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class FixedGroupHandler implements LayoutListener, GroupingInitializer {
  /**
   * Triples of group state, descendant state and offset.
   */
  private List offsets;

  FixedGroupHandler(FeatureContext context) {
    // Records the offsets once, before the first move; the adapter does not read the feature.
    context.addStartHandler(new GroupingAdapter(null, this));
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
    Map moved = new HashMap();
    for (int i = 0; i < offsets.size(); i++) {
      Object[] entry = (Object[]) offsets.get(i);
      MutableNode child = (MutableNode) entry[1];
      Point3d offset = (Point3d) entry[2];
      // Sum and count of the positions the descendants give their group.
      double[] sum = (double[]) moved.get(entry[0]);
      if (sum == null) {
        sum = new double[3];
        moved.put(entry[0], sum);
      }
      sum[0] += child.getX() - offset.getX();
      sum[1] += child.getY() - offset.getY();
      sum[2]++;
    }
    for (Iterator it = moved.keySet().iterator(); it.hasNext(); ) {
      MutableNode group = (MutableNode) it.next();
      double[] sum = (double[]) moved.get(group);
      group.setX(sum[0] / sum[2]);
      group.setY(sum[1] / sum[2]);
    }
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
