/*
 * Run-wide state of one layout run, shared by every ForceContext of the run (a SeededStateWrapper
 * reaches it through its delegate): the node states, whether force tasks run in parallel and the
 * executors that run them, the repulsion scale, and the edge length and spacing bounds.
 */
package layout.force;

import java.util.List;

public interface GraphState {
	NodeContext getNodeContext();

	boolean isParallel();

	Executor getSerialExecutor();

	Executor getParallelExecutor();

	double getForceScale();

	double getMinEdgeLength();

	double getMaxEdgeLength();

	double getHorizontalSpacing();

	double getVerticalSpacing();

	/**
	 * Runs a list of Runnable tasks and returns when all have run.
	 */
	interface Executor {
		void execute(List tasks);
	}
}
