/*
 * Checks how the force layouts treat grouped nodes. A shared fixture makes node 0 a group over the
 * chain 1-2-3 and leaves node 4 free. Full runs show that compact organic mode and the generic
 * settings keep each child within its group's radius, and that without compact mode the children
 * get no parent. Smaller cases call single forces, updaters and checkAncestor directly on
 * hand-built NodeStates. They pin the exponent each force uses, a finite pull from a zero-size
 * group, grouping that is rebuilt on each pass, and how ancestors are decided.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;
import graph.util.Maps;
import org.junit.jupiter.api.Test;

class GroupLayoutTest {
  /**
   * Node 0 is a group node with the chain 1-2-3 as its children; node 4 is free.
   */
  private static GraphNode[] grouped(LayoutGraph graph) {
    GraphNode[] nodes = new GraphNode[5];
    NodeMap parents = Maps.createNodeMap();
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 30, 30);
      // The start positions are spread apart: node 1 starts at (37, 53), node 2 at (74, 6), node 3
      // at (11, 59) and node 4 at (48, 12).
      graph.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
      // Only nodes 1 to 3 get a parent; node 0 itself and node 4 have none.
      if (i > 0 && i < 4) parents.set(nodes[i], nodes[0]);
    }
    // The parent map reaches the layout only through the graph's Grouping.PARENT_KEY provider.
    graph.addDataProvider(Grouping.PARENT_KEY, parents);
    graph.createEdge(nodes[1], nodes[2]);
    graph.createEdge(nodes[2], nodes[3]);
    return nodes;
  }

  private static LayoutNode assertChildrenInside(LayoutFeature settings) {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = grouped(graph);
    ForceLayouter layouter = new ForceLayouter(graph, 60, settings);
    layouter.run();
    LayoutNode group = layouter.getLayoutNode(nodes[0]);
    for (int i = 1; i < 4; i++) {
      LayoutNode child = layouter.getLayoutNode(nodes[i]);
      assertSame(group, child.getParent());
      double distance = Math.hypot(child.getX() - group.getX(), child.getY() - group.getY());
      // Inside means the child centre lies strictly closer to the group centre than the group's
      // radius.
      assertTrue(distance < group.getRadius());
    }
    return group;
  }

  @Test
  void compactModeKeepsTheChildrenInsideTheirGroup() {
    assertChildrenInside(new OrganicLayoutConfig(true));
  }

  @Test
  void genericLayouterKeepsTheChildrenInsideTheirGroup() {
    // ClusterSizer's radius for three children of radius 15 at spacing 30: 0.9 * (sqrt(3) / 2 *
    // (sqrt(2025 / 4) + 27) + 30).
    assertEquals(65.58, assertChildrenInside(new GenericLayouterSettings()).getRadius(), 0.01);
  }

  @Test
  void withoutCompactModeTheChildrenGetNoParent() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = grouped(graph);
    ForceLayouter layouter = new ForceLayouter(graph, 60, new OrganicLayoutConfig(false));
    layouter.run();
    assertNull(layouter.getLayoutNode(nodes[1]).getParent());
  }

  @Test
  void repulsionModeIsTheFalloffExponentOfTheGenericPush() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    graph.setLocation(graph.createNode(), 30, 0);
    RunState state = new RunState(graph, 60);
    GenericLayouterSettings settings = new GenericLayouterSettings();
    Force push = settings.repulsionForceSlider;
    // Gap 30 against the force scale 60: 60/30 = 2 linearly, 4 squared.
    RunContext context = new RunContext(state, 1);
    // Node a is at the origin and the other node lies 30 to its right, so the push on a points
    // along negative x.
    assertEquals(-2, push.apply(state.getLayoutNode(a), context, new Point3d()).getX(), 1e-9);
    // Mode 2 squares the same ratio, so the push doubles from 2 to 4.
    settings.setRepulsionMode(2);
    assertEquals(-4, push.apply(state.getLayoutNode(a), context, new Point3d()).getX(), 1e-9);
  }

  @Test
  void clusterSizer2RebuildsTheGroupingOnEveryPass() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = grouped(graph);
    RunState state = new RunState(graph, 60);
    LayoutContext groups = new LayoutContext();
    // Two passes must give the same length, so a pass must not build on what the previous one left
    // behind.
    for (int pass = 0; pass < 2; pass++) {
      groups.getPreUpdater().update(new RunContext(state, 1), state);
      // 0.9 * (sqrt(3) / 2 * (sqrt(2025 / 4) + 0.9 * 60) + 60), on every pass.
      assertEquals(113.63, ((NodeState) state.getMutableNode(nodes[0])).getEdgeLength(), 0.01);
    }
    assertNotNull(LayoutContext.getGrouping(groups));
    // Once the parent provider is gone, the next pass must clear both the grouping and the group
    // order, not keep the old ones.
    graph.removeDataProvider(Grouping.PARENT_KEY);
    groups.getPreUpdater().update(new RunContext(state, 1), state);
    assertNull(LayoutContext.getGrouping(groups));
    assertNull(LayoutContext.getGroupOrder(groups));
  }

  /** The edge ends have different parents, so each force takes its exponent for such edges. */
  @Test
  void anEdgeToAnotherLevelPullsWithTheExponentChosenForIt() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    graph.setLocation(b, 120, 0);
    graph.createEdge(a, b);
    RunState state = new RunState(graph, 60);
    // Only b gets a parent, so the edge joins two nodes on different levels.
    state.getMutableNode(b).setParent(new NodeState(null, 0, 0, 0, 0));
    RunContext context = new RunContext(state, 1);
    // Twice the preferred length apart: 2 cubed.
    PowerLawForce spring = new PowerLawForce();
    spring.setScale(3);
    assertEquals(8, spring.apply(state.getLayoutNode(a), context, new Point3d()).getX(), 1e-9);
    OverlapForce overlap = new OverlapForce(new OrganicLayoutConfig(false));
    overlap.setRepulsionExponent(3);
    // The overlap force set to exponent 3 gives the same 8 for this cross-level edge.
    assertEquals(8, overlap.apply(state.getLayoutNode(a), context, new Point3d()).getX(), 1e-9);
  }

  @Test
  void aGroupNodeOfSizeZeroPullsItsChildBackWithAFiniteForce() {
    // The group has zero width and height but a radius of 40, and its child sits 30 away at (30,
    // 0).
    NodeState group = new NodeState(null, 0, 0, 0, 0);
    group.setRadius(40);
    NodeState child = new NodeState(null, 30, 0, 0, 0);
    child.setParent(group);
    // A null context is enough here because the pull on a child comes from its parent node alone.
    double pull = new OverlapRepulsion().apply(child, null, new Point3d()).getX();
    // A negative x pulls the child toward the group at the origin, and the result stays finite
    // even though the group has zero size.
    assertTrue(pull < 0 && !Double.isInfinite(pull));
    pull = new AttractionForce().apply(child, null, new Point3d()).getX();
    assertTrue(pull < 0 && !Double.isInfinite(pull));
  }

  @Test
  void aGroupNodeIsAnAncestorOfTheNodesBelowItOnTheParentChain() {
    NodeState a = new NodeState(null, 0, 0, 0, 0);
    NodeState b = new NodeState(null, 0, 0, 0, 0);
    NodeState c = new NodeState(null, 0, 0, 0, 0);
    b.setParent(a);
    c.setParent(b);
    // The chain a to b to c is in place, but a is not yet marked as a group, so it does not count
    // as an ancestor.
    assertFalse(OrganicLayoutConfig.checkAncestor(a, c));
    a.setGroup(true);
    assertTrue(OrganicLayoutConfig.checkAncestor(a, c));
    // A node is never its own ancestor.
    assertFalse(OrganicLayoutConfig.checkAncestor(a, a));
    c.setGroup(true);
    // Marking c as a group does not reverse the relation: c is below a on the chain, not above it.
    assertFalse(OrganicLayoutConfig.checkAncestor(c, a));
  }
}
