/*
 * Checks OverlapRemover, which scales node centres toward an ellipse centred at the origin with
 * radii 100 and 100. Called as an updater, it scales every free centre by the same factor, so the
 * farthest centre lands on the ellipse; a node state with charge 1 keeps its place. Used as the
 * only start handler, with no layout iterations, it must leave the farthest node corner just
 * inside the ellipse. Direct calls to overlapFraction cover a corner inside, partly outside and
 * beside the ellipse.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class OverlapRemoverTest {
  @Test
  void scalesAllCentresTowardTheEllipseUntilTheFarthestLiesOnIt() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode far = graph.createNode();
    GraphNode near = graph.createNode();
    GraphNode pinned = graph.createNode();
    graph.setLocation(far, 0, 120);
    graph.setLocation(near, 0, 60);
    // The subclass hands out its own unit-charge state for pinned and falls back to the normal
    // states for every other node.
    RunState nodes = new RunState(graph, 80) {
      final MutableNode heavy = new NodeState(pinned, 0, 300, 0, 0) {
        public double getCharge() {
          return 1;
        }
      };

      public MutableNode getMutableNode(Object n) {
        return n == pinned ? heavy : super.getMutableNode(n);
      }
    };

    new OverlapRemover(0, 0, 100, 100).update(new RunContext(nodes, 1), nodes);

    // The farthest centre is at 120, so the factor is 100 / 120 and far lands on 100.
    assertEquals(100, nodes.getLayoutNode(far).getY(), 1e-9);
    // Node near gets the same factor, so 60 becomes 50.
    assertEquals(50, nodes.getLayoutNode(near).getY(), 1e-9);
    // The unit-charge node stays at 300, even though it lies outside the ellipse.
    assertEquals(300, nodes.getLayoutNode(pinned).getY(), 1e-9);
  }

  @Test
  void asAStartHandlerItBringsEveryCornerIntoTheEllipse() {
    LayoutGraph graph = new LayoutGraph();
    for (int i = 0; i < 3; i++) {
      GraphNode n = graph.createNode();
      graph.setSize(n, 20, 30);
      // The three nodes start at (0, 90), (60, 20) and (120, -50).
      graph.setLocation(n, 60 * i, 90 - 70 * i);
    }
    ForceLayouter layouter = new ForceLayouter(graph, 80, new LayoutFeature() {
      public void configure(FeatureContext context) {
        context.addStartHandler(new OverlapRemover(0, 0, 100, 100));
      }
    });
    // Zero iterations means that only the start handler moves the nodes.
    layouter.getConvergenceCriteria().setMaxIterations(0);
    layouter.run();

    double farthest = 0;
    for (GraphNode n : graph.getNodeArray()) {
      // Every corner of each 20 x 30 node is measured, not only its location.
      for (double x : new double[] {graph.getX(n), graph.getX(n) + 20}) {
        for (double y : new double[] {graph.getY(n), graph.getY(n) + 30}) {
          farthest = Math.max(farthest, Math.hypot(x, y));
        }
      }
    }
    assertTrue(farthest > 99.5 && farthest < 100 + 1e-9, "farthest corner " + farthest);
  }

  @Test
  void overlapFractionOfACornerInsideOutsideAndBesideTheEllipse() {
    // The three cases give 1 for a corner inside, 0.75 for one partly outside and 0 for one beside
    // the ellipse.
    assertEquals(1, OverlapRemover.overlapFraction(0, 0, 10, 10, 0, 8, 1, 1), 1e-9);
    assertEquals(0.75, OverlapRemover.overlapFraction(0, 0, 10, 10, 0, 12, 0, 1), 1e-9);
    assertEquals(0, OverlapRemover.overlapFraction(0, 0, 10, 10, 0, 12, 20, 1), 1e-9);
  }
}
