/*
 * Runs one force step over a node order that is shuffled between steps. The serial path first
 * computes the forces of all nodes, then integrates them. The parallel path does both window by
 * window. In each window it hands force tasks to an executor, then integrates the results
 * serially. Nodes with inertia 1 get only the position-model force and are never integrated. The
 * array is rebuilt whenever the layout data version changes.
 */
package layout.force;

import graph.base.GraphNode;
import java.util.ArrayList;
import java.util.Iterator;

/**
 Force directed layout stage that applies its forces to the nodes
 and moves them window by window, optionally in parallel.
 */
class ForceDirectedLayout extends AbstractForceLayout {
  private double damping = 0.25;
  /**
   * Current processing order, permuted in place by rearrange.
   */
  private GraphNode[] nodes;
  private int version;
  private boolean randomized;
  /**
   * Window length, set to nodeCount/3 + 1. For example, 10 nodes give 4, so the windows are 0–3,
   * 4–7 and 8–9.
   */
  private int windowSize;
  /**
   * Shared vector reused for every integration. It is used only in the serial updateNode calls
   * made after the tasks have run.
   */
  private Point3d scratch = new Point3d();

  ForceDirectedLayout() {
    this(false);
  }

  ForceDirectedLayout(boolean randomized) {
    this.randomized = randomized;
  }

  public double getDamping() {
    return damping;
  }

  public void setDamping(double damping) {
    this.damping = damping;
  }

  public boolean isRandomized() {
    return randomized;
  }

  public void setRandomized(boolean randomized) {
    this.randomized = randomized;
  }

  /**
   * Version -1 makes the next step rebuild the node array and the window size.
   */
  public void reset() {
    this.nodes = null;
    this.version = -1;
  }

  public void step(ForceContext state) {
    NodeContext layoutData = state.getLayoutData();

    if (nodes == null || version != layoutData.getVersion()) {
      nodes = initNodes(layoutData);
    }

    if (state.getSettings().isParallel()) {
      ArrayList updateList = new ArrayList(nodes.length);
      for (int offset = 0; offset < nodes.length; offset += windowSize) {
        updateList.clear();
        int end = Math.min(offset + windowSize - 1, nodes.length - 1);
        for (int i = offset; i <= end; i++) {
          MutableNode node = layoutData.getDynamicNode(nodes[i]);
          if (node.getInertia() == 1) {
            node.resetForce();
            node.addForce(positionModel.compute(node, state));
          } else {
            updateList.add(new ForceDirectedUpdateNodeTask(this, node, state));
          }
        }

        // Windows with fewer than 10 tasks run on the serial executor.
        if (updateList.size() < 10) {
          state.getSerialExecutor().execute(updateList);
        } else {
          state.getParallelExecutor().execute(updateList);
        }

        // Integration happens here, one node at a time, after the executor has returned.
        for (Iterator it = updateList.iterator(); it.hasNext(); ) {
          ForceDirectedUpdateNodeTask task = (ForceDirectedUpdateNodeTask) it.next();
          updateNode(task.getNode(), state);
        }

        rearrange(offset, end, state);
      }
    } else {
      for (int i = 0; i < nodes.length; i++) {
        MutableNode node = layoutData.getDynamicNode(nodes[i]);
        if (node.getInertia() == 1) {
          node.resetForce();
          node.addForce(positionModel.compute(node, state));
        } else {
          applyForces(node, state);
        }
      }

      // Because moves start only after every force was computed, all forces in a step come from
      // the same positions.
      for (int i = 0; i < nodes.length; i++) {
        MutableNode node = layoutData.getDynamicNode(nodes[i]);
        if (node.getInertia() != 1) {
          updateNode(node, state);
        }
      }
      // The order is shuffled once every node has moved, so no node moves twice or not at all.
      for (int i = 0; i < nodes.length; i++) {
        if (layoutData.getDynamicNode(nodes[i]).getInertia() != 1) {
          rearrange(i, i, state);
        }
      }
    }
  }

  /**
   * In randomized mode, heavy nodes move one window ahead and random pairs are swapped past the
   * window. Otherwise each index in the range is swapped with a random index.
   */
  private void rearrange(int start, int end, ForceContext state) {
    //randomize a bit
    NodeContext context = state.getContext();
    double mass = context.getAverageMass();
    if (randomized) {
      int span = end - start + 1;
      int nNodes = nodes.length;
      for (int i = start; i <= end; i++) {
        // With damping 0.25, a node counts as heavy above 1.75 times the average mass. The modulo
        // wraps the swap target to the front of the array.
        if (context.getNode(nodes[i]).getMass() > mass * (2 - damping)) { //jump to the back or front
          swap(i, (i + span) % nNodes);
        }
      }

      nNodes = nodes.length;
      if (nNodes <= 2) return;

      for (int i = start; i <= end; i++) {
        if (state.getRandom().nextInt(0, 2) == 1) {

          //equal distribution
          int source = state.getRandom().nextInt(end + 1, end + this.windowSize) % nNodes;
          int target = state.getRandom().nextInt(end + 1, end + this.windowSize) % nNodes;

          swap(source, target);
        }
      }
    } else {

      //swap
      for (int i = start; i <= end; i++) {
        swap(i, state.getRandom().nextInt(i + 1));
      }
    }
  }

  /**
   * Each force writes into a freshly reset vector, and that vector is added to the node's force.
   * The hooks run around every force.
   */
  protected void applyForces(MutableNode node, ForceContext state) {
    node.resetForce();
    Point3d info = new Point3d();
    for (int i = 0; i < forces.size(); i++) {
      Force forceUpdater = (Force) forces.get(i);
      info.reset();
      beforeNode(node);
      Point3d updateInfo = forceUpdater.apply(node, state, info);
      node.addForce(updateInfo);
      afterForce(forceUpdater);
    }
  }

  protected void beforeNode(MutableNode node) {
    //An extending subclass may use this method for initializing some additional states
  }

  protected void afterForce(Force forceUpdater) {
    //An extending subclass may use this method for initializing some additional states
  }

  /**
   * Adds the position-model force on top of the forces already collected, then lets the integrator
   * move the node.
   */
  private void updateNode(MutableNode node, ForceContext state) {
    node.addForce(positionModel.compute(node, state));
    scratch.reset();
    integrator.apply(node, state, scratch);
  }

  /**
   * Also stores the version and window size that step relies on.
   */
  private GraphNode[] initNodes(NodeContext layoutData) {
    this.version = layoutData.getVersion();
    this.windowSize = (layoutData.getGraph().nodeCount() / 3) + 1;
    return layoutData.getGraph().getNodeArray();
  }

  private void swap(int source, int target) {
    if (source != target) {
      GraphNode tmp = nodes[target];
      nodes[target] = nodes[source];
      nodes[source] = tmp;
    }
  }
}
