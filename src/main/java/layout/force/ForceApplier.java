/*
 * Base for force strategies that add pairwise charge forces on one node into a Point3d.
 * applyForces stores the context's NodeContext in currentState before calling the subclass hook,
 * and getNodeOf depends on it, so the helpers are valid only inside that call. The helpers gather
 * other nodes from a UniformGrid by own cell, neighbours, nearby entries or all cells. They then
 * either act node by node through applyPairForce or treat a whole grid entry as one weighted body
 * through applyEntryForce. Both paths end in applyDisplacement.
 */
package layout.force;

import java.util.List;

import graph.base.GraphNode;
import graph.base.NodeList;
import graph.model.layout.force.grid.GridCell;
import graph.model.layout.force.grid.GridEntry;
import graph.model.layout.force.grid.UniformGrid;

abstract class ForceApplier {

	protected NodeContext currentState;

	private final RadialHost model;
	
	ForceApplier (RadialHost model) {
		this.model = model;
	}
	
	void applyForces (LayoutNode node, ForceContext context, Point3d sum) {
		// Must be set before applyNodeForces, because getNodeOf reads it for every node looked up.
		this.currentState = context.getNodeContext();
		applyNodeForces(node, context, sum);
	}

	/**
	 * Utility method to handle invoking the charge calculation for
	 * each node in the specified grid cell.

	 * @param node The state of the node.
	 * @param sum Accumulate of previously calulcated forces.
	 * @param cell Cell containing node.
	 * @param position The position of the node being moved.
	 */
	void applyCellForces (LayoutNode node,
			Point3d sum, GridCell cell, Point3d position) {

		// Get a copy so we can safely remove the node we're laying out.
		NodeList others = new NodeList(cell.getNodes().nodes());
		// Removes the node itself, so that it never pushes on itself at zero distance.
		others.remove(node.getKey());

		// The cell-mates' node states come from getNodeOf, so they are read from currentState.
		applyNodeListForces(node, sum, others, position);
	}

	void applyNeighborForces (LayoutNode node,
			Point3d sum, UniformGrid grid, GridCell seedCell, 
				Point3d position) {
		// Each neighbour entry's nodes act one by one on the node.
		List neighbors = grid.getNeighbors(seedCell);

		int entryCount = neighbors.size();
		for (int i = 0; i < entryCount; ++i) {
			GridEntry entry = (GridEntry) neighbors.get(i);

			applyNodeListForces(node, sum, entry.getNodes(), position);
		}
	}

	void applyNodeListForces (
			LayoutNode fixedNode,
			Point3d sum,
			List nodes,
			Point3d fixedNodePosition) {

		int nodeCount = nodes.size();
		for (int i = 0; i < nodeCount; ++i) {
			applyPairForce(fixedNode, sum, fixedNodePosition,
					getNodeOf((GraphNode) nodes.get(i)));
		}
	}

	/**
	 * Apply force between two nodes.
	 * 
	 * @param fixedNode Node the force is accumulated for
	 * @param force Accumulated displacement
	 * @param fixedNodePosition Position of the fixed node
	 * @param other Node acting on the fixed node
	 */
	void applyPairForce (
			LayoutNode fixedNode,
			Point3d force,
			Point3d fixedNodePosition,
			LayoutNode other) {

		// don't apply forces to fixed nodes
		if (fixedNode.isFixed()) return;

		Point3d otherPosition = other.getPosition();

		// The vector points from the other node to this one, so a positive charge pushes the nodes
		// apart.
		double dx = fixedNodePosition.getX() - otherPosition.getX();
		double dy = fixedNodePosition.getY() - otherPosition.getY();
		double dz = fixedNodePosition.getZ() - otherPosition.getZ();

		applyDisplacement(dx, dy, dz, other.getRadius(), 1, fixedNode, force);
	}

	void applyDisplacement (double dx, double dy, double dz,
			double otherRadius, int weight, LayoutNode fixedNode,
			Point3d disp) {

		double len = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (len == 0.0) {
			// can't calculate direction of force of coincident nodes
			return;
		}

		// Distance between the node surfaces, floored at 0.001.
		double effectiveDistance = Math.max(len - (fixedNode.getRadius() + otherRadius), 0.001);

		// Strength is divided by the gap between the surfaces. For example, strength 100, centres
		// 30 apart and radii 5 and 10 give a gap of 15 and a magnitude of about 6.67. The model's
		// exponent is then applied through MathUtil.pow.
		double magnitude = model.getStrength() / effectiveDistance;

		double charge = MathUtil.pow(magnitude, model.getExponent());

		// now calculate force acting with specified
		// weight along direction of application

		double fx = dx * (weight * charge / len);
		double fy = dy * (weight * charge / len);
		double fz = dz * (weight * charge / len);

		disp.add(fx, fy, fz);
	}


	void applyNearbyForces (LayoutNode fixedNode,
			Point3d sum, UniformGrid grid, GridCell seedCell, Point3d position) {

		// Nearby entries act node by node, the same as in applyNeighborForces.
		List neighbors = grid.getNearbyEntries(seedCell);

		int entryCount = neighbors.size();
		for (int i = 0; i < entryCount; ++i) {
			GridEntry entry = (GridEntry) neighbors.get(i);
			applyNodeListForces(fixedNode, sum, entry.getNodes(), position);
		}
	}


	void applyRepulsion (LayoutNode fixedNode,
			Point3d sum, UniformGrid grid, GridCell seedCell, Point3d position) {

		// Every cell of the grid except the seed acts as one weighted body at its centre.
		GridCell[][] cells = grid.getCells();

		for (int x = 0; x < cells.length; ++x) {
			GridCell[] col = cells[x];

			for (int y = 0; y < col.length; ++y) {
				// Each grid cell is cast to GridEntry so its weight and centre can be read.
				GridEntry entry = (GridEntry) col[y];

				// Compared by identity: the seed cell's nodes are left to the per-node path.
				if (entry == seedCell) continue;

				applyEntryForce(fixedNode, sum, entry, position);
			}
		}
	}

	void applySplitForces (LayoutNode fixedNode,
			Point3d sum, UniformGrid grid, GridCell seedCell, Point3d position) {

		List neighbors = grid.getNearbyEntries(seedCell);

		int entryCount = neighbors.size();
		for (int i = 0; i < entryCount; ++i) {
			GridEntry entry = (GridEntry) neighbors.get(i);

			// An entry whose spread exceeds its span acts node by node; a tighter entry acts as a
			// single weighted body.
			if (entry.getSpread() > entry.getSpan()) {
				applyNodeListForces(fixedNode, sum, entry.getNodes(), position);
			} else {
				applyEntryForce(fixedNode, sum, entry, position);
			}
		}
	}

	private void applyEntryForce (
			LayoutNode fixedNode, Point3d sum, GridEntry entry,
			Point3d position) {

		// An entry with weight 0 adds nothing.
		if (entry.getWeight() == 0) {
			return;
		}

		double dx = position.getX() - entry.getCenterX();
		double dy = position.getY() - entry.getCenterY();
		double dz = position.getZ() - entry.getCenterZ();

		// The entry counts as a body of radius 15.0, and its weight multiplies the force.
		applyDisplacement(
			dx, dy, dz,
			15.0, 
			entry.getWeight(), fixedNode, sum);
	}


	/** 
	 * Fetch node state from current state.
	 */
	LayoutNode getNodeOf (GraphNode key) {
		return currentState.getNodeState(key);
	}
	
	/**
	 * Implementation specific method to apply forces.
	 *
	 * @param node Node the forces act on
	 * @param context Force context
	 * @param sum All applied forces so far.
	 */
	protected abstract void applyNodeForces (
		LayoutNode node, ForceContext context,
		Point3d sum);

}
