/*
 * Runs a force layout on a LayoutGraph. run configures the features into one FeatureContext, lets
 * every start handler that is also a ForceListener prepare the graph (onDetach), builds one node
 * state per node, runs the start handlers, and then iterates until the ConvergenceCriteria accept:
 * pre-update handlers, every force on every node and the moves (ForceDirectedLayout), each move
 * raising a ForceEvent for the event handlers, the default update unless a feature switched it off,
 * update handlers, position handlers. Then it writes the node centres back to the graph, lets the
 * ForceListeners finish it (onAttach) and cleans up: the graph gets back its grid mapping and key
 * and loses its edge bends. The default update keeps the centre of the nodes where it was when the
 * iterations started.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;
import java.util.List;

public class ForceLayouter {
  /**
   * Seed of the run's random generator, fixed so a run can be repeated.
   */
  static final int SEED = 42;

  private final LayoutGraph graph;
  private final double edgeLength;
  private final LayoutFeature[] features;
  private ConvergenceCriteria criteria = new ConvergenceCriteria();
  private RunState state;
  private int iterations;

  public ForceLayouter(LayoutGraph graph, double edgeLength, LayoutFeature... features) {
    this.graph = graph;
    this.edgeLength = edgeLength;
    this.features = features;
  }

  public ConvergenceCriteria getConvergenceCriteria() {
    return criteria;
  }

  /**
   * The stop test of the iterations, for example an AdjustableDamping preset.
   */
  public void setConvergenceCriteria(ConvergenceCriteria criteria) {
    this.criteria = criteria;
  }

  /**
   * The state of a node after the last run, or null when the node had none.
   */
  public LayoutNode getLayoutNode(Object node) {
    return state == null ? null : state.getLayoutNode(node);
  }

  /**
   * The number of iterations of the last run.
   */
  public int getIterations() {
    return iterations;
  }

  public void run() {
    FeatureContext setup = new FeatureContext();
    for (int i = 0; i < features.length; i++) {
      features[i].configure(setup);
    }
    Object gridMapping = graph.getGridMapping();
    Object gridKey = graph.getGridKey();
    List startHandlers = setup.getStartHandlers();
    for (int i = 0; i < startHandlers.size(); i++) {
      if (startHandlers.get(i) instanceof ForceListener) {
        ((ForceListener) startHandlers.get(i)).onDetach(graph);
      }
    }

    state = new RunState(graph, edgeLength);
    RunContext context = new RunContext(state, SEED);
    notify(startHandlers, context);

    ForceDirectedLayout layout = new ForceDirectedLayout();
    layout.forces.addAll(setup.getForces());
    layout.integrator = new EventRaiser(layout.integrator, setup.getEventHandlers());
    Point3d center = state.getCenter();
    while (!criteria.accepts(context)) {
      notify(setup.getPreUpdateHandlers(), context);
      layout.step(context);
      state.measure();
      if (setup.isDefaultUpdating()) recenter(center);
      notify(setup.getUpdateHandlers(), context);
      notify(setup.getPositionHandlers(), context);
      context.nextIteration();
    }
    iterations = context.getIteration();

    for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
      GraphNode n = it.node();
      LayoutNode s = state.getLayoutNode(n);
      graph.setLocation(n, s.getX() - graph.getWidth(n) / 2, s.getY() - graph.getHeight(n) / 2);
    }
    for (int i = 0; i < startHandlers.size(); i++) {
      if (startHandlers.get(i) instanceof ForceListener) {
        ((ForceListener) startHandlers.get(i)).onAttach(graph);
      }
    }
    LayoutCleanup.finish(graph, false, gridMapping, gridKey);
  }

  private void notify(List handlers, RunContext context) {
    for (int i = 0; i < handlers.size(); i++) {
      ((LayoutListener) handlers.get(i)).update(context, state);
    }
  }

  private void recenter(Point3d center) {
    Point3d now = state.getCenter();
    for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
      MutableNode s = state.getMutableNode(it.node());
      s.setX(s.getX() + center.getX() - now.getX());
      s.setY(s.getY() + center.getY() - now.getY());
    }
  }

  /**
   * Moves a node with the given integrator, then raises a ForceEvent for the move.
   */
  private static class EventRaiser implements AbstractForceLayout.Integrator {
    private final AbstractForceLayout.Integrator move;
    private final List eventHandlers;

    EventRaiser(AbstractForceLayout.Integrator move, List eventHandlers) {
      this.move = move;
      this.eventHandlers = eventHandlers;
    }

    public void apply(MutableNode node, ForceContext context, Point3d scratch) {
      move.apply(node, context, scratch);
      ForceEvent event =
          new ForceEvent(node, node.getPosition(), node.getWidth(), node.getHeight(), 0);
      for (int i = 0; i < eventHandlers.size(); i++) {
        ((EventHandler) eventHandlers.get(i)).onEvent(event);
      }
    }
  }
}
