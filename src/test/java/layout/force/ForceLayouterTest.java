/*
 * Lays out a six-node ring that has one chord and checks the result. The layout runs with organic
 * settings and a preferred edge length of 80. Every edge must end up between 60 and 100 long, and
 * no two of the 30 x 30 nodes may sit 30 or less apart.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class ForceLayouterTest {
  @Test
  void organicRunSpreadsNodesAndKeepsEdgesNearTheirLength() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = new GraphNode[6];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 30, 30);
    }
    for (int i = 0; i < nodes.length; i++) {
      // The modulo closes the ring: node 5 links back to node 0.
      graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
    }
    // The chord joins opposite ring nodes, so the layout must fit one edge across the ring at
    // about the same length as the ring's edges.
    graph.createEdge(nodes[0], nodes[3]);

    new ForceLayouter(graph, 80, new OrganicSettings()).run();

    for (Edge edge : graph.getEdgeArray()) {
      double length = distance(graph, edge.source(), edge.target());
      assertTrue(length > 60 && length < 100, "edge length " + length);
    }
    for (int i = 0; i < nodes.length; i++) {
      for (int j = i + 1; j < nodes.length; j++) {
        assertTrue(distance(graph, nodes[i], nodes[j]) > 30);
      }
    }
  }

  /**
   * The nodes are all the same size, so the distance between their locations equals the distance
   * between their centres.
   */
  private static double distance(LayoutGraph graph, GraphNode a, GraphNode b) {
    return Math.hypot(graph.getX(a) - graph.getX(b), graph.getY(a) - graph.getY(b));
  }
}
