/*
 * Holds the grouping and node list for one layout run, together with handlers and a force built
 * around this context. The static accessors let those collaborators read and replace the fields,
 * and each setter returns the value it stored. Every call to createResetListener returns a new
 * listener.
 */
package layout.force;

import graph.base.NodeList;
import graph.layout.grouping.Grouping;

final class LayoutContext {
  private Grouping grouping;
  private NodeList groupOrder;
  private LayoutListener positionHandler = new GroupRadiusUpdater(this);
  private LayoutListener groupingHandler = new ClusterSizer2(this);
  private Force forceModel = new PullForce(this);
  OverlapRepulsion layoutOptions = new OverlapRepulsion();
  /**
   * The force of the options, kept for the sliders of later configure calls after ResetListener
   * has cleared the options.
   */
  private Force fallbackForce = layoutOptions;

  public LayoutContext() {
  }

  /**
   * The context in the ForceFactory role of GenericLayouterSettings: ClusterSizer rebuilds and
   * sizes the groups, NeighbourAttraction is the main force and AttractionForce the fallback force.
   */
  static LayoutContext createFactory() {
    LayoutContext factory = new LayoutContext();
    factory.groupingHandler = new ClusterSizer(factory);
    factory.forceModel = new NeighbourAttraction(factory);
    factory.fallbackForce = new AttractionForce();
    return factory;
  }

  public LayoutListener getPositionHandler() {
    return positionHandler;
  }

  public LayoutListener getGroupingHandler() {
    return groupingHandler;
  }

  public Force getForceModel() {
    return forceModel;
  }

  public OverlapRepulsion getLayoutOptions() {
    return layoutOptions;
  }

  public LayoutListener createResetListener() {
    return new ResetListener(this);
  }

  LayoutListener getPostUpdater() {
    return getPositionHandler();
  }

  LayoutListener getPreUpdater() {
    return getGroupingHandler();
  }

  LayoutListener createUpdater() {
    return createResetListener();
  }

  Force getMainForce() {
    return getForceModel();
  }

  Force getFallbackForce() {
    return fallbackForce;
  }

  static Grouping getGrouping(LayoutContext layoutCtx) {
    return layoutCtx.grouping;
  }

  static Grouping setGrouping(LayoutContext layoutCtx, Grouping value) {
    return layoutCtx.grouping = value;
  }

  static NodeList getGroupOrder(LayoutContext layoutCtx) {
    return layoutCtx.groupOrder;
  }

  static NodeList setGroupOrder(LayoutContext layoutCtx, NodeList value) {
    return layoutCtx.groupOrder = value;
  }
}
