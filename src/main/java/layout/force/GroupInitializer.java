/*
 * Start handler of FixedGroupFeature: every group node that the graph marks under FIXED_GROUP_KEY
 * becomes inactive: it exerts no push, no force moves it, no grouping handler resizes it and its
 * children are not pulled toward it, so only FixedGroupHandler moves it, along with its children.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;

class GroupInitializer implements LayoutListener {
  public void update(ForceContext context, NodeContext nodes) {
    LayoutGraph graph = nodes.getGraph();
    NodeMap fixed = graph.getDataProvider(FixedGroupFeature.FIXED_GROUP_KEY);
    if (fixed == null || !Grouping.isGrouped(graph)) return;
    Grouping grouping = new Grouping(graph);
    for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
      if (grouping.isGroupNode(it.node()) && fixed.getBool(it.node())) {
        nodes.getMutableNode(it.node()).setInactive(true);
      }
    }
  }
}
