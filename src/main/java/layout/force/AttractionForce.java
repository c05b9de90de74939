/*
 * Pulls a node towards its active parent once it lies beyond half the parent's size. The result is
 * overwritten with the direction to the parent, scaled so that, with verbose off, its length is
 * the gap divided by that half size.
 */
package layout.force;

final class AttractionForce implements Force
{
	public Point3d apply(final LayoutNode node, final ForceContext state, final Point3d result)
	{
		final boolean verbose= OrganicSettings.verbose;

		final LayoutNode neighbor= node.getParent();
		if (neighbor == null || neighbor.isInactive()) return result;

		final Point3d pi= node.getPosition();
		final Point3d pj= neighbor.getPosition();

		final double dx= pj.getX() - pi.getX();
		final double dy= pj.getY() - pi.getY();
		final double dz= pj.getZ() - pi.getZ();
		final double dist= Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
		final double dx2= dist - (neighbor.getSize() * 0.5);
		if (dx2 < 0.001)
			return result;

		double fx= neighbor.getSize() * 0.5;
		if (fx == 0) fx= 0.001;
		// The exponent is fixed at 1. Parent size 20 and distance 30 give a force of 20/(10·30) ≈
		// 0.067, which is a pull of length 2.
		int attractorForce= 1;
		double force;
		switch(attractorForce) {
		case 1:
			force= (dx2/(fx*dist));
			if (! verbose) break;
			// fall through
		case 2:
			force= (dx2*dx2)/((fx*fx)*dist);
			if (! verbose) break;
			// fall through
		default:
			force= MathUtil.pow(dx2/fx, attractorForce) / dist;
		}
		if (neighbor.getRadius() > neighbor.getSize())
			force *= Math.sqrt(neighbor.getRadius()/(fx * 2));
		result.set(force * dx, force * dy, force * dz);

		return result;
	}

}
