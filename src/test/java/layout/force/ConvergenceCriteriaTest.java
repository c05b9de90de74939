package layout.force;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class ConvergenceCriteriaTest {
  @Test
  void stopsAtTheIterationLimitOrWhenBothCorrelationsAreLow() {
    LayoutGraph graph = new LayoutGraph();
    graph.createEdge(graph.createNode(), graph.createNode());
    RunState nodes = new RunState(graph, 80);
    RunContext context = new RunContext(nodes, 1);
    ConvergenceCriteria criteria = new ConvergenceCriteria();
    criteria.setMaxIterations(5);

    assertFalse(criteria.accepts(context));
    nodes.measure();
    assertTrue(criteria.accepts(context));
    context.setIteration(5);
    criteria.setAlpha(0);
    assertTrue(criteria.accepts(context));
  }
}
