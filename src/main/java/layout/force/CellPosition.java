/*
 * The column and row of the partition cell a node belongs to.
 */
package layout.force;

import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.RowDescriptor;
import graph.model.partition.PartitionCell;

final class CellPosition {
	private final ColumnDescriptor column;
	private final RowDescriptor row;

	CellPosition(ColumnDescriptor column, RowDescriptor row) {
		this.column = column;
		this.row = row;
	}

	CellPosition(PartitionCell cell) {
		this(cell.getColumn(), cell.getRow());
	}
}
