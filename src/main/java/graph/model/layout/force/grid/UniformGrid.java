/*
 * Square cells of one size laid over the nodes of a graph, so a force can take the nodes near a
 * node one by one and the far ones cell by cell. setLocation and setSize record a node's centre
 * and size; update lays the cells over the box of all recorded centres and sorts the nodes into
 * them. After that setLocation moves a node between cells at once. Points outside the box fall
 * into the nearest border cell until the next update. The nodes are kept in the order they were
 * recorded, so the sums of a cell, and with them a run, repeat.
 */
package graph.model.layout.force.grid;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UniformGrid {
	private final double cellSize;
	/**
	 * Node to its place: x, y, z, width and height.
	 */
	private final Map places = new LinkedHashMap();
	private final Map cellOf = new LinkedHashMap();
	private GridEntry[][] cells;
	private double originX;
	private double originY;

	public UniformGrid(double cellSize) {
		this.cellSize = cellSize;
	}

	private double[] placeOf(Object node) {
		double[] place = (double[]) places.get(node);
		if (place == null) {
			place = new double[5];
			places.put(node, place);
		}
		return place;
	}

	public void setLocation(Object node, double x, double y, double z) {
		double[] place = placeOf(node);
		GridEntry old = (GridEntry) cellOf.remove(node);
		if (old != null) old.remove(node, place);
		place[0] = x;
		place[1] = y;
		place[2] = z;
		if (cells != null) enter(node, place);
	}

	/**
	 * The grid is flat, so the depth plays no part.
	 */
	public void setSize(Object node, double width, double height, double depth) {
		double[] place = placeOf(node);
		place[3] = width;
		place[4] = height;
	}

	/**
	 * Lays new cells over the box of the recorded centres and sorts every node into its cell.
	 */
	public void update() {
		double minX = 0, minY = 0, maxX = 0, maxY = 0;
		boolean first = true;
		for (Iterator it = places.values().iterator(); it.hasNext();) {
			double[] p = (double[]) it.next();
			minX = first ? p[0] : Math.min(minX, p[0]);
			maxX = first ? p[0] : Math.max(maxX, p[0]);
			minY = first ? p[1] : Math.min(minY, p[1]);
			maxY = first ? p[1] : Math.max(maxY, p[1]);
			first = false;
		}
		originX = minX;
		originY = minY;
		int columns = (int) ((maxX - minX) / cellSize) + 1;
		int rows = (int) ((maxY - minY) / cellSize) + 1;
		cells = new GridEntry[columns][rows];
		for (int x = 0; x < columns; x++) {
			for (int y = 0; y < rows; y++) {
				cells[x][y] = new GridEntry(x, y, cellSize, places);
			}
		}
		cellOf.clear();
		for (Iterator it = places.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			enter(e.getKey(), (double[]) e.getValue());
		}
	}

	private void enter(Object node, double[] place) {
		GridEntry cell = (GridEntry) getCell(place[0], place[1]);
		cell.add(node, place);
		cellOf.put(node, cell);
	}

	public GridCell getCell(double x, double y) {
		int column = (int) Math.floor((x - originX) / cellSize);
		int row = (int) Math.floor((y - originY) / cellSize);
		column = Math.max(0, Math.min(cells.length - 1, column));
		row = Math.max(0, Math.min(cells[0].length - 1, row));
		return cells[column][row];
	}

	public GridCell[][] getCells() {
		return cells;
	}

	/**
	 * The up to eight cells around the given one.
	 */
	public List getNeighbors(GridCell cell) {
		GridEntry center = (GridEntry) cell;
		List result = new ArrayList();
		for (int x = center.column - 1; x <= center.column + 1; x++) {
			for (int y = center.row - 1; y <= center.row + 1; y++) {
				if (x >= 0 && y >= 0 && x < cells.length && y < cells[x].length && cells[x][y] != center) {
					result.add(cells[x][y]);
				}
			}
		}
		return result;
	}

	public List getNearbyEntries(GridCell cell) {
		return getNeighbors(cell);
	}
}
