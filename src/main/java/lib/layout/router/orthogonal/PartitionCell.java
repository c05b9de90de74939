/*
 * Rectangular cell of the routing area, given by its top-left corner and its size.
 */
package lib.layout.router.orthogonal;

class PartitionCell {
	final double x;
	final double y;
	final double width;
	final double height;

	PartitionCell(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public String toString() {
		return "[" + x + ", " + y + ", " + width + " x " + height + "]";
	}
}
