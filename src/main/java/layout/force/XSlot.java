/*
 * A grid column as a Slot: its origin, width and minimum width.
 */
package layout.force;

import graph.layout.grid.ColumnDescriptor;

final class XSlot implements Slot {
	private final ColumnDescriptor column;

	XSlot(ColumnDescriptor column) {
		this.column = column;
	}

	public double getPosition() {
		return column.getOrigin();
	}

	public double getSize() {
		return column.getWidth();
	}

	public double getMinSize() {
		return column.getMinimumWidth();
	}
}
