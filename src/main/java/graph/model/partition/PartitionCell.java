/*
 * Cell of a partition grid: the crossing of one column and one row.
 */
package graph.model.partition;

import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.RowDescriptor;

public class PartitionCell {
	private final ColumnDescriptor column;
	private final RowDescriptor row;

	public PartitionCell(ColumnDescriptor column, RowDescriptor row) {
		this.column= column;
		this.row= row;
	}

	public ColumnDescriptor getColumn() {
		return column;
	}

	public RowDescriptor getRow() {
		return row;
	}
}
