/*
 * Supplies the ForceApplier's per-node step. The grid cell under the node's X and Y is found once,
 * and Z plays no part in the lookup. The cell, neighbour and grid helpers then add their forces
 * into result in that order.
 */
package layout.force;

import graph.model.layout.force.grid.UniformGrid;
import graph.model.layout.force.grid.GridCell;

class RadialForce extends ForceApplier
{
	private final RadialHost owner;

	private RadialForce(final RadialHost owner) {
		super(owner);
		this.owner= owner;
	}

	protected void applyNodeForces(final LayoutNode node, final ForceContext state,
	                           final Point3d result) {
		final Point3d np= node.getPosition();
		final UniformGrid grid= NodeGridFeature.getGrid(state.getContext());

		final GridCell currentRegion= grid.getCell(np.getX(), np.getY());

		applyCellForces(node, result, currentRegion, np);
		applyNeighborForces(node, result, grid, currentRegion, np);
		applyRepulsion(node, result, grid, currentRegion, np);
	}

	/**
	 * The AccessTag is ignored; it only opens the private constructor within the package.
	 */
	RadialForce(final RadialHost owner, final AccessTag tag) {
		this(owner);
	}
}
