/*
 * Velocity history of one node for OscillationDamper. The score is the cosine of the angle between
 * the last two velocities: 1 when the node keeps its course, -1 when it swings back. The direction
 * is the sign of the last change in speed: 1 when it sped up, -1 when it slowed down, 0 otherwise.
 */
package layout.force;

class DampingState {
	private final Point3d last = new Point3d();
	private double score;
	private double direction;

	void record(Point3d velocity) {
		double speed = length(velocity);
		double lastSpeed = length(last);
		score = speed == 0 || lastSpeed == 0 ? 0
			: (velocity.getX() * last.getX() + velocity.getY() * last.getY() + velocity.getZ() * last.getZ())
				/ (speed * lastSpeed);
		direction = Math.signum(speed - lastSpeed);
		last.set(velocity.getX(), velocity.getY(), velocity.getZ());
	}

	double getScore() {
		return score;
	}

	double getDirection() {
		return direction;
	}

	private static double length(Point3d v) {
		return Math.sqrt(v.getX() * v.getX() + v.getY() * v.getY() + v.getZ() * v.getZ());
	}
}
