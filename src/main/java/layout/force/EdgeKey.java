/*
 * Value key that pairs a column with a row, taken directly or from a partition cell, for use in
 * hash-based maps. Two keys are equal when both parts are equal, and hashCode is consistent with
 * that.
 */
package layout.force;

import graph.layout.grid.ColumnDescriptor;
import graph.model.partition.PartitionCell;
import graph.layout.grid.RowDescriptor;

class EdgeKey {
	private final ColumnDescriptor column;
	private final RowDescriptor row;

	EdgeKey (PartitionCell cell) {
		this (cell.getColumn(), cell.getRow());
	}
	
	EdgeKey (ColumnDescriptor column, RowDescriptor row) {
		this.column = column;
		this.row = row;
	}
	
	public ColumnDescriptor getColumn () {
		return column;
	}
	
	public RowDescriptor getRow () {
		return row;
	}
	
	public boolean equals (Object that) {
		if (this == that) return true;
		if (that == null || getClass() != that.getClass()) return false;

		EdgeKey key = (EdgeKey) that;

		// A null part matches only a null part.
		if (column != null ? !column.equals(key.column) : key.column != null) return false;
		if (row != null ? !row.equals(key.row) : key.row != null) return false;

		return true;
	}

	public int hashCode () {
		int result;
		result = (column != null ? column.hashCode() : 0);
		// Combines the two part hashes with a factor of 31, and a null part counts as 0.
		result = 31 * result + (row != null ? row.hashCode() : 0);
		return result;
	}	
}
