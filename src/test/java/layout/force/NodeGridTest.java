/*
 * Covers the grid-based repulsion from NodeGridFeature. Full runs of the ring-and-star example,
 * under both repulsion laws, must leave no two nodes 30 or less apart, and two runs must give
 * identical positions. Smaller cases drive the feature through a FeatureContext by hand: its first
 * start handler builds the grid, its first event handler moves a node between cells, and a group
 * node pushes others but is not pushed itself. Looking up the grid on a graph the feature never
 * set up throws IllegalStateException.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class NodeGridTest {
  /**
   * The linear law takes the node's own cell one by one (NodeRepulsionForce), the cubic one the
   * cells around it too (RadialForce).
   */
  @Test
  void gridRepulsionRunSpreadsTheNodesUnderBothLaws() {
    // Stepping by 2 runs only modes 1 and 3, the linear and the cubic law.
    for (int mode = 1; mode <= 3; mode += 2) {
      LayoutGraph graph = ForceExample.ringAndStar();
      NodeGridSettings settings = new NodeGridSettings();
      settings.setRepulsionMode(mode);

      new ForceLayouter(graph, 80, settings).run();

      GraphNode[] nodes = graph.getNodeArray();
      for (int i = 0; i < nodes.length; i++) {
        for (int j = i + 1; j < nodes.length; j++) {
          double d = Math.hypot(graph.getX(nodes[i]) - graph.getX(nodes[j]),
              graph.getY(nodes[i]) - graph.getY(nodes[j]));
          assertTrue(d > 30, "mode " + mode + " distance " + d);
        }
      }
    }
  }

  @Test
  void nodeGridRunRepeats() {
    double[] first = null;
    // The second run must reproduce the first run's centres exactly, so nothing in a run may
    // depend on chance or on a varying order.
    for (int run = 0; run < 2; run++) {
      LayoutGraph graph = ForceExample.ringAndStar();
      new ForceLayouter(graph, 80, new NodeGridSettings()).run();
      GraphNode[] nodes = graph.getNodeArray();
      double[] centres = new double[2 * nodes.length];
      for (int i = 0; i < nodes.length; i++) {
        centres[2 * i] = graph.getX(nodes[i]);
        centres[2 * i + 1] = graph.getY(nodes[i]);
      }
      if (first != null) assertArrayEquals(first, centres);
      first = centres;
    }
  }

  @Test
  void eventOfAMoveTakesTheNodeIntoItsNewCell() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    graph.setLocation(graph.createNode(), 500, 500);
    FeatureContext setup = new FeatureContext();
    // Each grid cell is 100 wide here.
    new NodeGridFeature(100).configure(setup);
    RunState nodes = new RunState(graph, 80);
    ((LayoutListener) setup.getStartHandlers().get(0)).update(new RunContext(nodes, 1), nodes);

    ((EventHandler) setup.getEventHandlers().get(0)).onEvent(
        new ForceEvent(nodes.getLayoutNode(a), new Point3d(300, 200, 0), 0, 0, 0));
    assertTrue(NodeGridFeature.getGrid(graph).getCell(300, 200).getNodes().contains(a));
    // The old cell at the origin must also be empty afterwards, so the move takes a out of it
    // rather than copying it.
    assertTrue(NodeGridFeature.getGrid(graph).getCell(0, 0).getNodes().isEmpty());
  }

  @Test
  void aGroupNodeIsNotPushedButPushesTheNodesInItsCell() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode group = graph.createNode();
    graph.setLocation(group, 30, 0);
    FeatureContext setup = new FeatureContext();
    new NodeGridFeature(100).configure(setup);
    RunState nodes = new RunState(graph, 80);
    RunContext context = new RunContext(nodes, 1);
    ((LayoutListener) setup.getStartHandlers().get(0)).update(context, nodes);
    // Node group is marked as a group only after the grid is built, so it still sits in the cell
    // it shares with a.
    nodes.getMutableNode(group).setGroup(true);

    Force push = new GridRepulsionForce(new SimpleRepulsionForce());
    // Node a lies 30 to the left of the group node, so it is pushed toward negative x.
    assertTrue(push.apply(nodes.getLayoutNode(a), context, new Point3d()).getX() < 0);
    // The group node gets no push at all.
    assertEquals(0, push.apply(nodes.getLayoutNode(group), context, new Point3d()).getX());
  }

  @Test
  void gridLookupWithoutTheFeatureFails() {
    assertThrows(IllegalStateException.class, () -> NodeGridFeature.getGrid(new LayoutGraph()));
  }
}
