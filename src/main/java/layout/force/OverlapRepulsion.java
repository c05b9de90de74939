/*
 * Computes a pull from a node towards its active parent once the node lies beyond half the
 * parent's size. The vector to the parent is scaled so that, for exponent 1 or 2 with verbose off,
 * its length is (gap / half size) raised to the exponent, where the gap is the distance minus half
 * the size. The result vector is overwritten, not added to.
 */
package layout.force;

/**
 * Pulls a node towards its parent while the node lies outside half of the parent's size.
 */
final class OverlapRepulsion implements Force {
	private int exponent = 1;

	public int getExponent() {
		return exponent;
	}

	public void setExponent(final int exponent) {
		this.exponent = exponent;
	}

	/**
	 * Restores the linear pull; ResetListener calls it once as the pending options of its
	 * LayoutContext.
	 */
	void apply() {
		exponent = 1;
	}

	public Point3d apply(final LayoutNode node,
						 final ForceContext state,
						 final Point3d result) {
		final boolean verbose = OrganicSettings.verbose;

		final LayoutNode parent = node.getParent();
		if (parent == null || parent.isInactive()) return result;

		final Point3d pi = node.getPosition();
		final Point3d pj = parent.getPosition();

		final double dx = pj.getX() - pi.getX();
		final double dy = pj.getY() - pi.getY();
		final double dz = pj.getZ() - pi.getZ();
		final double dist = Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
		// Gap between the node and the parent's half-size shell; a gap below 0.001, including any
		// node inside the shell, yields no force. Example: size 10 and distance 15 give a gap of
		// 10.
		final double gap = dist - (parent.getSize() * 0.5);
		if (gap < 0.001) return result;

		double halfSize= parent.getSize() * 0.5;
		// A zero-size parent would divide by zero in the formulas below, so half the size is
		// floored at 0.001.
		if (halfSize == 0) halfSize= 0.001;
		double force;
		switch(exponent) {
		case 1:
			force = (gap/(halfSize*dist));
			if (! verbose) break;
			// fall through
		case 2:
			force = (gap*gap)/((halfSize*halfSize)*dist);
			if (! verbose) break;
			// fall through
		default:
			force = MathUtil.pow(gap/halfSize, exponent) / dist;
		}
		// A parent whose radius exceeds its size pulls harder by the square root of the ratio;
		// radius 40 and size 10 double the force.
		if (parent.getRadius() > parent.getSize())
			force *= Math.sqrt(parent.getRadius()/(halfSize * 2));
		result.set(force * dx, force * dy, force * dz);

		return result;
	}
}
