/*
 * The grouping feature that FixedGroupFeature requires: its start handler copies the graph's
 * grouping onto the node states (group flags, parent links) and sizes the group nodes from their
 * children.
 */
package layout.force;

public class GroupingFeature extends LayoutFeature {
  public void configure(FeatureContext context) {
    super.configure(context);
    context.addStartHandler(new ClusterSizer(new LayoutContext()));
  }
}
