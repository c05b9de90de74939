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

		final LayoutNode parent= node.getParent();
		if (parent == null || parent.isInactive()) return result;

		final Point3d pi= node.getPosition();
		final Point3d pj= parent.getPosition();

		final double dx= pj.getX() - pi.getX();
		final double dy= pj.getY() - pi.getY();
		final double dz= pj.getZ() - pi.getZ();
		final double dist= Math.sqrt((dx * dx) + (dy * dy) + (dz * dz));
		final double gap= dist - (parent.getSize() * 0.5);
		if (gap < 0.001)
			return result;

		double halfSize= parent.getSize() * 0.5;
		if (halfSize == 0) halfSize= 0.001;
		// The exponent is fixed at 1. Parent size 20 and distance 30 give a force of 20/(10·30) ≈
		// 0.067, which is a pull of length 2.
		int exponent= 1;
		double force;
		switch(exponent) {
		case 1:
			force= (gap/(halfSize*dist));
			if (! verbose) break;
			// fall through
		case 2:
			force= (gap*gap)/((halfSize*halfSize)*dist);
			if (! verbose) break;
			// fall through
		default:
			force= MathUtil.pow(gap/halfSize, exponent) / dist;
		}
		if (parent.getRadius() > parent.getSize())
			force *= Math.sqrt(parent.getRadius()/(halfSize * 2));
		result.set(force * dx, force * dy, force * dz);

		return result;
	}

}
