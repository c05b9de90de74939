/*
 * Declares what a layout engine offers the force code: scheduling work through runLater, adding
 * and removing node states, asking whether it is running or frozen, and writing per-node values
 * such as coordinates, mass, size, depth, bounds and per-edge length. Nodes can also be locked,
 * and node views and mutable node states can be looked up in a NodeStore by an id object.
 */
package layout.force;

import graphlib.base.Edge;
import graphlib.base.Node;

public interface LayoutEngine 
{
    public abstract void runLater(final Runnable runnable);

	public abstract void addNode(final ForceState nodeState);

    public abstract boolean isRunning();

	public abstract void removeNode(final ForceState nodeState);

	public abstract boolean isFrozen();

	public abstract void setEdgeLength(final Edge edge, final double value);
	
	public abstract void setNodeX(final Node node, final double x);
	
	public abstract void setNodeY(final Node node, final double y);
	
	public abstract void setNodeZ(final Node node, final double z);
	
	public abstract void setNodeMass(final Node node, final double mass);
	
	public abstract void setNodeSize(final Node node, final double size);
	public abstract void setNodeDepth(final Node node, final double depth);
	
	public abstract void setNodePosition(final Node node, final Point3d position);
	
	public abstract void setNodeBounds(final Node node, final double width,
			final double height);

	public abstract void lockNode(final Node node);
	
	public abstract NodeView findNodeView(final NodeStore nodeStore, final Object id);
	
	public abstract MutableNode findNodeState(final NodeStore nodeStore,
										   final Object id);
}
