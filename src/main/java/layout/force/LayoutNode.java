/*
 * Read-only view of a node in the simulation. It exposes the position and its coordinates, mass,
 * charge, energy, velocity, inertia, radius, size, left and top bounds, the parent link, state
 * flags and the underlying graph node.
 */
package layout.force;

import graph.base.GraphNode;

public interface LayoutNode
{
	public Point3d getPosition();

	public double getX();
	
	public double getY();
	
	public double getZ();
	
	public double getMass();

    public double getCharge();

    public double getEnergy();
	
	public Point3d getVelocity();
	
	public double getInertia();

	public double getRadius();
	
	public double getSize();

    public double getLeft();

    public double getTop();

    public GraphNode getNode();

	public boolean isFixed();

	public LayoutNode getParent();
	
	public double getHeat();
	
	public double getStiffness();
	
	public boolean isSelected();
	
	public boolean isInactive();
	
	public boolean isHidden();
	
	public boolean isMarked();

	public boolean isVisible();

	public double getWidth();

	public double getHeight();

	default GraphNode getKey() {
		return getNode();
	}

	/**
	 * The parent of the node: group membership is the only neighbourhood the forces follow.
	 */
	default LayoutNode getNeighbor() {
		return getParent();
	}

	default boolean isColumnBorder() {
		return isHidden();
	}

	default boolean isRowBorder() {
		return isVisible();
	}

	default boolean isLocked() {
		return isInactive();
	}

	default double getWeight() {
		return getCharge();
	}
}
