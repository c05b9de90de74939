/*
 * Disposes the node map registered under CoolDownCalculator.KEY on the result graph during
 * cleanup, and does nothing when no provider is registered under that key.
 */
package layout.force;

/**
 * {@link CleanupHandler} that removes the node map registered
 * for {@link CoolDownCalculator#KEY}.
 *
 * @see s.X.Graph
 * @see CoolDownCalculator
 */
class DataRemover implements CleanupHandler{

  private final CoolDownCalculator calculator;

  DataRemover(final CoolDownCalculator calculator) {
    this.calculator = calculator;
  }

  public void removeMarkedData(final ForceContext context, final LayoutState result) {
    final s.X.Graph graph = result.getGraph();
    final s.base.IntMap map = graph.getDataProvider(CoolDownCalculator.KEY);
    if(map == null) {
      return;
    }

    graph.disposeNodeMap((s.base.NodeMap) map);
  }
}
