/*
 * Writable state of one node during a run: position, the group flag and parent link that the
 * grouping handlers set, the radii and edge length of group nodes, the border flags of the
 * partition-grid planes, and the force accumulated in the current step.
 */
package layout.force;

public interface MutableNode extends LayoutNode {
	void setX(double x);

	void setY(double y);

	void setGroup(boolean group);

	default void setGroupNode(boolean group) {
		setGroup(group);
	}

	void setParent(LayoutNode parent);

	void setRadius(double radius);

	void setBoundsRadius(double radius);

	void setEdgeLength(double length);

	void setColumnBorder();

	void setRowBorder();

	void resetForce();

	void addForce(Point3d force);

	/**
	 * The force accumulated since the last resetForce.
	 */
	Point3d getForce();

	void setInactive(boolean inactive);

	/**
	 * Moves the node by the given displacement, which becomes its velocity.
	 */
	void move(double dx, double dy, double dz);
}
