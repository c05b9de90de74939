/*
 * The charge law a ForceApplier works with: a pair of nodes pushes with (strength / gap)^exponent,
 * the gap being the distance between their surfaces.
 */
package layout.force;

interface RadialHost {
	double getStrength();

	int getExponent();
}
