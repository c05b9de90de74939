/*
 * Supplies AbstractListForce with each node's force list from a map that a subclass provides for
 * the graph. A missing map or a missing entry gives an immutable empty list.
 */
package layout.force;

import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import java.util.Collections;
import java.util.List;

abstract class AbstractNeighborLookup extends AbstractListForce {
  protected List getForces(LayoutNode v, ForceContext state) {
    NodeMap neighbours = getNeighborMap(state.getContext().getGraph());
    if (neighbours == null) return Collections.EMPTY_LIST;
    List forces = (List) neighbours.get(v.getKey());
    if (forces == null) return Collections.EMPTY_LIST;
    return forces;
  }

  protected abstract NodeMap getNeighborMap(LayoutGraph graph);
}
