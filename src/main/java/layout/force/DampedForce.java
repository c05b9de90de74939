/*
 * Adds to a node a force along its current velocity, scaled by the square root of its energy, by
 * one minus its inertia, and by a damping factor that defaults to 100.
 */
package layout.force;

class DampedForce implements ForceModel
{
	private double damping;
	
	DampedForce() {
		this(100);
	}
	
	DampedForce(final double damping) {
		this.damping= damping;
	}
	
	public double getDamping() {
		return damping;
	}
	
	public void setDamping(final double damping) {
		this.damping= damping;
	}
	
	public void applyForce(final MutableNode node, final ForceContext state, final Point3d result)
	{
		// Zero energy or an inertia of exactly 1 would make the scale zero, so the work is
		// skipped.
		if (node.getEnergy() == 0.0) return;
		if (node.getInertia() == 1.0) return;
        
        final double speed = Math.sqrt(node.getEnergy());
		if (speed == 0.0) return;
	
		final Point3d velocity = node.getVelocity();
		if (velocity.isZero()) return;

		// force along the node's current movement
		result.set(velocity.getX(), velocity.getY(), velocity.getZ());
		result.normalize();

		// Example: energy 4, inertia 0.5 and damping 100 give 0.5 * 2 * 100 = 100.
		final double forceScale = (1.0 - node.getInertia()) * speed * damping;
		result.scale(forceScale);

		node.addForce(result);
	}
}
