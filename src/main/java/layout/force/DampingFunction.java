/*
 * Gives the damping of one node in a run, a value in [0, 1].
 */
package layout.force;

interface DampingFunction {
	double computeDamping(LayoutNode node, ForceContext context);
}
