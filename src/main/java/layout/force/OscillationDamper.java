/*
 * computeDamping records the node's velocity in a DampingState kept per node in the history map
 * and takes that state's score. It adds the chosen factor times the score to the node's mass and
 * clamps the sum to [0, 1]. A node whose charge is exactly 1.0 gets 0 and leaves its history
 * unchanged. History entries are created on demand and are never removed here.
 */
package layout.force;

import java.util.HashMap;
import java.util.Map;

/**
 * Damping function that keeps a damping state per node and scales the state's
 * score by one of four factors, chosen by the sign of the score and whether it
 * agrees in sign with the state's direction.
 */
class OscillationDamper implements DampingFunction
{
	private static final double MIN_SPEED = 0.0000001d;

	private static final double DEFAULT_DOWN = 0.01;

	private static final double DEFAULT_UP = 0.04;

	private static final double DEFAULT_FLAT = 0.01;

	private static final double DEFAULT_STEADY = 0.04;

	public static final double MAX_FACTOR = 1.0;

	public static final double MIN_FACTOR = 0.0;

	double upFactor;
	double downFactor;
	double steadyFactor;
	double flatFactor;
	private Map history = new HashMap(); // LayoutNode -> DampingState


	OscillationDamper() {
		this(0.0099999, 0.0399999, DEFAULT_FLAT, DEFAULT_STEADY);
	}

	OscillationDamper(double downDamping, double upDamping, double flatDamping, double steadyDamping) {
		this.flatFactor = flatDamping;
		this.upFactor = upDamping;
		this.downFactor = downDamping;
		this.steadyFactor = steadyDamping;
	}

	public double computeDamping (
		LayoutNode node, ForceContext context) {
		if (node.getCharge() == 1.0) {
			return MIN_FACTOR;
		}

		double damping = dampingFor(node);
		// For example, mass 0.3 plus damping 0.02 gives 0.32, while a sum of 1.2 is cut to 1.0.
		return Math.max(MIN_FACTOR, Math.min(node.getMass() + damping, MAX_FACTOR));
	}

	double dampingFor (LayoutNode node) {
		DampingState state = stateOf(node);
		// Recording must come before reading the score, so the score includes the current
		// velocity.
		state.record(node.getVelocity());

		double v = state.getScore();

		// A product of zero, from a zero score or direction, also counts as agreement. For
		// example, direction −1 with score −0.5 uses the steady factor: 0.04 × −0.5 = −0.02.
		if (state.getDirection() * v >= 0.0) {
			// direction and score have the same sign
			return v > 0 ? upFactor * v : steadyFactor * v;
		}

		// direction and score have different signs
		return v > 0 ? downFactor * v : flatFactor * v;
	}

	/**
	 * Creates and stores a state the first time a node is seen.
	 */
	DampingState stateOf (LayoutNode node) {
		DampingState state = (DampingState) history.get(node);
		if (state == null) {
			state = new DampingState();
			history.put(node, state);
		}

		return state;
	}
}
