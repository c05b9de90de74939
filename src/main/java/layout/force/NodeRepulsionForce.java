/*
 * Finds the grid cell at the node's x and y (z is not used) and applies forces from the other
 * nodes in that cell one by one. applyRepulsion then lets every other cell act as a single
 * weighted body at its centre.
 */
package layout.force;

import graph.model.layout.force.grid.GridCell;
import graph.model.layout.force.grid.UniformGrid;

/**
 * Applies forces from the nodes in the node's own grid cell and from
 * all other cells of the grid.
 */
class NodeRepulsionForce extends ForceApplier
{
	private final RadialHost model;

	NodeRepulsionForce(RadialHost model) {
		super(model);
		this.model = model;
	}

	protected void applyNodeForces (LayoutNode node, ForceContext context, Point3d sum) {
		Point3d center = node.getPosition();
		NodeContext nodeContext = context.getNodeContext();

		// The grid comes from NodeGridFeature for the current node context.
		UniformGrid grid = NodeGridFeature.getGrid(nodeContext);
		GridCell c = grid.getCell(center.getX(), center.getY());
		applyCellForces(node, sum, c, center);

		applyRepulsion(node, sum, grid, c, center);
	}
}
