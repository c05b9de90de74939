/*
 * A row border: its position is the y of its border node, and it keeps free the bottom inset of
 * the row above it and the top inset of the row below it (none at the outer borders).
 */
package layout.force;

import graph.layout.grid.RowDescriptor;

final class YState extends Lane {
	YState(MutableNode laneNode, int index, RowDescriptor before, RowDescriptor after) {
		super(laneNode, index, before == null ? 0 : before.getBottomInset(),
			after == null ? 0 : after.getTopInset());
	}

	double getPosition() {
		return getLaneNode().getY();
	}

	void setPosition(double position) {
		getLaneNode().setY(position);
	}
}
