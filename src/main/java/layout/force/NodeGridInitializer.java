/*
 * Start handler of the NodeGridFeature: builds the node grid over the node states, with the
 * feature's grid size as cell size, keeps it in the feature and registers it on the graph under
 * NodeGridFeature.nodeGridKey, where the grid forces look it up.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;
import graph.model.layout.force.grid.GridMapping;
import graph.model.layout.force.grid.UniformGrid;

class NodeGridInitializer implements LayoutListener {
	private final NodeGridFeature feature;

	NodeGridInitializer(final NodeGridFeature feature) {
		this.feature = feature;
	}

	public void update(final ForceContext context, final NodeContext nodes) {
		final LayoutGraph graph = nodes.getGraph();
		final UniformGrid grid = NodeGridFeature.setGridProvider(feature,
			new UniformGrid(NodeGridFeature.getGridSize(feature)));
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			final GraphNode n = it.node();
			final LayoutNode node = nodes.getLayoutNode(n);
			grid.setLocation(n, node.getX(), node.getY(), node.getZ());
			grid.setSize(n, node.getWidth(), node.getHeight(), 0);
		}
		grid.update();
		graph.addDataProvider(NodeGridFeature.nodeGridKey,
			NodeGridFeature.setGridMapping(feature, new GridMapping(grid)));
	}
}
