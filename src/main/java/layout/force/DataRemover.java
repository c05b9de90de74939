/*
 * Disposes the node map registered under CoolDownCalculator.KEY on the result graph during
 * cleanup, and does nothing when no provider is registered under that key.
 */
package layout.force;

import graph.base.NodeMap;
import graph.layout.LayoutGraph;

/**
 * {@link LayoutListener} that removes the node map registered
 * for {@link CoolDownCalculator#KEY}.
 *
 * @see LayoutGraph
 * @see CoolDownCalculator
 */
class DataRemover implements LayoutListener{

  private final CoolDownCalculator calculator;

  DataRemover(final CoolDownCalculator calculator) {
    this.calculator = calculator;
  }

  public void update(final ForceContext context, final NodeContext result) {
    final LayoutGraph graph = result.getGraph();
    final NodeMap map = graph.getDataProvider(CoolDownCalculator.KEY);
    if(map == null) {
      return;
    }

    graph.disposeNodeMap(map);
  }
}
