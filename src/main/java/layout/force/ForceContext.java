/*
 * The run context every force and handler receives: iteration counter, step time, temperature,
 * random generator and node states of the run. The abstract members are those SeededStateWrapper
 * passes through; the others read the run-wide GraphState, so a wrapper answers them like its
 * delegate.
 */
package layout.force;

import graph.util.Schedule;
import graph.util.SeededRandom;

public abstract class ForceContext {
	abstract GraphState getGraph();

	public abstract long getElapsedTime();

	public abstract double getTemperature();

	abstract void setTemperature(double temperature);

	public abstract NodeContext getNodeContext();

	abstract void setSnapshots(NodeContext snapshots);

	public abstract int getIteration();

	abstract void setIteration(int iteration);

	public abstract SeededRandom getRandom();

	/**
	 * Milliseconds the run has spent iterating so far.
	 */
	public abstract long getStepTime();

	abstract NodeContext getSnapshots();

	public abstract double getSpeed();

	public abstract double getCooling();

	abstract Schedule getSchedule();

	abstract Schedule getAltSchedule();

	abstract void reset();

	public NodeContext getContext() {
		return getNodeContext();
	}

	public NodeContext getLayoutData() {
		return getNodeContext();
	}

	GraphState getSettings() {
		return getGraph();
	}

	GraphState.Executor getSerialExecutor() {
		return getGraph().getSerialExecutor();
	}

	GraphState.Executor getParallelExecutor() {
		return getGraph().getParallelExecutor();
	}

	public double getForceScale() {
		return getGraph().getForceScale();
	}

	public double getMinEdgeLength() {
		return getGraph().getMinEdgeLength();
	}

	public double getMaxEdgeLength() {
		return getGraph().getMaxEdgeLength();
	}

	public double getHorizontalSpacing() {
		return getGraph().getHorizontalSpacing();
	}

	public double getVerticalSpacing() {
		return getGraph().getVerticalSpacing();
	}
}
