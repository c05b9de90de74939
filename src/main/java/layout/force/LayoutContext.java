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
  private Grouping graph;
  private NodeList graphInfo;
  private LayoutListener positionHandler = new GroupRadiusUpdater(this);
  private LayoutListener groupingHandler = new ClusterSizer2(this);
  private Force forceModel = new PullForce(this);
  private OverlapRepulsion layoutOptions = new OverlapRepulsion();

  public LayoutContext() {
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

  static Grouping getGraph(LayoutContext layoutCtx) {
    return layoutCtx.graph;
  }

  static Grouping setGraph(LayoutContext layoutCtx, Grouping value) {
    return layoutCtx.graph = value;
  }

  static NodeList getGraphInfo(LayoutContext layoutCtx) {
    return layoutCtx.graphInfo;
  }

  static NodeList setGraphInfo(LayoutContext layoutCtx, NodeList value) {
    return layoutCtx.graphInfo = value;
  }
}
