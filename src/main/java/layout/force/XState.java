/*
 * A column border: its position is the x of its border node, and it keeps free the right inset
 * of the column before it and the left inset of the column after it (none at the outer borders).
 */
package layout.force;

import graph.layout.grid.ColumnDescriptor;

final class XState extends Lane {
	XState(MutableNode laneNode, int index, ColumnDescriptor before, ColumnDescriptor after) {
		super(laneNode, index, before == null ? 0 : before.getRightInset(),
			after == null ? 0 : after.getLeftInset());
	}

	double getPosition() {
		return getLaneNode().getX();
	}

	void setPosition(double position) {
		getLaneNode().setX(position);
	}
}
