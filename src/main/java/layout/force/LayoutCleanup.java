/*
 * Ends a run on its graph: puts back the grid mapping and grid key the run replaced, and, unless
 * some node kept its place, drops the bends of every edge, since a force layout leaves the edges
 * straight between the new node positions.
 */
package layout.force;

import graph.base.EdgeCursor;
import graph.layout.LayoutGraph;

final class LayoutCleanup {
  private LayoutCleanup() {
  }

  static void finish(LayoutGraph graph, boolean anyFixed, Object gridMapping, Object gridKey) {
    graph.setGridMapping(gridMapping);
    graph.setGridKey(gridKey);
    if (anyFixed) return;
    for (EdgeCursor it = graph.edges(); it.ok(); it.next()) {
      graph.getLayout(it.edge()).clearPoints();
    }
  }
}
