package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class OverlapRemoverTest {
  @Test
  void scalesAllCentresTowardTheEllipseUntilTheFarthestLiesOnIt() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode far = graph.createNode();
    GraphNode near = graph.createNode();
    graph.setLocation(far, 0, 120);
    graph.setLocation(near, 0, 60);
    RunState nodes = new RunState(graph, 80);

    new OverlapRemover(0, 0, 100, 100).update(new RunContext(nodes, 1), nodes);

    assertEquals(100, nodes.getLayoutNode(far).getY(), 1e-9);
    assertEquals(50, nodes.getLayoutNode(near).getY(), 1e-9);
  }
}
