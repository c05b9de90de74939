/*
 * Checks FixedGroupFeature during a ForceLayouter run. A group marked true under FIXED_GROUP_KEY,
 * with children a and b given through Grouping.PARENT_KEY, moves as one block. The children keep
 * their offsets from the group and from each other while their edges drag the whole group toward
 * the far node c.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;
import graph.util.Maps;
import org.junit.jupiter.api.Test;

class FixedGroupFeatureTest {
  @Test
  void childrenOfAFixedGroupKeepTheirOffsets() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode group = graph.createNode();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    GraphNode c = graph.createNode();
    graph.setLocation(b, 40, 10);
    graph.setLocation(c, 400, 0);
    graph.createEdge(a, c);
    graph.createEdge(b, c);
    NodeMap parents = Maps.createNodeMap();
    parents.set(a, group);
    parents.set(b, group);
    graph.addDataProvider(Grouping.PARENT_KEY, parents);
    NodeMap fixed = Maps.createNodeMap();
    fixed.setBool(group, true);
    graph.addDataProvider(FixedGroupFeature.FIXED_GROUP_KEY, fixed);

    new ForceLayouter(graph, 80, new GenericLayouterSettings(), new FixedGroupFeature()).run();

    // The edges of a and b pull the whole group more than halfway toward c.
    assertTrue(graph.getX(group) > 200);

    // Neither a nor the group is placed, so a starts at the group's position and b starts 40 right
    // of it and 10 below; these offsets must survive the run.
    assertEquals(0, graph.getX(a) - graph.getX(group), 1e-9);
    assertEquals(0, graph.getY(a) - graph.getY(group), 1e-9);
    assertEquals(40, graph.getX(b) - graph.getX(a), 1e-9);
    assertEquals(10, graph.getY(b) - graph.getY(a), 1e-9);
  }
}
