package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class NodeSeparationTest {
  @Test
  void movesEachLayoutACappedStepTowardItsComputedCentre() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    graph.createEdge(a, b);
    ForceLayouter layouter = new ForceLayouter(graph, 80, new OrganicSettings());
    layouter.run();
    double x = graph.getX(b);
    double y = graph.getY(b);
    graph.setLocation(b, x + 100, y);

    double change = new NodeSeparation(layouter, graph).separateNodes(5, 0.5);

    assertEquals(5, change, 1e-9);
    assertEquals(x + 95, graph.getX(b), 1e-9);
    assertEquals(y, graph.getY(b), 1e-9);
  }
}
