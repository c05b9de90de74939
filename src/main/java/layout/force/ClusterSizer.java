/*
 * Prepares grouped graphs for the force layout: it publishes a Grouping and the list of all group
 * descendants in the ForceFactory, marks group nodes and parents on the layout nodes, and sizes
 * each group node from its children. NeighbourAttraction reads the Grouping stored here.
 */
package layout.force;

import graph.base.ListCell;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.LayoutGraph;
import graph.layout.grouping.Grouping;

final class ClusterSizer implements LayoutListener {
    private final LayoutContext factory;

    ClusterSizer(final LayoutContext factory_) {
        factory = factory_;
    }

    public void update(final ForceContext context, final NodeContext state) {
        final LayoutGraph theGraph;
        final Grouping grouping;

        // Cleared first, so an ungrouped graph leaves both null and later readers see no grouping.
        LayoutContext.setGrouping(factory, null);
        LayoutContext.setGroupOrder(factory, null);

        theGraph = state.getGraph();

        if (!Grouping.isGrouped(theGraph)) {
            return;
        }

        grouping = new Grouping(theGraph);

        LayoutContext.setGrouping(factory, grouping);

        for (NodeCursor it = theGraph.nodes(); it.ok(); it.next()) {
            final GraphNode n = it.node();
            final MutableNode ln = state.getMutableNode(n);
            if (grouping.isGroupNode(n)) {
                ln.setGroupNode(true);
            }
            // Nodes directly under the root get no parent set.
            if (grouping.getParent(n) != grouping.getRoot()) {
                ln.setParent(state.getLayoutNode(grouping.getParent(n)));
            }

        }

        // groupNodes holds every descendant of the root, group or not; the loop below filters it.
        LayoutContext.setGroupOrder(factory, grouping.getDescendants(grouping.getRoot()));

        final double avgSpacing = context.getHorizontalSpacing() * 0.5 + context.getVerticalSpacing() * 0.5;

        // process the group nodes from the last to the first
        for (ListCell it = LayoutContext.getGroupOrder(factory).lastCell(); it != null; it = it.pred()) {
            final GraphNode n = (GraphNode) it.getInfo();
            // Locked group nodes keep their size.
            if (!grouping.isGroupNode(n) ||
                    state.getLayoutNode(n).isLocked()) {
                continue;
            }

            final NodeList children = grouping.getChildren(n);
            double avgNodeRadius = 0;

            double minX = Double.MAX_VALUE;
            double minY = Double.MAX_VALUE;
            double minZ = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            double maxY = -Double.MAX_VALUE;
            double maxZ = -Double.MAX_VALUE;

            // accumulate the squared radii and the bounds of the member nodes
            for (ListCell inner = children.firstCell(); inner != null; inner = inner.succ()) {
                final LayoutNode ln = state.getLayoutNode(inner.getInfo());
                final double r = ln.getRadius();
                // Children are read as they are now, so a child group's radius reflects this loop
                // only if that child was processed earlier in the backward walk.
                avgNodeRadius += r * r * 3;


                final double nx = ln.getX();
                final double ny = ln.getY();
                final double nz = ln.getZ();
                final double nr = ln.getRadius();
                minX = Math.min(minX, nx - nr);
                maxX = Math.max(maxX,  nx + nr);
                minY = Math.min(minY, ny - nr);
                maxY = Math.max(maxY,  ny + nr);
                minZ = Math.min(minZ, nz - nr);
                maxZ = Math.max(maxZ,  nz + nr);
            }

            // derive the group radius from the member radii and the spacing
            avgNodeRadius = Math.sqrt((avgNodeRadius / (1 + children.size()))) + avgSpacing * 0.9;
            final double avgChildDistance = ((Math.sqrt(avgNodeRadius * avgNodeRadius * children.size()) * 0.5) + avgSpacing);

            final MutableNode outer = state.getMutableNode(n);
            outer.setRadius(avgChildDistance * 0.9);
            // The bounds radius is half the largest extent of the children's bounding cube, at
            // least 50; a group without children keeps the untouched extremes, whose difference is
            // negative, so it gets 50.
            outer.setBoundsRadius(Math.max(50f,
                Math.max(Math.max(
                    (maxX-minX) / 2,
                    (maxY-minY) / 2),
                    (maxZ-minZ) / 2)));
        }
    }
}
