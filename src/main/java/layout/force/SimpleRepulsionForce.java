/*
 * The repulsion of OrganicSettings: every other node pushes the node away, the harder the smaller
 * the gap between their surfaces, with a falloff exponent that setQuality raises. The pairwise
 * push itself is RepulsionForce's.
 */
package layout.force;

class SimpleRepulsionForce implements Force {
	private final RepulsionForce repulsion = new RepulsionForce();

	public SimpleRepulsionForce() {
		repulsion.setExponent(1);
	}

	public int getExponent() {
		return repulsion.getExponent();
	}

	public void setExponent(int exponent) {
		repulsion.setExponent(exponent);
	}

	public Point3d apply(LayoutNode node, ForceContext context, Point3d result) {
		return repulsion.apply(node, context, result);
	}
}
