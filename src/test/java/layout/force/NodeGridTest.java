package layout.force;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class NodeGridTest {
  @Test
  void gridRepulsionRunSpreadsTheNodes() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = new GraphNode[12];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 30, 30);
      graph.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
    }
    for (int i = 0; i < nodes.length; i++) {
      graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
    }

    new ForceLayouter(graph, 80, new NodeGridSettings()).run();

    for (int i = 0; i < nodes.length; i++) {
      for (int j = i + 1; j < nodes.length; j++) {
        double d = Math.hypot(graph.getX(nodes[i]) - graph.getX(nodes[j]), graph.getY(nodes[i]) - graph.getY(nodes[j]));
        assertTrue(d > 30, "distance " + d);
      }
    }
  }

  @Test
  void gridLookupWithoutTheFeatureFails() {
    assertThrows(IllegalStateException.class, () -> NodeGridFeature.getGrid(new LayoutGraph()));
  }
}
