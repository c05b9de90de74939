/*
 * Vertex of a routed edge's polyline: its location, whether it is a port (an end of the edge at a
 * node) rather than a bend or a point the edge passes, and getRight, the clearance at the vertex
 * (the free distance to the nearest obstacle), which bounds how far a leg through it may move.
 */
package graph.geom;

public class Vertex {
	private final double x;
	private final double y;
	private final double right;
	private final boolean port;

	public Vertex(double x, double y, double right, boolean port) {
		this.x= x;
		this.y= y;
		this.right= right;
		this.port= port;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getRight() {
		return right;
	}

	public boolean isPort() {
		return port;
	}
}
