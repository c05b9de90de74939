/*
 * Gives each node's layout weight as a numeric value. It returns 0 for a node that has no entry in
 * the layout data.
 */
package layout.force;

import graph.base.GraphNode;
import graph.layout.organic.force.support.NodeValueProvider;

class WeightProvider implements NodeValueProvider {

  private final NodeContext graphInformation;
  private final NodeWeighting owner;

  WeightProvider(NodeWeighting owner, NodeContext graphInformation) {
    this.owner = owner;
    this.graphInformation = graphInformation;
  }

  public double getValue(GraphNode node) {
    LayoutNode layoutNode = graphInformation.getNode(node);
    if (layoutNode == null) return 0d;
    return layoutNode.getWeight();
  }
}
