/*
 * Computes the forces of one node for the parallel path of ForceDirectedLayout. Each task gets its
 * own random generator, seeded when the task is built, so the seeds follow the node order and not
 * the order in which threads run.
 */
package layout.force;

class ForceDirectedUpdateNodeTask implements Runnable {
  private final ForceDirectedLayout layout;
  private final MutableNode node;
  private final ForceContext state;

  ForceDirectedUpdateNodeTask(ForceDirectedLayout layout, MutableNode node, ForceContext state) {
    this.layout = layout;
    this.node = node;
    this.state = new SeededStateWrapper(state);
  }

  MutableNode getNode() {
    return node;
  }

  public void run() {
    layout.applyForces(node, state);
  }
}
