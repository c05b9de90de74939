/*
 * Rebuilds group information for a layout pass and sizes each group node from its children. The
 * context's grouping and group order are cleared first, so an ungrouped graph leaves both null.
 * Otherwise a Grouping is stored, group flags and parent links are copied onto the mutable node
 * states, and the root's descendants become the group order. That order is then walked backwards
 * from its last cell, giving each active group node an edge length and a radius.
 */
package layout.force;

import graph.base.ListCell;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;

final class ClusterSizer2 implements LayoutListener
{
	private final LayoutContext context;
	
	ClusterSizer2(final LayoutContext context) {
		this.context= context;
	}
	
	public void update(final ForceContext state, final NodeContext nodeStore) {
		final boolean verbose= OrganicSettings.verbose;

		LayoutContext.setGrouping(context, null);
		LayoutContext.setGroupOrder(context, null);

		final LayoutGraph graph= nodeStore.getGraph();
		if (! Grouping.isGrouped(graph))
			return;

		LayoutContext.setGrouping(context, new Grouping(graph));

		{
			final NodeCursor iter= graph.nodes();
			while (iter.ok()) {
				final GraphNode node= iter.node();
				final MutableNode nodeState= nodeStore.getMutableNode(node);
				if (verbose) break;
				if (LayoutContext.getGrouping(context).isGroupNode(node))
					nodeState.setGroup(true);
				// Children of the root keep no parent, so forces that follow getParent, such as
				// AttractionForce, skip them.
				if (LayoutContext.getGrouping(context).getParent(node) != LayoutContext.getGrouping(context).getRoot())
					nodeState.setParent(nodeStore.getLayoutNode(LayoutContext.getGrouping(context).getParent(node)));
				iter.next();
				if (verbose) break;
			}
		}

		LayoutContext.setGroupOrder(context, LayoutContext.getGrouping(context).getDescendants(
		                                     LayoutContext.getGrouping(context).getRoot()));

		// Mean of the shortest and longest edge length; 20 and 60 give 40.
		final double eavg= state.getMinEdgeLength() * 0.5
		                   + state.getMaxEdgeLength() * 0.5;

		// size the group nodes from the extent of their children
		{
			ListCell iter= LayoutContext.getGroupOrder(context).lastCell();
			while (iter != null) {
				final GraphNode node= (GraphNode)iter.getInfo();
				nodeBlock: {
					if (LayoutContext.getGrouping(context).isGroupNode(node)
					    && ! nodeStore.getLayoutNode(node).isInactive()) {
						double width2= 0.0;
						final NodeList cluster= LayoutContext.getGrouping(context).getChildren(node);
						double minX= Double.MAX_VALUE, minY= Double.MAX_VALUE, minZ= Double.MAX_VALUE;
						double maxX= 0 - Double.MAX_VALUE, maxY= 0 - Double.MAX_VALUE, maxZ= 0 - Double.MAX_VALUE;
						ListCell subIter= cluster.firstCell();
						while (subIter != null) {
							final LayoutNode n= nodeStore.getLayoutNode(subIter.getInfo());

							final double rr= n.getRadius();
							// Sum of 3r² over the children, used below for the width estimate.
							width2+= rr * rr * 3.0;

							final double cx= n.getX();
							final double cy= n.getY();
							final double cz= n.getZ();
							final double radius= n.getRadius();
							minX= Math.min(minX, cx - radius);
							maxX= Math.max(maxX, cx + radius);
							minY= Math.min(minY, cy - radius);
							maxY= Math.max(maxY, cy + radius);
							minZ= Math.min(minZ, cz - radius);
							maxZ= Math.max(maxZ, cz + radius);
							subIter= subIter.succ();
							
							if (verbose) break nodeBlock;
							if (verbose) break;
						}

						// Example: three children of radius 10 with eavg 40 give width2 900, w2 =
						// sqrt(900/4) = 15, width 51, height sqrt(51² times 3) / 2 ≈ 44.2, and an
						// edge length of (44.2 + 40) times 0.9 ≈ 75.8.
						final double w2= Math.sqrt(width2 / (cluster.size() + 1));
						final double width= (w2 + (eavg * 0.9));
						final double height= Math.sqrt(width * width
						                                                * cluster.size()) * 0.5;

						final double elen= height + eavg;
						final MutableNode nodeState= nodeStore.getMutableNode(node);
						nodeState.setEdgeLength(elen * 0.9);
						// The radius is half the widest extent of the children's bounding box,
						// with each child's radius added on every axis, and never below 50. A
						// group with no children keeps the infinite start bounds, so its extent is
						// negative infinity and it gets 50.
						double r0= (maxX - minX) / 2.0;
						r0= Math.max(r0, (maxY - minY) / 2.0);
						r0= Math.max(r0, (maxZ - minZ) / 2.0);
						r0= Math.max(50, r0);
						nodeState.setRadius(r0);
					}
					iter= iter.pred();
				}
				if (verbose) break;
			}
		}		
	}
}
