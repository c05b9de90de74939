/*
 * Checks forces that act relative to an anchor point. forceAt probes spring, exponential and
 * distance forces with a node to the right of the origin anchor, where a negative x is a pull back
 * toward it. A force added by a feature is run through a whole ForceLayouter, and ScaledForce is
 * checked for scaling only the selected nodes.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class AnchorForcesTest {
  private static final Point3d ANCHOR = new Point3d();

  /** The x part of the force at distance x to the right of the anchor, NaN where none acts. */
  private static double forceAt(Force force, double x, double size) {
    Point3d untouched = new Point3d(Double.NaN, 0, 0);
    return force.apply(new NodeState(null, x, 0, size, size), null, untouched).getX();
  }

  @Test
  void aForceRegisteredByAFeaturePullsTheNodesOfARunToItsAnchor() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    graph.setLocation(b, 0, 50);
    ForceLayouter layouter = new ForceLayouter(graph, 5, new LayoutFeature() {
      public void configure(FeatureContext context) {
        context.setDefaultUpdating(false);
        // Besides turning default updating off, this force is all that is configured: its anchor
        // 1000 to the right with range 2000 reaches both nodes and draws them past x 20 within 20
        // iterations.
        context.addForce(new DistanceForce2(new Point3d(1000, 0, 0), 2000, true));
      }
    });
    layouter.getConvergenceCriteria().setMaxIterations(20);
    layouter.run();

    assertTrue(graph.getX(a) > 20 && graph.getX(b) > 20, graph.getX(a) + " " + graph.getX(b));
  }

  @Test
  void springPullsLinearlyBeyondRestLengthLessStiffness() {
    SpringForce spring = new SpringForce(ANCHOR, 2, 10);
    // Rest length 10 less stiffness 2 gives 8: nothing acts at 6, the force is zero at 8, and at
    // 12 the pull is −2.
    assertEquals(Double.NaN, forceAt(spring, 6, 0));
    assertEquals(0, forceAt(spring, 8, 0), 1e-9);
    assertEquals(-2, forceAt(spring, 12, 0), 1e-9);
  }

  @Test
  void expForcePullsInsideAndAtItsLimitAndPushesFromTheEdgeWhenDisabled() {
    ExpRepulsionForce force = new ExpRepulsionForce(ANCHOR, 10);
    // With limit 10 the pull is minus q·e^(−q): x 5 gives q = (5/20)² = 0.0625, and x 10 gives q =
    // 0.25; past 10 nothing acts.
    assertEquals(-0.0625 * Math.exp(-0.0625), forceAt(force, 5, 0), 1e-9);
    assertEquals(-0.25 * Math.exp(-0.25), forceAt(force, 10, 0), 1e-9);
    assertEquals(Double.NaN, forceAt(force, 11, 0));
    // Disabled, it pushes instead: a size-10 node at 10 gets +2·e^(−0.25)/4, and at 16 nothing
    // acts.
    force.disable();
    assertEquals(2 * Math.exp(-0.25) / 4, forceAt(force, 10, 10), 1e-9);
    assertEquals(Double.NaN, forceAt(force, 16, 10));
  }

  @Test
  void distanceForceFadesToZeroAtItsLimitAndPushesWhenDisabled() {
    DistanceForce2 force = new DistanceForce2(ANCHOR, 100);
    // With limit 100 the pull at 25 is −(1 − 25/100) = −0.75, it fades to 0 at 100, and nothing
    // acts past it; disabling flips the sign.
    assertEquals(-0.75, forceAt(force, 25, 0), 1e-9);
    assertEquals(0, forceAt(force, 100, 0), 1e-9);
    assertEquals(Double.NaN, forceAt(force, 101, 0));
    force.disable();
    assertEquals(0.75, forceAt(force, 25, 0), 1e-9);
  }

  @Test
  void scaledForceScalesTheEdgeForceOfSelectedNodesOnly() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    graph.setLocation(b, 100, 0);
    graph.createEdge(a, b);
    RunState nodes = new RunState(graph, 80);
    ScaledForce force = new ScaledForce();
    force.setScale(3);
    LayoutNode selected = new NodeState(a, 0, 0, 0, 0) {
      public boolean isSelected() {
        return true;
      }
    };

    assertEquals(20, force.apply(nodes.getLayoutNode(a), new RunContext(nodes, 1), new Point3d()).getX(), 1e-9);
    assertEquals(60, force.apply(selected, new RunContext(nodes, 1), new Point3d()).getX(), 1e-9);
  }
}
