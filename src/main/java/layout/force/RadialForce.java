/*
 * Supplies the ForceApplier's per-node step. The grid cell under the node's X and Y is found once,
 * and Z plays no part in the lookup. The cell, neighbour and grid helpers then add their forces
 * into result in that order.
 */
package layout.force;

import graphlib.layout.force.internal.grid.Grid;
import graphlib.layout.force.internal.grid.GridCell;

class RadialForce extends ForceApplier
{
	private final RadialHost owner;

	private RadialForce(final RadialHost owner) {
		super(owner, null);
		this.owner= owner;
	}

	protected void applyForces(final LayoutNode node, final ForceState state,
	                           final Vector3d result) {
		final Point3d np= node.getPosition();
		final Grid grid= NodeGridFeature.getGrid(state.getContext());

		final GridCell currentRegion= grid.getCell(np.getX(), np.getY());

		addCellForce(node, result, currentRegion, np);
		addNeighborForces(node, result, grid, currentRegion, np);
		addGridForces(node, result, grid, currentRegion, np);
	}

	/**
	 * The AccessTag is ignored; it only opens the private constructor within the package.
	 */
	RadialForce(final RadialHost owner, final AccessTag tag) {
		this(owner);
	}
}
