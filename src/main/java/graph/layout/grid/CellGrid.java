/*
 * Partition grid of a graph: columns and rows, whose origins and sizes callers set, and the cells
 * at their crossings. A graph carries its grid under GRID_KEY (see attach); nodes are placed in cells
 * by the data providers CELL_KEY (node to PartitionCell) and CELL_ID_KEY (node to CellGroup).
 */
package graph.layout.grid;

import graph.base.NodeList;
import graph.layout.LayoutGraph;
import graph.model.partition.PartitionCell;
import graph.util.DataProviderAdapter;

public class CellGrid {
	public static final Object GRID_KEY= "CellGrid.GRID_KEY";
	public static final Object CELL_KEY= "CellGrid.CELL_KEY";
	public static final Object CELL_ID_KEY= "CellGrid.CELL_ID_KEY";

	private final NodeList columns= new NodeList();
	private final NodeList rows= new NodeList();
	private final PartitionCell[][] cells;

	/** A grid of the given size with columns and rows of width and height 0 at origin 0. */
	public CellGrid(int rowCount, int columnCount) {
		for (int i= 0; i < columnCount; i++) {
			columns.add(new ColumnDescriptor(i));
		}
		for (int i= 0; i < rowCount; i++) {
			rows.add(new RowDescriptor(i));
		}
		cells= new PartitionCell[rowCount][columnCount];
		for (int r= 0; r < rowCount; r++) {
			for (int c= 0; c < columnCount; c++) {
				cells[r][c]= new PartitionCell(getColumn(c), getRow(r));
			}
		}
	}

	/** The grid registered on the graph, or null. */
	public static CellGrid getGrid(LayoutGraph graph) {
		return graph.getDataProvider(GRID_KEY) == null ? null : (CellGrid) graph.getDataProvider(GRID_KEY).get(graph);
	}

	public static CellGrid getPartitionGrid(LayoutGraph graph) {
		return getGrid(graph);
	}

	/** Registers this grid on the graph under GRID_KEY. */
	public void attach(LayoutGraph graph) {
		graph.addDataProvider(GRID_KEY, new DataProviderAdapter() {
			public Object get(Object key) {
				return CellGrid.this;
			}
		});
	}

	public NodeList getColumns() {
		return columns;
	}

	public NodeList getRows() {
		return rows;
	}

	public ColumnDescriptor getColumn(int index) {
		return (ColumnDescriptor) columns.get(index);
	}

	public RowDescriptor getRow(int index) {
		return (RowDescriptor) rows.get(index);
	}

	public PartitionCell getCell(int row, int column) {
		return cells[row][column];
	}
}
