/*
 * Groups edges that share a source or target group object at the same node into EdgeGroup cells
 * and steers routing so each cell's edges are routed together. When setContext finds a group
 * provider, every target-grouped edge is reversed. The port, end and group providers are then
 * replaced by adapters that read the saved originals with the ends exchanged, and grouped edges
 * get wrapped descriptors. For each partition, setGraph fixes cell widths and fixed way points,
 * and updatePartition and processPartition clone way points whose port interval moved.
 * finishPartition restores the originals and splits paths that start alike, and reset undoes the
 * reversals and providers.
 */
package lib.layout.router.orthogonal;

import graph.base.Cursor;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.NodeMap;
import graph.base.GraphNode;
import graph.base.NodeList;
import graph.layout.EdgeEndKeys;
import graph.layout.LayoutGraph;
import graph.layout.GroupingKeys;
import graph.layout.LayoutUtil;
import graph.util.Maps;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Every hook returns at once unless active, and the two clone caches live only while consecutive
 * current edges stay in equal cells.
 */
class PolylineRouterCore extends AbstractRouterStage {
	/**
	 * Maps each way point cloned in assignPortCandidates to the original it copies;
	 * propagateEdgeCosts writes intervals back through it.
	 */
	private final HashMap clonedToOriginal = new HashMap();
	/**
	 * Maps a path to the way points found in it that are keys of clonedToOriginal, so
	 * assignBendPoints can swap them back for their originals.
	 */
	private final HashMap clonesByPath = new HashMap();
	/**
	 * True for exactly the edges reversed in initializeSelection; the adapters swap ends for these
	 * edges and restoreSavedMaps reverses them back.
	 */
	private NodeMap selectedEdges;
	
	/**
	 * Cell of the previous and of the current edge, compared in updatePartition to decide whether
	 * the caches survive.
	 */
	private EdgeGroup previousPartition;
	private EdgeGroup currentPartition;
	/**
	 * Set in setContext when a source or target group provider exists; when false every hook is
	 * skipped.
	 */
	private boolean active;
	/**
	 * Providers found before the adapters replaced them: savedSourcePortMap under SOURCE_PORT,
	 * savedTargetPortMap under TARGET_PORT, savedSourceEndMap under SOURCE_END, savedTargetEndMap
	 * under TARGET_END, and savedStartMap and savedTargetMap under the group keys. Null means the key
	 * had no provider, and restoreSavedMaps then removes the adapter instead.
	 */
	private NodeMap savedSourcePortMap;
	private NodeMap savedTargetPortMap;
	private NodeMap savedTargetEndMap;
	private NodeMap savedStartMap;
	private NodeMap savedTargetMap;
	private NodeMap savedEdgeLayoutDescriptors;
	private NodeMap savedSourceEndMap;

	/**
	 * Active only when at least one group provider is present; in that case initializeSelection
	 * rewrites the graph's providers and edge directions, which reset must later undo.
	 */
	protected void setContext(RoutingData dataProvider) {
		super.setContext(dataProvider);
		final LayoutGraph graph = dataProvider.getLayoutGraph();
		active = 
			graph.getDataProvider(GroupingKeys.SOURCE_GROUP) != null ||
			graph.getDataProvider(GroupingKeys.TARGET_GROUP) != null;
		if (active) {
			initializeSelection();
		}
	}
	
	/**
	 * restoreSavedMaps runs before super.reset because it reaches the graph through getGraph,
	 * which super.reset sets to null.
	 */
	protected void reset() {
		if (active) {
			restoreSavedMaps();
			clearCaches();
			previousPartition = null;
			currentPartition = null;
		}
		super.reset();
	}

	/**
	 * Classifies edges into cells, reverses the target-grouped ones, and only then captures and
	 * overwrites the providers, so the saved providers are the caller's own.
	 */
	private void initializeSelection() {
		final LayoutGraph graph = getGraph().getLayoutGraph();
		final NodeMap sourceMap = graph.getDataProvider(GroupingKeys.SOURCE_GROUP);
		final NodeMap targetMap = graph.getDataProvider(GroupingKeys.TARGET_GROUP);
		final NodeMap partitionMap = Maps.createEdgeMap();
		final HashMap partitionCells = new HashMap();	
		// Each grouped edge's cell is published under PARTITION_KEY, where setGraph,
		// updatePartition and collectPartitionEdges look it up.
		graph.addDataProvider(Flags.PARTITION_KEY, partitionMap);
		
		final EdgeList edgesToReverse = new EdgeList();
		
		for(Cursor ec = graph.edges(); ec.isValid(); ec.next()) {
			final Edge ce = ec.edge();
			EdgeGroup partitionCell = null;
			
			// Source grouping is tried first, so an edge sharing a group at both ends joins only
			// its source cell and is not reversed.
			if (sourceMap != null && sourceMap.get(ce) != null) {
				final Object group = sourceMap.get(ce);
				if (hasSharedGroup(ce, group, sourceMap, true)) {
					partitionCell = new EdgeGroup(
						ce.source(), group, false);
				}
			}

			if (partitionCell == null &&
				targetMap != null && targetMap.get(ce) != null) {
				final Object group = targetMap.get(ce);
				if (hasSharedGroup(ce, group, targetMap, false)) {
					partitionCell = new EdgeGroup(
						ce.target(), group, true);
					// Only target cells queue the edge for reversal; after reversal every edge of
					// any cell leaves the cell's node.
					edgesToReverse.add(ce);
				}
			}

			if (partitionCell != null) {
				// An equal cell already seen is reused, so every edge whose new cell compares
				// equal ends up in one shared instance.
				if (partitionCells.containsKey(partitionCell)) {
					partitionCell = (EdgeGroup) 
						partitionCells.get(partitionCell);
				} else { 
					partitionCells.put(partitionCell, partitionCell);
				}
				EdgeGroup.getEdges(partitionCell).add(ce);
				partitionMap.set(ce, partitionCell);
			}
		}

		// Reversal waits until all edges are classified because hasSharedGroup scans in- and
		// out-edges. Example: if e1 and e2 both enter t with group g and e1 were reversed at once,
		// e2's scan of t's in-edges would no longer find e1 and e2 would stay ungrouped.
		selectedEdges = Maps.createEdgeMap();
		for(Cursor c = edgesToReverse.edges(); c.isValid(); c.next()) {
			final Edge ce = c.edge();
			graph.reverseEdge(ce);
			LayoutUtil.reverse(graph.getLayout(ce));
			selectedEdges.setBool(ce, true);
		}
		
		// Kept so the adapters can read the original values and restoreSavedMaps can put them
		// back.
		savedSourcePortMap = graph.getDataProvider(GroupingKeys.SOURCE_PORT);	
		savedTargetPortMap = graph.getDataProvider(GroupingKeys.TARGET_PORT);
		savedSourceEndMap = graph.getDataProvider(EdgeEndKeys.SOURCE_END);
		savedTargetEndMap = graph.getDataProvider(EdgeEndKeys.TARGET_END);
		savedStartMap = 
			sourceMap;
		savedTargetMap = 
			targetMap;
		
		// From here on, lookups under these keys go through adapters that consult selectedEdges
		// and the saved providers above.
		graph.addDataProvider(GroupingKeys.SOURCE_PORT, new SourcePortAdapter(this));
		graph.addDataProvider(GroupingKeys.TARGET_PORT, new TargetPortAdapter(this));
		graph.addDataProvider(EdgeEndKeys.SOURCE_END, new SourceEndAdapter(this));
		// For reversed edges this adapter answers with the value saved under the source end,
		// otherwise with the saved target end; PrimaryDescriptorMap does the same for the groups.
		graph.addDataProvider(EdgeEndKeys.TARGET_END, new SecondaryDescriptorMap(this));
		graph.addDataProvider(GroupingKeys.SOURCE_GROUP, new SourceGroupAdapter(this));
		graph.addDataProvider(GroupingKeys.TARGET_GROUP, new PrimaryDescriptorMap(this));
		
		// Grouped edges get a ReversibleDescriptor told whether the edge was reversed; ungrouped
		// edges keep the router's own descriptor.
		final NodeMap descriptors = Maps.createEdgeMap();
		for(Cursor ec = graph.edges(); ec.isValid(); ec.next()) {
			final Edge ce = ec.edge();
			final EdgeDescriptor d = getGraph().getRouter().getDescriptor(ce);
			if (partitionMap.get(ce) != null) {
				descriptors.set(ce, new ReversibleDescriptor(this, d, 
					ce, selectedEdges.getBool(ce)));
			} else { 
				descriptors.set(ce, d);
			}
		}
		savedEdgeLayoutDescriptors = graph.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", descriptors);
	}

	/**
	 * True when another edge at the same end of ce (the out-edges of its source or the in-edges of
	 * its target) holds the very same group object, compared with == rather than equals. Example:
	 * out-edges e1, e2, e3 with groups g, g, h give true, true, false; a lone edge with a group is
	 * never grouped.
	 */
	private static boolean hasSharedGroup(Edge ce, Object group,
			NodeMap groups, boolean onSource) {
		final Cursor groupCursor = onSource ? 
			ce.source().outEdges() :
			ce.target().inEdges();
		for (; groupCursor.isValid(); groupCursor.next()) {
			final Edge candidate = groupCursor.edge();
			if (candidate != ce && 
				groups.get(candidate) == group) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each key gets its saved provider back, or loses its adapter if nothing was saved; this needs
	 * selectedEdges, which exists only when active.
	 */
	private void restoreSavedMaps() {
		final LayoutGraph graph = getGraph().getLayoutGraph();
		if (savedSourcePortMap != null) {
			graph.addDataProvider(GroupingKeys.SOURCE_PORT, savedSourcePortMap);
			savedSourcePortMap = null;
		} else {
			graph.removeDataProvider(GroupingKeys.SOURCE_PORT);
		}
		if (savedTargetPortMap != null) {
			graph.addDataProvider(GroupingKeys.TARGET_PORT, savedTargetPortMap);
			savedTargetPortMap = null;
		} else {
			graph.removeDataProvider(GroupingKeys.TARGET_PORT);
		}
		if (savedSourceEndMap != null) {
			graph.addDataProvider(EdgeEndKeys.SOURCE_END, 
				savedSourceEndMap);
			savedSourceEndMap = null;
		} else {
			graph.removeDataProvider(EdgeEndKeys.SOURCE_END);
		}
		if (savedTargetEndMap != null) {
			graph.addDataProvider(EdgeEndKeys.TARGET_END, 
				savedTargetEndMap);
			savedTargetEndMap = null;
		} else {
			graph.removeDataProvider(EdgeEndKeys.TARGET_END);
		}
		if (savedStartMap != null) {
			graph.addDataProvider(GroupingKeys.SOURCE_GROUP, savedStartMap);
			savedStartMap = null;
		} else {
			graph.removeDataProvider(GroupingKeys.SOURCE_GROUP);
		}
		if (savedTargetMap != null) {
			graph.addDataProvider(GroupingKeys.TARGET_GROUP, savedTargetMap);
			savedTargetMap = null;
		} else {
			graph.removeDataProvider(GroupingKeys.TARGET_GROUP);
		}
		if (savedEdgeLayoutDescriptors != null) {
			graph.addDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY", 
				savedEdgeLayoutDescriptors);
			savedEdgeLayoutDescriptors = null;
		} else {
			graph.removeDataProvider("y.layout.router.polyline.EdgeRouter.EDGE_LAYOUT_DESCRIPTOR_DPKEY");
		}
		// Flipped back together with its layout so the result keeps the original direction;
		// selectedEdges is still needed here and is cleared only afterwards.
		for(Cursor ec = graph.edges(); ec.isValid(); ec.next()) {
			final Edge ce = ec.edge();
			if (selectedEdges.getBool(ce)) {
				graph.reverseEdge(ce);
				LayoutUtil.reverse(graph.getLayout(ce));
			}
		}
		graph.removeDataProvider(Flags.PARTITION_KEY);
		selectedEdges = null;
	}
	
	/**
	 * For each cell touched by the partition, and only once per cell through EdgeGroup.isDone,
	 * sets the cell width and gathers the way points of edges whose routes are already fixed.
	 */
	protected void setGraph(PathSearchContext partition) {
		super.setGraph(partition);
		if (!active) {
			return;
		}
		
		final RoutingData dataProvider = getGraph();
		final LayoutGraph graph = dataProvider.getLayoutGraph();
		final NodeMap partitionMap = 
			graph.getDataProvider(Flags.PARTITION_KEY);
		
		if (partitionMap != null) {
			// done keeps each cell once even when several of its edges lie in the partition.
			final Set done = new HashSet();
			final List sets = new ArrayList(2);
			for (Cursor ec = partition.edges(); ec.isValid(); ec.next()) {
				final EdgeGroup pc = 
					(EdgeGroup) partitionMap.get(ec.edge());
				if (pc != null && done.add(pc)) {
					sets.add(pc);
				}
			}

			final EdgeDescriptor defaultDescriptor = 
				dataProvider.getRouter().getDefaultDescriptor();
			for (final Iterator it = sets.iterator(); it.hasNext(); ) {
				final EdgeGroup pc = (EdgeGroup) it.next();
				if (EdgeGroup.isDone(pc)) {
					continue;
				}
				
				// The width is the largest over the cell's edges, using the reversed width for
				// reversed edges; widths 2 and 5 give 5, and a cell with no edges keeps 0.
				double maxWidth = 0d;
				for(int index = 0; index < 
						EdgeGroup.getEdges(pc).size(); ++index) {				
					final Edge ce = (Edge) EdgeGroup.getEdges(pc).get(index);
					final boolean reversed = selectedEdges.getBool(ce);
					final EdgeDescriptor d = 
						(savedEdgeLayoutDescriptors != null) ? 
							(EdgeDescriptor) savedEdgeLayoutDescriptors.get(ce) : null;
					final EdgeDescriptor dd = (d != null) ? d :
						defaultDescriptor;
					maxWidth = Math.max(maxWidth, reversed ? 
						dd.getReversedWidth() : dd.getWidth());
				}
				EdgeGroup.setWidth(pc, maxWidth);
			
				for(int index = 0; index < EdgeGroup.getEdges(pc).size(); ++index) {
					final Edge ce = (Edge) EdgeGroup.getEdges(pc).get(index);
					// Only edges the router will not route add way points, taken from the route of
					// their existing segment.
					final boolean routable = dataProvider.getRouter().isRoutable(ce, graph);
					if (!routable) {
						final Segment segment = partition.getSearchResult().getSegment(ce);
						if (segment != null && segment.route != null) {
							final ArrayList wayPoints = 
								segment.route.getPoints();
							for (int pi = 0; pi <wayPoints.size(); ++pi) {
								final WayPoint point = 
									(WayPoint) wayPoints.get(pi);	
								// Points at a node whose partition source or target list holds
								// this edge's target are left out.
								final boolean isForeignPartitionPoint = 
									containsPartitionNode(point.getNode(), ce.target());
								if (!isForeignPartitionPoint) {
									pc.addPoint(point);
								}
							}
						}
					}
				}
				// Marked done so later partitions touching this cell skip all of the above.
				EdgeGroup.setDone(pc, true);
			}		
		}
	}
	
	/**
	 * Caches are kept only while consecutive current edges belong to equal cells. For edges in
	 * cells C, C, none, C, the caches are cleared before the first, third and fourth edge and kept
	 * before the second.
	 */
	protected void updatePartition(PathSearchContext partition) {
		super.updatePartition(partition);
		if (!active) {
			return;
		}
		
		final RoutingData dataProvider = getGraph();
		final LayoutGraph graph = dataProvider.getLayoutGraph();
		final NodeMap partitionMap = graph.getDataProvider(
			Flags.PARTITION_KEY);
				
		currentPartition = (EdgeGroup) partitionMap.get(
				partition.getCurrentEdge());
		
		if (currentPartition == null ||
			previousPartition == null ||
			!previousPartition.equals(currentPartition)) {
			clearCaches();
		}
		previousPartition = currentPartition;
	}
	
	private void clearCaches() {
		clonedToOriginal.clear();
		clonesByPath.clear();
	}
	
	/**
	 * Port candidates are assigned only when the current edge belongs to a cell.
	 */
	protected void processPartition(PathSearchContext partition) {
		if (!active) {
			return;
		}
		
		if (currentPartition != null) {
			assignPortCandidates(partition);
		}
	}

	/**
	 * The steps run in this order: clones are swapped out of the paths, their intervals are copied
	 * onto the originals, and only then are paths grouped by their first way points.
	 */
	protected void finishPartition(PathSearchContext partition) {
		if (!active) {
			return;
		}
		
		final List sets = collectPartitionEdges(partition);
		assignBendPoints(sets);
		propagateEdgeCosts(sets);
		applyRoutedPaths(partition, sets);
	}
	
	/**
	 * Returns each distinct cell of the partition's edges in first-seen order; the list is empty
	 * when no PARTITION_KEY provider exists.
	 */
	private List collectPartitionEdges(PathSearchContext partition) {
		final Set done = new HashSet();
		final List sets = new ArrayList(2);
		final NodeMap partitionMap = 
			getGraph().getLayoutGraph().getDataProvider(Flags.PARTITION_KEY);
			
		for (Cursor ec = partition.edges(); ec.isValid(); ec.next()) {
			final Edge ce = ec.edge();
			if (partitionMap != null &&
				partitionMap.get(ce) != null &&
				done.add(partitionMap.get(ce))) {
				sets.add(partitionMap.get(ce));
			}
		}
		return sets;
	}
	
	/**
	 * Puts each recorded clone's original back into its path and relinks the following point's
	 * predecessor so the chain stays consistent; edges without a path are skipped.
	 */
	private void assignBendPoints(List partitionCells) {
		for (final Iterator it = partitionCells.iterator(); it.hasNext(); ) {
			final EdgeGroup pc = (EdgeGroup)it.next();
			for (int index = 0; index < EdgeGroup.getEdges(pc).size(); ++index) {
				final Edge ce = (Edge) EdgeGroup.getEdges(pc).get(index);
				final Path p = 
					getContext().getPaths().getPath(ce);
				if (p == null) {
					continue;
				}
				if (clonesByPath.containsKey(p)) {
					for (final Iterator clit = 
							((List)clonesByPath.get(p)).iterator(); clit.hasNext();) {
						final WayPoint clonedWayPoint = 
							(WayPoint) clit.next();
						final WayPoint originalWayPoint = 
							(WayPoint) clonedToOriginal.get(clonedWayPoint);
						final int selIndex = p.indexOf(clonedWayPoint);
						
						// put the original way point back in place of its clone
						p.set(selIndex, originalWayPoint);
						// The last point of a path has no successor to relink.
						if (p.size() > selIndex + 1) {
							p.get(selIndex + 1).
								setPrevious(originalWayPoint);
						}
					}
				}
			}
		}	
	}

	/**
	 * For every cell point that is a recorded clone, the clone's interval is written onto its
	 * original; cells without points are skipped.
	 */
	private void propagateEdgeCosts(List partitionCells) {
		for (Iterator it = partitionCells.iterator(); it.hasNext(); ) {
			final EdgeGroup pc = (EdgeGroup) it.next();
			final List costEdges = EdgeGroup.getPoints(pc);
			if (costEdges.isEmpty()) {
				continue;
			}
			for (final Iterator eit = costEdges.iterator(); eit.hasNext(); ) {
				final WayPoint cpoint = (WayPoint) eit.next();
				if (clonedToOriginal.containsKey(cpoint)) {
					final WayPoint opoint = 
						(WayPoint) clonedToOriginal.get(cpoint);
					opoint.setInterval(cpoint.getInterval());
				}
			}
		}				
	}
	
	/**
	 * Each cell's paths come from the partition, or from the search result when the partition has
	 * none. Each round, the first remaining path is the reference, and a path joins it when its
	 * first point equals the reference's, or has the same node and orientation with, unless the
	 * orientation is null, a matching interval.
	 */
	private void applyRoutedPaths(PathSearchContext partition, List sets) {
		final Bounds bounds = getGraph().getRouter(
			).getBounds();
		for (final Iterator it = sets.iterator(); it.hasNext(); ) {
			final EdgeGroup pc = (EdgeGroup) it.next();
			final List pathsToApply = new ArrayList(EdgeGroup.getEdges(pc).size());
			for (int index = 0; index < EdgeGroup.getEdges(pc).size(); ++index) {
				final Edge ce = (Edge) EdgeGroup.getEdges(pc).get(
					index);
				Path p = 
					partition.getPaths().getPath(ce);
				if (p == null) { 
					p = 
						partition.getSearchResult().
						getPath(ce);
				}
				if (p != null) {
					pathsToApply.add(p);
				}
			}
			
			// The reference path is always removed, so the loop ends after at most as many rounds
			// as there are paths. Example: for A, B, C where A and C start alike, the rounds are
			// {A, C} and then {B}.
			while(!pathsToApply.isEmpty()) {
				WayPoint prev = null;
				final List rootPaths = new ArrayList(
					pathsToApply.size());
				final List removeList = new ArrayList(
					pathsToApply.size());
				for (int index = 0; index < 
						pathsToApply.size(); ++index) {
					final Path cp = 
						(Path) pathsToApply.get(index);
					final WayPoint current = cp.get(
						0);
					if (prev == null) {
						prev = current;
						removeList.add(cp);
						rootPaths.add(
							partition.getSearchResult().getSegment(cp));
					} else if (prev.equals(current) || 
							(prev.getNode().equals(current.getNode()) && 
							prev.getOrientation() == current.getOrientation() &&
							(prev.getOrientation() == null ||
							prev.getInterval().matches(
							current.getInterval())))) {
						rootPaths.add(
							partition.getSearchResult().getSegment(cp));
						removeList.add(cp);
					}
				}
				// Only a group of two or more is split; every result of split is queued and split
				// again, breadth first, until no groups remain.
				if (rootPaths.size() > 1) {
					// split the grouped paths until no sub groups are left
					final NodeList subPaths = new NodeList();
					subPaths.add(
						new SubPathGroup(rootPaths, 0, bounds));
					while(!subPaths.isEmpty()) {
						final SubPathGroup currentPath = (SubPathGroup)
							subPaths.remove(0);
						final NodeList paths = 
							currentPath.split();
						if (paths.size() > 0) {
							subPaths.appendAll(paths);
						}
					}
				}

				if (pathsToApply.size() == removeList.size()) {
					pathsToApply.clear();
				} else {
					pathsToApply.removeAll(removeList);
				}
			}
		}
	}

	/**
	 * Adds a high cost for way points that do not belong to the current
	 * partition cell.
	 */
	protected double getEdgeCost(WayPoint e) {
		// No penalty while there is no current cell or the cell has no points yet; otherwise any
		// way point outside its allowed points costs the configured maximum.
		if (currentPartition != null && 
			!EdgeGroup.getPoints(currentPartition).isEmpty() && 
			!EdgeGroup.getAllowedPoints(currentPartition).contains(e)) {
			return getContext().getSettings().getCosts(
				).getMaxCost();
		}
		return 0d;
	}
	
	/**
	 * Resets the points of the current partition cell and adds them
	 * to the given list.
	 */
	protected void addFixedEdges(List destination) {
		// The cell's own point objects are deactivated and handed on, so the caller holds the same
		// instances the cell keeps.
		if (!active) {
			return;
		}
		
		if (currentPartition != null) {
			for (final Iterator it = EdgeGroup.getPoints(currentPartition).iterator();
					it.hasNext(); ) {
				final WayPoint pcp = (WayPoint) it.next();
				pcp.setActive(false);
				destination.add(pcp);
			}
		}
	}

	/**
	 * For each way point of the current path that is not at the partition's source or target
	 * nodes and has a port candidate, compares the candidate's interval with the point's own. If
	 * they match, the point joins the cell; otherwise a copy of the original carrying the new
	 * interval takes its place in the cell and is recorded in clonedToOriginal.
	 */
	private void assignPortCandidates(PathSearchContext partition) {
		final Path p = partition.getPaths().getPath(
			partition.getCurrentEdge());
		// Without a path for the current edge there is nothing to assign.
		if (p == null) {
			return;
		}
		
		final ArrayList points = new ArrayList(p.size());
		final HashMap portKeys = new HashMap();
		collectPortKeys(partition, points, portKeys);
		
		// replace or add port candidates
		for (int index = 0; index < points.size(); ++index) {
			final WayPoint originalWayPoint = (WayPoint) points.get(index);
			final WayPoint cloneWayPoint = (WayPoint) 
				portKeys.get(originalWayPoint);
			if (findPortCandidate(p, cloneWayPoint) == null) continue;
			final OrthogonalInterval cloneCandidate = 
				findPortCandidate(p, cloneWayPoint).getInterval();
			if (cloneCandidate.matches(cloneWayPoint.getInterval())) {
				// the port geometry of originalWayPoint did not change
				currentPartition.addPoint(cloneWayPoint);
			} else {
				final WayPoint clone = new WayPoint(
					originalWayPoint);
				clone.setInterval(cloneCandidate);
				
				clonedToOriginal.put(clone, originalWayPoint);
				// the port geometry changed, replace clone
				currentPartition.removePoint(cloneWayPoint);
				currentPartition.addPoint(clone);
			}
		}
	}

	/**
	 * Asks the path's segment for the point's candidate. Failing that, it searches the path's
	 * recorded clones for one whose original equals the point and returns that clone's candidate,
	 * or null if none matches.
	 */
	private PortCandidate findPortCandidate(Path p, WayPoint cloneWayPoint) {
		final Segment segment = getContext().getSearchResult().getSegment(p);
		PortCandidate candidate = segment.getCandidate(cloneWayPoint);
		if (candidate != null) {
			return candidate;
		}
		if (clonesByPath.containsKey(p))
		for (final Iterator wit = 
				((List)clonesByPath.get(p)).iterator(); wit.hasNext(); ) {
			final WayPoint clone = (WayPoint) wit.next();
			final WayPoint original = (WayPoint) 
				clonedToOriginal.get(clone);
			if (original.equals(cloneWayPoint)) {
				return segment.getCandidate(clone);
			}
		}
		return null;
	}

	/**
	 * Walks the current path, zeroing each point's cost and skipping points at source or target
	 * nodes. A point that is a known clone is stored under its original in portKeys and listed in
	 * clonesByPath for this path; dest receives the original, or the point itself when it is
	 * not a clone.
	 */
	private void collectPortKeys(PathSearchContext partition,
			List dest, final HashMap portKeys) {
		final Path p = partition.getPaths().getPath(
			partition.getCurrentEdge());
		if (p == null) {
			return;
		}
		
		for (int index = 0, count = p.size(); 
				index < count; ++index) {
			final WayPoint point = p.get(index);
			point.setCost(0.0);
			final Node pn = 
				point.getNode();
			if (partition.isSourceNode(pn) || 
				partition.isTargetNode(pn)) {
				continue;
			}
			final WayPoint original = clonedToOriginal.containsKey(
					point) ? (WayPoint) clonedToOriginal.get(point) : point;
			if (point != original) {
				List clones = (List) clonesByPath.get(p);
				if (clones == null) {
					clones = new ArrayList(3);
					clonesByPath.put(p, clones);	
				}
				clones.add(point);
			}
			portKeys.put(original, point);
			dest.add(original);
		}
	}

	/**
	 * True when the given node appears in the SOURCES or TARGETS list stored on cell; a missing list
	 * counts as not containing it.
	 */
	private boolean containsPartitionNode(Node cell, GraphNode node) {
		final List sources = 
			getPartitionSources(cell);
		if (sources != null && 
			sources.contains(node)) {
			return true;
		}
		
		final List targets = 
			getPartitionTargets(cell);
		if (targets != null && 
			targets.contains(node)) {
			return true;
		}
		return false;
	}
	
	private List getPartitionTargets(Node cell) {
		return (List) cell.getData(NodeDataKeys.TARGETS);
	}

	private List getPartitionSources(Node cell) {
		return (List) cell.getData(NodeDataKeys.SOURCES);
	}

	/**
	 * Read by the adapter classes on every lookup; these values exist only between
	 * initializeSelection and restoreSavedMaps, which nulls them.
	 */
	NodeMap getSelectedEdges() {
		return selectedEdges;
	}

	NodeMap getSavedTargetPortMap() {
		return savedTargetPortMap;
	}

	NodeMap getSavedSourcePortMap() {
		return savedSourcePortMap;
	}

	NodeMap getSavedTargetEndMap() {
		return savedTargetEndMap;
	}

	NodeMap getSavedSourceEndMap() {
		return savedSourceEndMap;
	}

	NodeMap getSavedTargetMap() {
		return savedTargetMap;
	}

	NodeMap getSavedStartMap() {
		return savedStartMap;
	}
}
