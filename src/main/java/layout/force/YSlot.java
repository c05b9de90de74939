/*
 * A grid row as a Slot: its origin, height and minimum height.
 */
package layout.force;

import graph.layout.grid.RowDescriptor;

final class YSlot implements Slot {
	private final RowDescriptor row;

	YSlot(RowDescriptor row) {
		this.row = row;
	}

	public double getPosition() {
		return row.getOrigin();
	}

	public double getSize() {
		return row.getHeight();
	}

	public double getMinSize() {
		return row.getMinimumHeight();
	}
}
