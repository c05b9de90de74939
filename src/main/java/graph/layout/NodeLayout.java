/*
 * Geometry of one node: top-left corner and size.
 */
package graph.layout;

public class NodeLayout {
	private double x;
	private double y;
	private double width;
	private double height;

	public NodeLayout(double width, double height) {
		this.width= width;
		this.height= height;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	/** Moves the top-left corner to (x, y). */
	public void setLocation(double x, double y) {
		this.x= x;
		this.y= y;
	}

	public void setSize(double width, double height) {
		this.width= width;
		this.height= height;
	}
}
