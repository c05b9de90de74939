/*
 * The ForceContext of a run: the iteration counter, the run's clock, a temperature that starts at
 * the preferred edge length and cools by a fixed factor every step, a seeded random generator, and
 * the RunState that holds the node states and settings. A run follows no schedule beyond that
 * cooling, so both schedules are null.
 */
package layout.force;

import graph.util.Schedule;
import graph.util.SeededRandom;

class RunContext extends ForceContext {
	/**
	 * Factor by which the temperature falls every step.
	 */
	static final double COOLING = 0.97;

	private final RunState state;
	private final SeededRandom random;
	private final double startTemperature;
	private double temperature;
	private int iteration;
	private long start = System.currentTimeMillis();
	private long iterationStart = start;
	private NodeContext snapshots;

	RunContext(RunState state, int seed) {
		this.state = state;
		this.random = new SeededRandom(seed);
		this.startTemperature = state.getForceScale();
		this.temperature = startTemperature;
		this.snapshots = state;
	}

	/**
	 * Counts one step and cools the temperature.
	 */
	void nextIteration() {
		if (iteration == 0) iterationStart = System.currentTimeMillis();
		iteration++;
		temperature *= COOLING;
	}

	GraphState getGraph() {
		return state;
	}

	public long getElapsedTime() {
		return System.currentTimeMillis() - start;
	}

	public double getTemperature() {
		return temperature;
	}

	void setTemperature(double temperature) {
		this.temperature = temperature;
	}

	public NodeContext getNodeContext() {
		return state;
	}

	void setSnapshots(NodeContext snapshots) {
		this.snapshots = snapshots;
	}

	public int getIteration() {
		return iteration;
	}

	void setIteration(int iteration) {
		this.iteration = iteration;
	}

	public SeededRandom getRandom() {
		return random;
	}

	public long getStepTime() {
		return iteration == 0 ? 0 : System.currentTimeMillis() - iterationStart;
	}

	NodeContext getSnapshots() {
		return snapshots;
	}

	/**
	 * The mean move of the last step.
	 */
	public double getSpeed() {
		return state.getMeanDisplacement();
	}

	public double getCooling() {
		return COOLING;
	}

	Schedule getSchedule() {
		return null;
	}

	Schedule getAltSchedule() {
		return null;
	}

	void reset() {
		iteration = 0;
		temperature = startTemperature;
		start = System.currentTimeMillis();
		iterationStart = start;
	}
}
