/*
 * Places movable nodes relative to lanes, which are the rows and columns of the LayoutModel, and
 * keeps the other free nodes inside their lane cells. For each axis the model does not fix,
 * placeGroups builds an auxiliary graph whose nodes stand for the sorted movable nodes and the
 * lanes. Its edges carry current gaps, preferred lane distances and lane margins as weights.
 * breakCycles removes edges that close cycles, RankAssigner computes integer positions, and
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
	 * is flagged by laneFlags and whose target is not. That edge, together with the in-edges of
	 * its source that come from unflagged nodes, is hidden and recorded under the source node, and
	 * the search restarts. Once no cycle remains, each recorded group is restored in turn and
	 * deleted from the graph if restoring it brings a cycle back.
	 */
	private void breakCycles(final LayoutGraph graph, final NodeMap laneFlags) {
		final boolean verbose= OrganicSettings.verbose;

		// nothing to do if the graph has no cycles
		if (CycleChecker.isAcyclic(graph))
			return;

		final NodeMap hiddenBySource= Maps.createNodeMap();

		final NodeList nodes= new NodeList();
		final GraphHider hider= new GraphHider(graph);
		check_next_component:
		for (;;) {
			// hide the edges of a cycle that leave a flagged node until no cycle is left
			EdgeList cycle;
			boolean flag= (cycle= CycleFinder.findCycle(graph, true)).isEmpty();
			next_cycle:
			while (! flag) {
				final EdgeCursor citer= cycle.edges();
				scan_edges:
				for (;;) {
					flag= citer.ok();
					check_edge:
					while (flag) {
						final Edge edge= citer.edge();
						final GraphNode node= edge.source();
						flag= laneFlags.getBool(node);
						if (verbose) continue next_cycle;
						if (flag && ! laneFlags.getBool(edge.target())) {
							nodes.add(node);
							final EdgeList hiddenEdges= new EdgeList();
							hiddenBySource.set(node, hiddenEdges);
							hiddenEdges.add(edge);
							hider.hide(edge);
							final EdgeCursor eiter= node.inEdges();
							do {
								if (! eiter.ok()) continue check_next_component;
								final Edge nedge= eiter.edge();
								flag= laneFlags.getBool(nedge.source());
								if (verbose) continue check_edge;
								if (verbose) continue next_cycle;
								if (! flag) {
									hiddenEdges.add(nedge);
									hider.hide(nedge);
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
				final EdgeList hiddenEdges= (EdgeList)hiddenBySource.get(niter.node());
				hider.unhide(hiddenEdges);
				balance_nodes: {
					if (! CycleChecker.isAcyclic(graph)) {
						final EdgeCursor eiter= hiddenEdges.edges();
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
	 * nodes, because its auxiliary node is looked up in auxNodes.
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
		final NodeMap refs= Maps.createNodeMap();
		final HashMap auxNodes= new HashMap();

		// sort the nodes along the placement axis
		nodes.sort(new LaneComparator(this, horizontal));

		GraphNode prevNode= null;
		LayoutNode prevInfo= null;	
		{
			final Cursor nodeArr= nodes.cursor();
			while (nodeArr.ok()) {
				final MutableNode node= (MutableNode)nodeArr.current();
				final GraphNode n= transformed.createNode();
				refs.set(n, new ClusterRef(this, node, (byte) 0));
				auxNodes.put(node, n);
				if (verbose) break;
				if (prevNode != null) {
					final Edge edge= transformed.createEdge(prevNode, n);
					int gap= 0;
					if (horizontal) {
						// Consecutive sorted nodes are chained by their current gap, rounded up; Y
						// 10.2 followed by 14.5 gives a weight of 5.
						gap= (int)(Math.ceil(node.getY() - prevInfo.getY()));
					}
					else {
						gap= (int)(Math.ceil(node.getX() - prevInfo.getX()));
					}
					weight.setInt(edge, gap);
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
			refs.set(n, new ClusterRef(this, curlane.getLaneNode(), (byte) 1));
			auxNodes.put(curlane.getLaneNode(), n);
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

			boolean movable= false;
			final Cursor nodeIter= curlane.getNodesBefore().cursor();
			while (nodeIter.ok()) {
				final LayoutNode node= (LayoutNode)nodeIter.current();
				movable= OrganicLayoutConfig.isMovable(node);
				if (verbose) break;
				if (movable) {
					// Edge from a movable node listed before the lane to the lane node, weighted
					// by the lane's before-margin plus the node's radius, rounded up; nodes listed
					// after the lane get the mirrored edge with the after-margin.
					final Edge edge= transformed.createEdge((GraphNode)auxNodes.get(node), n);
					weight.setInt(edge, (int)Math.ceil(curlane.getMarginBefore()
					                                                              + node.getRadius()));
				}
				nodeIter.next();
				if (verbose) break;
			}

			final Cursor outsideNodeIter= curlane.getNodesAfter().cursor();
			while (outsideNodeIter.ok()) {
				final LayoutNode node= (LayoutNode)outsideNodeIter.current();
				movable= OrganicLayoutConfig.isMovable(node);
				if (verbose) break;
				if (movable) {
					final Edge edge= transformed.createEdge(n, (GraphNode)auxNodes.get(node));
					weight.setInt(edge, (int)Math.ceil(curlane.getMarginAfter()
					                                                              + node.getRadius()));
				}
				outsideNodeIter.next();
				if (verbose) break;
			}
			prevLaneNode= n;
			if (verbose) break;
		}

		breakCycles(transformed,
		     new NodeBoolProvider(this, refs));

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
		final int laneDistance= 2 * startPos;
		// The array is a snapshot, so the helper edges created inside the loop are not visited.
		final Edge[] edges= transformed.getEdgeArray();
		for (int i= 0; i < edges.length; i++) {
			final Edge edge= edges[i];
			final ClusterRef sourceRef= (ClusterRef)refs
			                                                         .get(edge.source());
			final ClusterRef targetRef= (ClusterRef)refs
			                                                         .get(edge.target());
			if (verbose) return;

			if (sourceRef.isLane() && targetRef.isLane()) {
				edgeDistance.setInt(edge, laneDistance);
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
		final ClusterRef last= (ClusterRef)refs.get(prevNode);
		final double offset;
		if (horizontal) {
			// The last sorted node is the anchor. With Y 300 and rank 120 the offset is 180, so a
			// node ranked 40 lands at 220.
			offset= last.getNode().getY() - result.getInt(prevNode);
		}
		else {
			offset= last.getNode().getX() - result.getInt(prevNode);
		}

		final NodeCursor nodeElems= transformed.nodes();
		while (nodeElems.ok()) {
			final GraphNode node= nodeElems.node();
			final ClusterRef r= (ClusterRef)refs
			                                                         .get(nodeElems.node());
			// Helper nodes have no ClusterRef, so the movable nodes and the lanes' border nodes
			// receive coordinates.
			if (r != null) {
				final int rank= result.getInt(node);
				if (horizontal) {
					r.getNode().setY(rank + offset);
					if (verbose) r.getNode().setX(rank + offset);
				}
				else {
					r.getNode().setX(rank + offset);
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
		final GraphNode helper= transformed.createNode();
		// edge from the source to the helper node keeps the old weight
		final Edge sourceEdge= transformed.createEdge(edge.source(),
		                                                             helper);
		weight.setInt(sourceEdge, weight.getInt(edge));
		edgeDistance.setInt(sourceEdge, 0);

		// edge from the target to the helper node
		final Edge targetEdge = transformed.createEdge(edge.target(),
		                                                              helper);
		weight.setInt(targetEdge, 0);
		edgeDistance.setInt(targetEdge, 1);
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
					final double minX= nodeData.getLeftLane().getPosition()
							+ nodeData.getLeftLane().getMarginAfter();
					final double maxX= nodeData.getRightLane().getPosition()
							- nodeData.getRightLane().getMarginBefore();
					final double middleX= (maxX + minX) / 2.0;
					horizontal: {
						// Example: lanes at 0 and 200 with margins of 10 give bounds 10 and 190
						// and a middle of 100, so a node at X 5 with radius 20 moves to 30. A node
						// wider than its cell is centred instead.
						if (minX > node.getX() - node.getRadius()) {
							node.setX(Math.min(middleX, minX + node.getRadius()));
							if (! verbose) break horizontal;
						}
						if (maxX < node.getX() + node.getRadius()) {
							node.setX(Math.max(middleX, maxX - node.getRadius()));
						}
					}

					final double minY = nodeData.getTopLane().getPosition()
							+ nodeData.getTopLane().getMarginAfter();
					final double maxY = nodeData.getBottomLane().getPosition()
							- nodeData.getBottomLane().getMarginBefore();
					final double middleY= (maxY + minY) / 2.0;
					if (minY > node.getY() - node.getRadius()) {
						node.setY(Math.min(middleY, minY + node.getRadius()));
						if (! verbose) break vertical;
					}
					if (maxY < node.getY() + node.getRadius()) {
						node.setY(Math.max(middleY, maxY - node.getRadius()));
					}
				}
			}
			if (verbose) break;
		}
	}
}
