/*
 * The example of layout.force: builds a small graph, a ring of six nodes and a star of five (a
 * centre and four leaves) whose centre is tied to the first ring node, and lays it out through
 * ForceLayouter, once with OrganicSettings and once with NodeGridSettings. Each run prints the
 * number of iterations and every node's centre before and after. Each run is one static method.
 */
package layout.force;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;

public class ForceExample {
  static final double EDGE_LENGTH = 80;

  public static void main(String[] args) {
    runOrganic();
    runNodeGrid();
  }

  static void runOrganic() {
    LayoutGraph graph = ringAndStar();
    run("OrganicSettings", graph, new ForceLayouter(graph, EDGE_LENGTH, new OrganicSettings()));
  }

  static void runNodeGrid() {
    LayoutGraph graph = ringAndStar();
    run("NodeGridSettings", graph, new ForceLayouter(graph, EDGE_LENGTH, new NodeGridSettings()));
  }

  /**
   * Nodes 0-5 form the ring, node 6 is the star's centre and nodes 7-10 its leaves. The nodes
   * start scattered over a 100 x 100 square.
   */
  static LayoutGraph ringAndStar() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = new GraphNode[11];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 30, 30);
      graph.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
    }
    for (int i = 0; i < 6; i++) {
      graph.createEdge(nodes[i], nodes[(i + 1) % 6]);
    }
    for (int i = 7; i < nodes.length; i++) {
      graph.createEdge(nodes[6], nodes[i]);
    }
    graph.createEdge(nodes[0], nodes[6]);
    return graph;
  }

  static void run(String name, LayoutGraph graph, ForceLayouter layouter) {
    GraphNode[] nodes = graph.getNodeArray();
    String[] before = new String[nodes.length];
    for (int i = 0; i < nodes.length; i++) {
      before[i] = centre(graph, nodes[i]);
    }
    layouter.run();
    System.out.println(name + ": " + layouter.getIterations() + " iterations");
    for (int i = 0; i < nodes.length; i++) {
      System.out.println(String.format("  node %2d %s -> %s", i, before[i], centre(graph, nodes[i])));
    }
  }

  static String centre(LayoutGraph graph, GraphNode node) {
    return String.format("(%6.1f, %6.1f)", graph.getX(node) + graph.getWidth(node) / 2,
        graph.getY(node) + graph.getHeight(node) / 2);
  }
}
