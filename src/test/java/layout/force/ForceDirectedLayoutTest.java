/*
 * Checks ForceDirectedLayout stepping. Two layouts of a ring of RunState.PARALLEL_NODES nodes must
 * match and keep every pair more than 20 apart. A randomized serial step must move each node
 * exactly once, and serial and parallel steps must both part nodes stacked on one spot, with the
 * parallel results repeatable. The helpers return flat x,y arrays that assertSpread compares pair
 * by pair.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class ForceDirectedLayoutTest {
  @Test
  void largeGraphRunsInParallelWindowsAndOneSeedGivesOneResult() {
    // Two layouts of the same ring must match exactly, coordinate for coordinate.
    double[] first = layOutRing(RunState.PARALLEL_NODES);
    assertArrayEquals(first, layOutRing(RunState.PARALLEL_NODES));
    assertSpread(first, 20);
  }

  private static double[] layOutRing(int size) {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = new GraphNode[size];
    for (int i = 0; i < size; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 20, 20);
      // The nodes start on a grid of 20 per row, 5 apart, so the 20×20 nodes overlap heavily; node
      // 23, for example, starts at (15, 5).
      graph.setLocation(nodes[i], i % 20 * 5, i / 20 * 5);
      if (i > 0) graph.createEdge(nodes[i - 1], nodes[i]);
    }
    // Closes the chain of edges into a ring.
    graph.createEdge(nodes[size - 1], nodes[0]);
    new ForceLayouter(graph, 40, new OrganicSettings()).run();
    double[] xy = new double[2 * size];
    for (int i = 0; i < size; i++) {
      xy[2 * i] = graph.getX(nodes[i]);
      xy[2 * i + 1] = graph.getY(nodes[i]);
    }
    return xy;
  }

  private static void assertSpread(double[] xy, double distance) {
    // Steps over the x,y pairs and compares each one with every later one, so n nodes need
    // n(n−1)/2 distance checks.
    for (int i = 0; i < xy.length; i += 2) {
      for (int j = i + 2; j < xy.length; j += 2) {
        double d = Math.hypot(xy[i] - xy[j], xy[i + 1] - xy[j + 1]);
        assertTrue(d > distance, "distance " + d);
      }
    }
  }

  /** A randomized step swaps nodes ahead of and behind the current one; each still moves once. */
  @Test
  void randomizedSerialStepMovesEveryNodeOnce() {
    LayoutGraph graph = new LayoutGraph();
    for (int i = 0; i < 30; i++) {
      // Nodes 100 apart on one line. The only force is a constant 10 along y, so equal y values
      // after one step show that no node moved twice or was skipped.
      graph.setLocation(graph.createNode(), i * 100, 0);
    }
    RunState nodes = new RunState(graph, 40);
    ForceDirectedLayout layout = new ForceDirectedLayout(true);
    layout.forces.add(new Force() {
      public Point3d apply(LayoutNode node, ForceContext context, Point3d result) {
        result.set(0, 10, 0);
        return result;
      }
    });
    layout.step(new RunContext(nodes, 7));
    GraphNode[] all = graph.getNodeArray();
    double move = nodes.getLayoutNode(all[0]).getY();
    assertTrue(move > 0);
    for (int i = 1; i < all.length; i++) {
      assertEquals(move, nodes.getLayoutNode(all[i]).getY(), 1e-9);
    }
  }

  /**
   * Thirty nodes on one spot, so windows of eleven tasks: only the minimum distance force, with its
   * random direction, can part them, so each parallel task must draw from its own seeded generator.
   */
  @Test
  void serialAndParallelStepsBothPartNodesOnOneSpotRepeatably() {
    double[] serial = step(false);
    double[] parallel = step(true);
    assertSpread(serial, 10);
    assertSpread(parallel, 10);
    // A second parallel run must reproduce the first exactly.
    assertArrayEquals(parallel, step(true));
  }

  private static double[] step(boolean parallel) {
    LayoutGraph graph = new LayoutGraph();
    for (int i = 0; i < 30; i++) {
      graph.setSize(graph.createNode(), 20, 20);
    }
    // Overriding isParallel selects serial or parallel stepping for the same 30 nodes, all created
    // at one spot.
    RunState nodes = new RunState(graph, 40) {
      public boolean isParallel() {
        return parallel;
      }
    };
    RunContext context = new RunContext(nodes, 7);
    ForceDirectedLayout layout = new ForceDirectedLayout();
    // Minimum distance and simple repulsion are the only forces, applied over 60 steps.
    layout.forces.add(new MinDistanceForce());
    layout.forces.add(new SimpleRepulsionForce());
    for (int i = 0; i < 60; i++) {
      layout.step(context);
      context.nextIteration();
    }
    GraphNode[] all = graph.getNodeArray();
    double[] xy = new double[2 * all.length];
    for (int i = 0; i < all.length; i++) {
      xy[2 * i] = nodes.getLayoutNode(all[i]).getX();
      xy[2 * i + 1] = nodes.getLayoutNode(all[i]).getY();
    }
    return xy;
  }
}
