/*
 * Tells that a node state got a new position or size: the node and its new centre and extent.
 */
package layout.force;

class ForceEvent {
	private final LayoutNode node;
	private final Point3d position;
	private final double width;
	private final double height;
	private final double depth;

	ForceEvent(LayoutNode node, Point3d position, double width, double height, double depth) {
		this.node = node;
		this.position = position;
		this.width = width;
		this.height = height;
		this.depth = depth;
	}

	LayoutNode getLayoutNode() {
		return node;
	}

	double getX() {
		return position.getX();
	}

	double getY() {
		return position.getY();
	}

	double getZ() {
		return position.getZ();
	}

	double getWidth() {
		return width;
	}

	double getHeight() {
		return height;
	}

	double getDepth() {
		return depth;
	}
}
