/*
 * Geometry of one edge: its source and target points and the bends between them, in order from
 * source to target.
 */
package graph.layout;

import java.util.ArrayList;
import java.util.Collections;

import graph.geom.Point;

public class EdgeLayout {
	private Point sourcePoint= new Point(0, 0);
	private Point targetPoint= new Point(0, 0);
	private final ArrayList bends= new ArrayList();

	public Point getSourcePoint() {
		return sourcePoint;
	}

	public void setSourcePoint(Point p) {
		sourcePoint= p;
	}

	public Point getTargetPoint() {
		return targetPoint;
	}

	public void setTargetPoint(Point p) {
		targetPoint= p;
	}

	public int pointCount() {
		return bends.size();
	}

	public Point getPoint(int i) {
		return (Point) bends.get(i);
	}

	public void addPoint(double x, double y) {
		bends.add(new Point(x, y));
	}

	public void clearPoints() {
		bends.clear();
	}

	/** Turns the layout round for a reversed edge: swaps the end points and reverses the bends. */
	public void reverse() {
		final Point p= sourcePoint;
		sourcePoint= targetPoint;
		targetPoint= p;
		Collections.reverse(bends);
	}
}
