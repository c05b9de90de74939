/*
 * Layout listener that re-runs the fixed-grouping initializer on the current layout data each time
 * it is notified.
 */
package layout.force;

class GroupingAdapter implements LayoutListener {
  private final GroupingInitializer fixedGroupingInitializer;
  private final FixedGroupFeature feature;

  GroupingAdapter(FixedGroupFeature feature, GroupingInitializer fixedGroupingInitializer) {
    this.feature = feature;
    this.fixedGroupingInitializer = fixedGroupingInitializer;
  }

  public void update(ForceContext state, NodeContext layoutData) {
    fixedGroupingInitializer.initialize(layoutData);
  }
}
