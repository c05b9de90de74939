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
	private final ColumnDescriptor leftKey;
	private final RowDescriptor rightKey;

	EdgeKey (PartitionCell cell) {
		this (cell.getColumn(), cell.getRow());
	}
	
	EdgeKey (ColumnDescriptor leftKey, RowDescriptor rightKey) {
		this.leftKey = leftKey;
		this.rightKey = rightKey;
	}
	
	public ColumnDescriptor getLeftKey () {
		return leftKey;
	}
	
	public RowDescriptor getRightKey () {
		return rightKey;
	}
	
	public boolean equals (Object that) {
		if (this == that) return true;
		if (that == null || getClass() != that.getClass()) return false;

		EdgeKey key = (EdgeKey) that;

		// A null part matches only a null part.
		if (leftKey != null ? !leftKey.equals(key.leftKey) : key.leftKey != null) return false;
		if (rightKey != null ? !rightKey.equals(key.rightKey) : key.rightKey != null) return false;

		return true;
	}

	public int hashCode () {
		int result;
		result = (leftKey != null ? leftKey.hashCode() : 0);
		// Combines the two part hashes with a factor of 31, and a null part counts as 0.
		result = 31 * result + (rightKey != null ? rightKey.hashCode() : 0);
		return result;
	}	
}
