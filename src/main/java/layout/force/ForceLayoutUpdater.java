/*
 * Places movable nodes relative to lanes, which are the rows and columns of the LayoutModel, and
 * keeps the other free nodes inside their lane cells. For each axis the model does not fix,
 * placeGroups builds an auxiliary graph whose nodes stand for the sorted movable nodes and the
 * lanes. Its edges carry current gaps, preferred lane distances and lane margins as weights.
 * balanceComponents removes edges that close cycles, RankAssigner computes integer positions, and
 * these are shifted and written back to the nodes and lanes. clampToLanes then handles the nodes
 * that are unfixed, unlocked and not movable.
 */
package layout.force;

import java.util.HashMap;

import graph.algo.CycleChecker;
import graph.algo.CycleFinder;
import graph.algo.GraphChecker;
import graph.algo.RankAssigner;
import graph.base.Cursor;
import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.util.GraphHider;
import graph.util.Maps;

final class ForceLayoutUpdater implements LayoutListener
{
	private final LayoutModel model;
	
	ForceLayoutUpdater(final LayoutModel model) {
		this.model= model;
	}
	
	/**
	 * Breaks cycles in the auxiliary graph. Each cycle found is scanned for an edge whose source
	 * is flagged by components and whose target is not. That edge, together with the in-edges of
	 * its source that come from unflagged nodes, is hidden and recorded under the source node, and
	 * the search restarts. Once no cycle remains, each recorded group is restored in turn and
	 * deleted from the graph if restoring it brings a cycle back.
	 */
	private void balanceComponents(final LayoutGraph graph, final NodeMap components) {
		final boolean verbose= OrganicSettings.verbose;

		// nothing to do if the graph has no cycles
		if (CycleChecker.isAcyclic(graph))
			return;

		final NodeMap component2node= Maps.createNodeMap();

		final NodeList nodes= new NodeList();
		final GraphHider componentBuilder= new GraphHider(graph);
		check_next_component:
		for (;;) {
			// hide the edges of a cycle that leave a flagged node until no cycle is left
			EdgeList comps;
			boolean flag= (comps= CycleFinder.findCycle(graph, true)).isEmpty();
			next_cycle:
			while (! flag) {
				final EdgeCursor citer= comps.edges();
				scan_edges:
				for (;;) {
					flag= citer.ok();
					check_edge:
					while (flag) {
						final Edge edge= citer.edge();
						final GraphNode node= edge.source();
						flag= components.getBool(node);
						if (verbose) continue next_cycle;
						if (flag && ! components.getBool(edge.target())) {
							nodes.add(node);
							final EdgeList tree= new EdgeList();
							component2node.set(node, tree);
							tree.add(edge);
							componentBuilder.hide(edge);
							final EdgeCursor eiter= node.inEdges();
							do {
								if (! eiter.ok()) continue check_next_component;
								final Edge nedge= eiter.edge();
								flag= components.getBool(nedge.source());
								if (verbose) continue check_edge;
								if (verbose) continue next_cycle;
								if (! flag) {
									tree.add(nedge);
									componentBuilder.hide(nedge);
								}
								eiter.next();
							} while (! verbose);
						}
						citer.next();
						if (verbose) break scan_edges;
						continue scan_edges;
					}
					continue check_next_component;
				}
				break;
			}

			// restore the hidden edges and remove them if the graph still has cycles
			final NodeCursor niter= nodes.nodes();
			while (niter.ok()) {
				final EdgeList tree= (EdgeList)component2node.get(niter.node());
				componentBuilder.unhide(tree);
				balance_nodes: {
					if (! CycleChecker.isAcyclic(graph)) {
						final EdgeCursor eiter= tree.edges();
						do {
							if (! eiter.ok()) break;
							graph.removeEdge(eiter.edge());
							eiter.next();
							if (verbose) break balance_nodes;
						} while (! verbose);
					}
					niter.next();
				}
				if (verbose) break;
			}
			return;
		}
	}

	/**
	 * Positions the movable nodes along one axis: Y when horizontal is set, using the rows, and X
	 * otherwise, using the columns. Every movable node listed before or after a lane must be in
	 * nodes, because its auxiliary node is looked up in node2component.
	 */
	private void placeGroups(final LayoutGraph graph,
	                         final NodeList nodes, final boolean horizontal) {
		final boolean verbose= OrganicSettings.verbose;

		// With no movable nodes, the lanes are simply laid out from 0 by their spacings.
		if (nodes.isEmpty()) {
			placeLanes(graph, horizontal, 0.0);
			if (! verbose) return;
		}

		final LayoutGraph transformed= new LayoutGraph();
		final NodeMap weight= Maps.createEdgeMap();
		final NodeMap component2node= Maps.createNodeMap();
		final HashMap node2component= new HashMap();

		// sort the nodes along the placement axis
		nodes.sort(new LaneComparator(this, horizontal));

		GraphNode prevNode= null;
		LayoutNode prevInfo= null;	
		{
			final Cursor nodeArr= nodes.cursor();
			while (nodeArr.ok()) {
				final MutableNode node= (MutableNode)nodeArr.current();
				final GraphNode n= transformed.createNode();
				component2node.set(n, new ClusterRef(this, node, (byte) 0));
				node2component.put(node, n);
				if (verbose) break;
				if (prevNode != null) {
					final Edge edge= transformed.createEdge(prevNode, n);
					int xd= 0;
					if (horizontal) {
						// Consecutive sorted nodes are chained by their current gap, rounded up; Y
						// 10.2 followed by 14.5 gives a weight of 5.
						xd= (int)(Math.ceil(node.getY() - prevInfo.getY()));
					}
					else {
						xd= (int)(Math.ceil(node.getX() - prevInfo.getX()));
					}
					weight.setInt(edge, xd);
				}
				prevInfo= node;
				prevNode= n;
				nodeArr.next();
				if (verbose) break;
			}
		}

		int startPos = 0;
		GraphNode prevLaneNode= null;
		final Lane[] lanes= horizontal ? LayoutModel.getRows(model) : (Lane[])LayoutModel.getColumns(model);
		for (int lane= 0; lane < lanes.length; lane++) {
			final Lane curlane= lanes[lane];
			final GraphNode n= transformed.createNode();
			component2node.set(n, new ClusterRef(this, curlane.getLaneNode(), (byte) 1));
			node2component.put(curlane.getLaneNode(), n);
			if (verbose) return;
			if (lane > 0) {
				final Edge edge= transformed.createEdge(prevLaneNode, n);
				// Adjacent lanes are linked by the preferred distance between them, and startPos
				// sums these distances; 100 and 150 give 250.
				final double preferredDistance= LayoutModel.getPreferredDistance(model, lane - 1, horizontal);
				final int dist= (int)Math.ceil(preferredDistance);
				weight.setInt(edge, dist);
				startPos += dist; 
			}

			boolean activeNavigable= false;
			final Cursor nodeIter= curlane.getNodesBefore().cursor();
			while (nodeIter.ok()) {
				final LayoutNode node= (LayoutNode)nodeIter.current();
				activeNavigable= OrganicLayoutConfig.isMovable(node);
				if (verbose) break;
				if (activeNavigable) {
					// Edge from a movable node listed before the lane to the lane node, weighted
					// by the lane's before-margin plus the node's radius, rounded up; nodes listed
					// after the lane get the mirrored edge with the after-margin.
					final Edge edge= transformed.createEdge((GraphNode)node2component.get(node), n);
					weight.setInt(edge, (int)Math.ceil(curlane.getMarginBefore()
					                                                              + node.getRadius()));
				}
				nodeIter.next();
				if (verbose) break;
			}

			final Cursor outsideNodeIter= curlane.getNodesAfter().cursor();
			while (outsideNodeIter.ok()) {
				final LayoutNode node= (LayoutNode)outsideNodeIter.current();
				activeNavigable= OrganicLayoutConfig.isMovable(node);
				if (verbose) break;
				if (activeNavigable) {
					final Edge edge= transformed.createEdge(n, (GraphNode)node2component.get(node));
					weight.setInt(edge, (int)Math.ceil(curlane.getMarginAfter()
					                                                              + node.getRadius()));
				}
				outsideNodeIter.next();
				if (verbose) break;
			}
			prevLaneNode= n;
			if (verbose) break;
		}

		balanceComponents(transformed,
		     new NodeBoolProvider(this, component2node));

		// If cycle removal left the auxiliary graph disconnected, the lanes are laid out from the
		// first sorted node's top or left edge instead, and no movable node is repositioned.
		if (! GraphChecker.isConnected(transformed)) {
			final LayoutNode firstNode= (LayoutNode)nodes.first();
			placeLanes(graph, horizontal,
			         horizontal ? firstNode.getTop() : firstNode.getLeft());
			return;
		}

		final NodeMap edgeDistance= Maps.createEdgeMap();
		// Lane-to-lane edges get a distance of twice the summed lane spacing. Every other edge is
		// routed through a helper node by addLaneConstraint, and the edge itself is neutralised
		// with weight and distance 0.
		final int vertexSize_2= 2 * startPos;
		// The array is a snapshot, so the helper edges created inside the loop are not visited.
		final Edge[] edges= transformed.getEdgeArray();
		for (int i= 0; i < edges.length; i++) {
			final Edge edge= edges[i];
			final ClusterRef cr_s= (ClusterRef)component2node
			                                                         .get(edge.source());
			final ClusterRef cr_t= (ClusterRef)component2node
			                                                         .get(edge.target());
			if (verbose) return;

			if (cr_s.isLane() && cr_t.isLane()) {
				edgeDistance.setInt(edge, vertexSize_2);
				if (verbose) {
					addLaneConstraint(transformed, edge, weight, edgeDistance);
					weight.setInt(edge, 0);
					edgeDistance.setInt(edge, 0);
				}
			}
			else {
				addLaneConstraint(transformed, edge, weight, edgeDistance);
				weight.setInt(edge, 0);
				edgeDistance.setInt(edge, 0);
			}
			if (verbose) break;
		}

		final NodeMap result= Maps.createNodeMap();
		RankAssigner.assignRanks(
		    transformed, result, edgeDistance, weight);
		// translate the computed positions so that the last sorted node keeps its place
		final ClusterRef first= (ClusterRef)component2node.get(prevNode);
		final double orgMax;
		if (horizontal) {
			// The last sorted node is the anchor. With Y 300 and rank 120 the offset is 180, so a
			// node ranked 40 lands at 220.
			orgMax= first.getNode().getY() - result.getInt(prevNode);
		}
		else {
			orgMax= first.getNode().getX() - result.getInt(prevNode);
		}

		final NodeCursor nodeElems= transformed.nodes();
		while (nodeElems.ok()) {
			final GraphNode node= nodeElems.node();
			final ClusterRef r= (ClusterRef)component2node
			                                                         .get(nodeElems.node());
			// Helper nodes have no ClusterRef, so the movable nodes and the lanes' border nodes
			// receive coordinates.
			if (r != null) {
				final int resX= result.getInt(node);
				if (horizontal) {
					r.getNode().setY(resX + orgMax);
					if (verbose) r.getNode().setX(resX + orgMax);
				}
				else {
					r.getNode().setX(resX + orgMax);
				}
			}
			nodeElems.next();
			if (verbose) break;
		}
	}

	/**
	 * Replaces a direct constraint with a helper node reached from both ends. The edge from the
	 * source carries the original weight with distance 0, and the edge from the target carries
	 * weight 0 with distance 1. The caller zeroes the original edge afterwards.
	 */
	private void addLaneConstraint(final LayoutGraph transformed,
	                               final Edge edge, final NodeMap weight, final NodeMap edgeDistance) {
		final GraphNode lane= transformed.createNode();
		// edge from the source to the helper node keeps the old weight
		final Edge edgeToLane_s= transformed.createEdge(edge.source(),
		                                                             lane);
		weight.setInt(edgeToLane_s, weight.getInt(edge));
		edgeDistance.setInt(edgeToLane_s, 0);

		// edge from the target to the helper node
		final Edge edgeToLane_t = transformed.createEdge(edge.target(),
		                                                              lane);
		weight.setInt(edgeToLane_t, 0);
		edgeDistance.setInt(edgeToLane_t, 1);
	}

	/**
	 * Does nothing when there are no lanes. X is placed before Y, each only when the model does
	 * not fix that axis. Both calls share one list of movable nodes, which placeGroups re-sorts in
	 * place for its axis. Clamping runs last, over nodes that placeGroups never positions.
	 */
	public void update(final ForceContext state, final NodeContext nodeStore) {
		// nothing to do if there were no lanes defined
		if (LayoutModel.getLanes(model) == null)
			return;

		final LayoutGraph graph= state.getContext().getGraph();
		final NodeList nodes= collectMovable(nodeStore);

		if (! LayoutModel.isXFixed(model))
			placeGroups(graph, nodes, false);

		if (! LayoutModel.isYFixed(model)) {
			placeGroups(graph, nodes, true);
		}

		clampToLanes(nodeStore);
	}

	/**
	 * Lays the lanes out one after another from currentPosition. Each position is stored on the
	 * lane, and the lane node moves to (0, position) for rows or (position, 0) for columns.
	 * Example: start 0 with spacings 100 and 150 gives 0, 100 and 250.
	 */
	private void placeLanes(final LayoutGraph graph,
	                        final boolean horizontal, double currentPosition) {
		final boolean verbose= OrganicSettings.verbose;

		final Lane lanes[]= horizontal ? LayoutModel.getRows(model) : (Lane[])LayoutModel.getColumns(model);

		for (int i= 0; i < lanes.length; i++) {
			final Lane currentLane= lanes[i];
			currentLane.setPosition(currentPosition);
			if (horizontal) {
				graph.setLocation(currentLane.getLaneNode().getNode(), 0.0,
				                 currentPosition);
				if (verbose) graph.setLocation(currentLane.getLaneNode()
				                                                         .getNode(), currentPosition, 0.0);
			}
			else {
				graph.setLocation(currentLane.getLaneNode().getNode(),
				                 currentPosition, 0.0);
			}
			currentPosition += LayoutModel.spacingOf(model, i, horizontal);
			if (verbose) break;
		}
	}

	/**
	 * Collects the movable node states in the graph's node order; placeGroups only ever positions
	 * these.
	 */
	private NodeList collectMovable(final NodeContext nodeStore) {
		final boolean verbose= OrganicSettings.verbose;

		final NodeList nodes= new NodeList();

		for (final NodeCursor ni= nodeStore.getGraph().nodes(); ni.ok(); ni
		                        .next()) {
			final MutableNode node= nodeStore.getMutableNode(ni.node());
			if (OrganicLayoutConfig.isMovable(node))
				nodes.add(node);
			if (verbose) break;
		}

		return nodes;
	}
	
	/**
	 * Keeps each unfixed, unlocked, non-movable node inside the cell bounded by its four lanes,
	 * inset by their margins. On each axis only one side is corrected: the near side is checked
	 * first, and the far side only when the near side needed no change.
	 */
	public void clampToLanes(final NodeContext nodeStore) {
		final boolean verbose= OrganicSettings.verbose;
		
		for (final NodeCursor niter= nodeStore.getGraph().nodes(); niter.ok(); niter
				.next()) {
			final MutableNode node= nodeStore.getMutableNode(niter.node());
			vertical: {
				if (! node.isFixed() && ! OrganicLayoutConfig.isLocked(node)
				    && ! OrganicLayoutConfig.isMovable(node)) {
					final PathSegment nodeData= model.getLaneCell(node);

					// keep the node between the bounding lanes
					final double uy= nodeData.getLeftLane().getPosition()
							+ nodeData.getLeftLane().getMarginAfter();
					final double ly= nodeData.getRightLane().getPosition()
							- nodeData.getRightLane().getMarginBefore();
					final double middl= (ly + uy) / 2.0;
					horizontal: {
						// Example: lanes at 0 and 200 with margins of 10 give bounds 10 and 190
						// and a middle of 100, so a node at X 5 with radius 20 moves to 30. A node
						// wider than its cell is centred instead.
						if (uy > node.getX() - node.getRadius()) {
							node.setX(Math.min(middl, uy + node.getRadius()));
							if (! verbose) break horizontal;
						}
						if (ly < node.getX() + node.getRadius()) {
							node.setX(Math.max(middl, ly - node.getRadius()));
						}
					}

					final double rx = nodeData.getTopLane().getPosition()
							+ nodeData.getTopLane().getMarginAfter();
					final double lx = nodeData.getBottomLane().getPosition()
							- nodeData.getBottomLane().getMarginBefore();
					final double middle= (lx + rx) / 2.0;
					if (rx > node.getY() - node.getRadius()) {
						node.setY(Math.min(middle, rx + node.getRadius()));
						if (! verbose) break vertical;
					}
					if (lx < node.getY() + node.getRadius()) {
						node.setY(Math.max(middle, lx - node.getRadius()));
					}
				}
			}
			if (verbose) break;
		}
	}
}
