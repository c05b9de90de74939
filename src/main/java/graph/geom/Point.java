/*
 * Point in the plane with public coordinates.
 */
package graph.geom;

public class Point {
	public double x;
	public double y;

	public Point(double x, double y) {
		this.x= x;
		this.y= y;
	}
}
