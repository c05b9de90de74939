/*
 * On each notification, installs the feature's grid mapping and the node grid key on the layout
 * graph.
 */
package layout.force;

class PositionHandler implements LayoutListener {
  private final NodeGridFeature feature;

  PositionHandler(NodeGridFeature feature) {
    this.feature = feature;
  }

  public void update(ForceContext state, NodeContext layoutData) {
    layoutData.getGraph().setGridMapping(NodeGridFeature.getGridMapping(feature));
    layoutData.getGraph().setGridKey(NodeGridFeature.nodeGridKey);
  }
}
