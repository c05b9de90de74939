/*
 * Update handler of the NodeGridFeature: after each step it records the new node centres in the
 * node grid and lays the cells anew over them.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.model.layout.force.grid.UniformGrid;

class PositionUpdater implements LayoutListener {
	private final NodeGridFeature feature;

	PositionUpdater(final NodeGridFeature feature) {
		this.feature = feature;
	}

	public void update(final ForceContext context, final NodeContext nodes) {
		final UniformGrid grid = NodeGridFeature.getGridProvider(feature);
		for (NodeCursor it = nodes.getGraph().nodes(); it.ok(); it.next()) {
			final GraphNode n = it.node();
			final LayoutNode node = nodes.getLayoutNode(n);
			grid.setLocation(n, node.getX(), node.getY(), node.getZ());
		}
		grid.update();
	}
}
