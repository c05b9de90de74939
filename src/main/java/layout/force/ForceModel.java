/*
 * A force applied directly to a mutable node, using a scratch vector.
 */
package layout.force;

interface ForceModel
{
	public void applyForce(final MutableNode nodeState,
	                       final ForceContext state, final Point3d force);
}
