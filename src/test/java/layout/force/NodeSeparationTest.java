/*
 * Checks NodeSeparation.separateNodes after a finished ForceLayouter run. Nodes are moved away
 * from the positions the run produced, and each call moves them back only part of the way. The
 * expected moves fit a step of half the offset, capped at the first argument. Through a ProxyGraph
 * the moves land on the original graph, and an offset within 1.5 is left as it is. Both
 * constructor arguments are required.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import graph.layout.ProxyGraph;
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
    // Node b is moved 100 to the right of where the layout put it.
    graph.setLocation(b, x + 100, y);

    double change = new NodeSeparation(layouter, graph).separateNodes(5, 0.5);

    // Half of 100 is 50, which the cap of 5 cuts to 5, so b ends 95 to the right instead of 100.
    assertEquals(5, change, 1e-9);
    assertEquals(x + 95, graph.getX(b), 1e-9);
    assertEquals(y, graph.getY(b), 1e-9);
  }

  @Test
  void throughAProxyGraphMovesTheOriginalLayoutsButNotThoseWithin1_5() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    graph.createEdge(a, b);
    ProxyGraph copy = new ProxyGraph(graph);
    ForceLayouter layouter = new ForceLayouter(copy, 80, new OrganicSettings());
    layouter.run();
    GraphNode[] copies = copy.getNodeArray();
    // The 1.4 offset on a lies within 1.5, so a must keep it.
    graph.setLocation(a, copy.getX(copies[0]) + 1.4, copy.getY(copies[0]));
    // Node b is offset 10 upward, in y only.
    graph.setLocation(b, copy.getX(copies[1]), copy.getY(copies[1]) - 10);

    double change = new NodeSeparation(layouter, copy).separateNodes(20, 0.5);

    // Half of the 10 offset on b is 5, which is below the cap of 20, so b moves 5 and that is the
    // change reported.
    assertEquals(5, change, 1e-9);
    assertEquals(copy.getX(copies[0]) + 1.4, graph.getX(a), 1e-9);
    assertEquals(copy.getY(copies[1]) - 5, graph.getY(b), 1e-9);
  }

  @Test
  void refusesANullGraphOrLayouter() {
    LayoutGraph graph = new LayoutGraph();
    // Either argument being null throws IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> new NodeSeparation(null, graph));
    assertThrows(IllegalArgumentException.class,
        () -> new NodeSeparation(new ForceLayouter(graph, 80), null));
  }
}
