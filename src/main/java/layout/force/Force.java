/*
 * A force on one node: it writes the force that acts on the node in the given state into the
 * result vector and returns that vector.
 */
package layout.force;

public interface Force {
	Point3d apply(LayoutNode node, ForceContext context, Point3d result);
}
