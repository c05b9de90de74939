/*
 * Declares what a layout engine offers the force code: scheduling work through runLater, adding
 * and removing node states, asking whether it is running or frozen, and writing per-node values
 * such as coordinates, mass, size, depth, bounds and per-edge length. Nodes can also be locked,
 * and node views and mutable node states can be looked up in a NodeContext by an id object.
 */
package layout.force;

import graph.base.Edge;
import graph.base.GraphNode;

public interface LayoutEngine 
{
    public abstract void runLater(final Runnable runnable);

	public abstract void addNode(final MutableNode nodeState);

    public abstract boolean isRunning();

	public abstract void removeNode(final MutableNode nodeState);

	public abstract boolean isFrozen();

	public abstract void setEdgeLength(final Edge edge, final double value);
	
	public abstract void setNodeX(final GraphNode node, final double x);
	
	public abstract void setNodeY(final GraphNode node, final double y);
	
	public abstract void setNodeZ(final GraphNode node, final double z);
	
	public abstract void setNodeMass(final GraphNode node, final double mass);
	
	public abstract void setNodeSize(final GraphNode node, final double size);
	public abstract void setNodeDepth(final GraphNode node, final double depth);
	
	public abstract void setNodePosition(final GraphNode node, final Point3d position);
	
	public abstract void setNodeBounds(final GraphNode node, final double width,
			final double height);

	public abstract void lockNode(final GraphNode node);
	
	public abstract NodeView findNodeView(final NodeContext nodeStore, final Object id);
	
	public abstract MutableNode findNodeState(final NodeContext nodeStore,
										   final Object id);
}
