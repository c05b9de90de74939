/*
 * The state of one graph node during a run. The position is the node's centre, so getLeft and
 * getTop give the centre too. The radius starts at half the node's larger side; mass is 1 and
 * charge 0.5 (charge 1 would mark a node held in place). An inactive node has inertia 1, so the
 * integrator leaves it where it is. The group flag is what isFixed reports, the column and row
 * border flags are what isHidden and isVisible report, and a node carrying any of the three is
 * marked. move records the displacement as the velocity; the energy is its squared length.
 */
package layout.force;

import graph.base.GraphNode;

class NodeState implements MutableNode, NodeSnapshot {
	private final GraphNode node;
	private final Point3d position;
	private final double width;
	private final double height;
	private final Point3d velocity = new Point3d();
	private final Point3d lastVelocity = new Point3d();
	private final Point3d force = new Point3d();
	private final double mass = 1;
	private final double charge = 0.5;
	private double radius;
	private double boundsRadius;
	private double edgeLength;
	private boolean group;
	private boolean inactive;
	private boolean columnBorder;
	private boolean rowBorder;
	private LayoutNode parent;

	NodeState(GraphNode node, double x, double y, double width, double height) {
		this.node = node;
		this.position = new Point3d(x, y, 0);
		this.width = width;
		this.height = height;
		this.radius = Math.max(width, height) / 2;
	}

	public Point3d getPosition() {
		return position;
	}

	public double getX() {
		return position.getX();
	}

	public double getY() {
		return position.getY();
	}

	public double getZ() {
		return position.getZ();
	}

	public double getMass() {
		return mass;
	}

	public double getCharge() {
		return charge;
	}

	public double getEnergy() {
		return velocity.getX() * velocity.getX() + velocity.getY() * velocity.getY()
			+ velocity.getZ() * velocity.getZ();
	}

	public Point3d getVelocity() {
		return velocity;
	}

	Point3d getLastVelocity() {
		return lastVelocity;
	}

	/**
	 * 1 for an inactive node, which the integrator then leaves where it is, else 0.
	 */
	public double getInertia() {
		return inactive ? 1 : 0;
	}

	public double getRadius() {
		return radius;
	}

	double getEdgeLength() {
		return edgeLength;
	}

	public double getSize() {
		return Math.max(width, height);
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public double getLeft() {
		return position.getX();
	}

	public double getTop() {
		return position.getY();
	}

	public GraphNode getNode() {
		return node;
	}

	public boolean isFixed() {
		return group;
	}

	public LayoutNode getParent() {
		return parent;
	}

	/**
	 * The length of the last move.
	 */
	public double getHeat() {
		return Math.sqrt(getEnergy());
	}

	/**
	 * The share of its force that moves the node: one minus its inertia.
	 */
	public double getStiffness() {
		return 1 - getInertia();
	}

	public boolean isSelected() {
		return false;
	}

	public boolean isInactive() {
		return inactive;
	}

	public boolean isHidden() {
		return columnBorder;
	}

	public boolean isVisible() {
		return rowBorder;
	}

	public boolean isMarked() {
		return group || columnBorder || rowBorder;
	}

	public void setX(double x) {
		position.setX(x);
	}

	public void setY(double y) {
		position.setY(y);
	}

	public void setGroup(boolean group) {
		this.group = group;
	}

	public void setParent(LayoutNode parent) {
		this.parent = parent;
	}

	public void setRadius(double radius) {
		this.radius = radius;
	}

	public void setBoundsRadius(double radius) {
		this.boundsRadius = radius;
	}

	public void setEdgeLength(double length) {
		this.edgeLength = length;
	}

	public void setColumnBorder() {
		columnBorder = true;
	}

	public void setRowBorder() {
		rowBorder = true;
	}

	public void setInactive(boolean inactive) {
		this.inactive = inactive;
	}

	public void resetForce() {
		force.reset();
	}

	public void addForce(Point3d f) {
		force.add(f.getX(), f.getY(), f.getZ());
	}

	public Point3d getForce() {
		return force;
	}

	public void move(double dx, double dy, double dz) {
		lastVelocity.set(velocity.getX(), velocity.getY(), velocity.getZ());
		velocity.set(dx, dy, dz);
		position.add(dx, dy, dz);
	}
}
