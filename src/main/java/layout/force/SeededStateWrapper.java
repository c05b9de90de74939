/*
 * Every getter and setter other than getRandom passes through to the delegate, so iteration,
 * temperature, snapshots and schedules stay shared. The wrapper's generator is seeded with one
 * draw from the delegate's generator at construction, so the delegate's sequence and the order in
 * which wrappers are built decide each wrapper's seed.
 */
package layout.force;

import graph.util.Schedule;
import graph.util.SeededRandom;

/**
 * Force context that delegates to another context but owns its own random
 * number generator, seeded from the delegate's generator.
 */
class SeededStateWrapper extends ForceContext {
	private final ForceContext delegate;
	private SeededRandom random;

	SeededStateWrapper (ForceContext delegate) {
		this.delegate = delegate;
		// Takes one value from the delegate's generator, moving it forward for every other user.
		random = new SeededRandom(delegate.getRandom().nextInt());
	}

	GraphState getGraph() {
		return delegate.getGraph();
	}

	public long getElapsedTime() {
		return delegate.getElapsedTime();
	}

	public double getTemperature() {
		return delegate.getTemperature();
	}

	/**
	 * Writes go to the delegate and are seen by everyone sharing it.
	 */
	void setTemperature (double temperature) {
		delegate.setTemperature(temperature);
	}

	public NodeContext getNodeContext() {
		return delegate.getNodeContext();
	}

	void setSnapshots (NodeContext snapshots) {
		delegate.setSnapshots(snapshots);
	}

	public int getIteration() {
		return delegate.getIteration();
	}

	void setIteration (int iteration) {
		delegate.setIteration(iteration);
	}

	public SeededRandom getRandom() {
		return random;
	}

	public long getStepTime() {
		return delegate.getStepTime();
	}

	NodeContext getSnapshots() {
		return delegate.getSnapshots();
	}

	public double getSpeed() {
		return delegate.getSpeed();
	}

	public double getCooling() {
		return delegate.getCooling();
	}

	Schedule getSchedule() {
		return delegate.getSchedule();
	}

	Schedule getAltSchedule() {
		return delegate.getAltSchedule();
	}

	/**
	 * Resets only the delegate; this wrapper's generator keeps its state.
	 */
	void reset() {
		delegate.reset();
	}

}
