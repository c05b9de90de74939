/*
 * A force applied directly to a mutable node, using a scratch vector.
 */
package layout.force;

interface ForceModel
{
	public void applyForce(final MutableNode nodeState,
	                       final ForceState state, final Vector3d force);
}
