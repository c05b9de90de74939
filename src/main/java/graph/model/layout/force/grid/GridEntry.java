/*
 * The cell of a UniformGrid at one column and row. Besides its nodes it keeps the sum of their
 * centres, so the cell can act on far nodes as one body of its node count at their mean centre.
 * Its span is the grid's cell size and its spread the larger side of the box around its nodes,
 * node sizes included.
 */
package graph.model.layout.force.grid;

import graph.base.NodeList;
import java.util.Map;

public class GridEntry implements GridCell {
	final int column;
	final int row;
	private final double span;
	/**
	 * The grid's place of every node: x, y, z, width and height.
	 */
	private final Map places;
	private final NodeList nodes = new NodeList();
	private double sumX;
	private double sumY;
	private double sumZ;

	GridEntry(int column, int row, double span, Map places) {
		this.column = column;
		this.row = row;
		this.span = span;
		this.places = places;
	}

	void add(Object node, double[] place) {
		nodes.add(node);
		sumX += place[0];
		sumY += place[1];
		sumZ += place[2];
	}

	void remove(Object node, double[] place) {
		nodes.remove(node);
		sumX -= place[0];
		sumY -= place[1];
		sumZ -= place[2];
	}

	public NodeList getNodes() {
		return nodes;
	}

	public int getWeight() {
		return nodes.size();
	}

	public double getCenterX() {
		return sumX / nodes.size();
	}

	public double getCenterY() {
		return sumY / nodes.size();
	}

	public double getCenterZ() {
		return sumZ / nodes.size();
	}

	public double getSpan() {
		return span;
	}

	public double getSpread() {
		if (nodes.isEmpty()) return 0;
		double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE;
		double maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
		for (int i = 0; i < nodes.size(); i++) {
			double[] p = (double[]) places.get(nodes.get(i));
			minX = Math.min(minX, p[0] - p[3] / 2);
			maxX = Math.max(maxX, p[0] + p[3] / 2);
			minY = Math.min(minY, p[1] - p[4] / 2);
			maxY = Math.max(maxY, p[1] + p[4] / 2);
		}
		return Math.max(maxX - minX, maxY - minY);
	}
}
