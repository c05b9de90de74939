/*
 * Checks when force runs stop. ConvergenceCriteria.accepts turns true, meaning stop, at the
 * iteration limit, for a step time over the time limit, or once both correlations that
 * RunState.measure derives from node moves are low. getValue grows with the iteration and is 1
 * once the state is accepted. AdjustableDamping derives its alpha and beta thresholds from one
 * damping value, and OscillationDamper and DampedForce are checked on one node's moves.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class ConvergenceCriteriaTest {
  @Test
  void runStopsAtTheIterationLimitOrSoonerWithLooserThresholds() {
    ConvergenceCriteria limited = new ConvergenceCriteria();
    limited.setMaxIterations(5);
    // With only the limit changed, the five-node chain runs exactly 5 iterations.
    assertEquals(5, iterations(limited));
    AdjustableDamping loose = new AdjustableDamping();
    // Damping 0 loosens the thresholds, so the same chain converges in fewer iterations than with
    // the default damping.
    loose.setDamping(0);
    assertTrue(iterations(loose) < iterations(new AdjustableDamping()));
  }

  private static int iterations(ConvergenceCriteria criteria) {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = new GraphNode[5];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      // Nodes start at (i·10, i²) and are joined into a chain, so the forces have something to
      // move.
      graph.setLocation(nodes[i], i * 10, i * i);
      if (i > 0) graph.createEdge(nodes[i - 1], nodes[i]);
    }
    ForceLayouter layouter = new ForceLayouter(graph, 80, new OrganicSettings());
    layouter.setConvergenceCriteria(criteria);
    layouter.run();
    return layouter.getIterations();
  }

  @Test
  void stopsAtTheIterationLimitOrWhenBothCorrelationsAreLow() {
    LayoutGraph graph = new LayoutGraph();
    graph.createEdge(graph.createNode(), graph.createNode());
    RunState nodes = new RunState(graph, 80);
    RunContext context = new RunContext(nodes, 1);
    ConvergenceCriteria criteria = new ConvergenceCriteria();
    criteria.setMaxIterations(5);

    // Not accepted before measure has run; accepted once measure has run over a state in which
    // nothing moved.
    assertFalse(criteria.accepts(context));
    nodes.measure();
    assertTrue(criteria.accepts(context));
    // At the limit of 5, the state is accepted even with the alpha threshold set to 0.
    context.setIteration(5);
    criteria.setAlpha(0);
    assertTrue(criteria.accepts(context));
  }

  @Test
  void correlationsComeFromTheMovesAndTheValueRisesUntilAccepted() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    graph.createEdge(a, graph.createNode());
    RunState nodes = new RunState(graph, 80);
    RunContext context = new RunContext(nodes, 1);
    ConvergenceCriteria criteria = new ConvergenceCriteria();
    // A single move of 16 along x, once measured, gives both correlations 0.1.
    nodes.getMutableNode(a).move(16, 0, 0);
    nodes.measure();
    assertEquals(0.1, nodes.getAlphaCorrelation(), 1e-9);
    assertEquals(0.1, nodes.getBetaCorrelation(), 1e-9);

    // Values at iterations 0 and 1 rise but stay under 1. Setting the iteration back to 0 gives
    // the first value again, so the value follows the iteration number.
    double first = criteria.getValue(context);
    context.nextIteration();
    double second = criteria.getValue(context);
    assertTrue(first > 0 && second > first && second < 1, first + " " + second);
    context.setIteration(0);
    assertEquals(first, criteria.getValue(context), 1e-9);
    // A second equal move, once measured, gives a beta correlation of 0, yet the default criteria
    // still don't accept; with the alpha threshold at 0.2 the value is exactly 1.
    nodes.getMutableNode(a).move(16, 0, 0);
    nodes.measure();
    assertTrue(nodes.getBetaCorrelation() == 0 && !criteria.accepts(context));
    criteria.setAlpha(0.2);
    assertEquals(1.0, criteria.getValue(context));
  }

  @Test
  void timeLimitStopsAStepTimeOverItAndZeroLiftsIt() {
    LayoutGraph graph = new LayoutGraph();
    graph.createEdge(graph.createNode(), graph.createNode());
    // A step time of 30001 is over the default time limit, so the criteria accept at once; a limit
    // of 0 turns the time check off.
    RunContext late = new RunContext(new RunState(graph, 80), 1) {
      public long getStepTime() {
        return 30001;
      }
    };
    ConvergenceCriteria criteria = new ConvergenceCriteria();
    assertTrue(criteria.accepts(late));
    criteria.setTimeLimit(0);
    assertFalse(criteria.accepts(late));
  }

  @Test
  void dampingDerivesThresholdsAndCutsSwingsAndDrags() {
    AdjustableDamping damping = new AdjustableDamping();
    damping.setDamping(0.5);
    // Damping 0.5 gives an alpha threshold of 0.26 and a beta threshold of 0.11.
    assertEquals(0.26, damping.getAlpha(), 1e-9);
    assertEquals(0.11, damping.getBeta(), 1e-9);

    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    RunState nodes = new RunState(graph, 80);
    RunContext context = new RunContext(nodes, 1);
    MutableNode node = nodes.getMutableNode(a);
    OscillationDamper damper = new OscillationDamper();
    // A move followed by its exact reverse: the damper gives 1 after the first move and 0.96 after
    // the swing back.
    node.move(10, 0, 0);
    assertEquals(1, damper.computeDamping(node, context));
    node.move(-10, 0, 0);
    assertEquals(0.96, damper.computeDamping(node, context), 1e-9);

    new DampedForce(-AbstractForceLayout.DRAG).applyForce(node, context, new Point3d());
    assertEquals(1, node.getForce().getX(), 1e-9);
  }
}
