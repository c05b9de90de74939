/*
 * The repulsion of NodeGridSettings: the law of the wrapped SimpleRepulsionForce (the run's force
 * scale over the gap, raised to its exponent), but the node grid picks who pushes. The nodes of
 * the node's own cell push one by one and every other cell pushes as one body at the centre of its
 * nodes (NodeRepulsionForce). A steeper law than the linear one acts mostly near the node, so the
 * nodes of the cells around it push one by one too (RadialForce). Needs the grid the
 * NodeGridFeature registers.
 */
package layout.force;

class GridRepulsionForce extends SimpleRepulsionForce implements RadialHost {
	private final SimpleRepulsionForce force;
	private final RadialForce applier = new RadialForce(this, null);
	private final NodeRepulsionForce linearApplier = new NodeRepulsionForce(this);
	/**
	 * Force scale of the run, read at each apply.
	 */
	private double strength;

	GridRepulsionForce(final SimpleRepulsionForce force) {
		this.force = force;
	}

	public int getExponent() {
		return force.getExponent();
	}

	public void setExponent(final int exponent) {
		force.setExponent(exponent);
	}

	public double getStrength() {
		return strength;
	}

	public Point3d apply(final LayoutNode node, final ForceContext context, final Point3d result) {
		strength = context.getForceScale();
		(getExponent() == 1 ? linearApplier : applier).applyForces(node, context, result);
		return result;
	}
}
