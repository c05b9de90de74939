/*
 * Stand-in for the missing path-search engine of the router, which a real implementation would
 * make larger than all its callers. For a graph whose node locations and sizes are set, it routes
 * each edge as a simple orthogonal path and calls a router stage's hooks in the order the stage
 * expects: setContext once; then, for the edges leaving each node as one partition, setGraph and
 * startPartition, per edge updatePartition, addFixedEdges, getEdgeCost while searching,
 * onPortsAssigned and processPartition, then finishPartition; at the end onRouteFinished, and
 * reset after the routes are written to the edge layouts.
 * A path leaves the middle of a source side (port way point), passes an exit way point stub
 * away from that side, turns at most once (bend way point) and enters the target at the middle of
 * the side it meets (port way point). The search only chooses the exit: a fresh one on each side
 * or a fixed way point the stage hands over in that side's exit cell, each with both turn orders.
 * A candidate costs its length plus the stage's cost of its exit and of its ports; one that turns
 * back into its source or holds a way point the stage says is not routable is dropped. Unlike a
 * real engine it does not route around nodes.
 */
package lib.layout.router.orthogonal;

import graph.base.Cursor;
import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.GraphNode;
import graph.geom.Point;
import graph.geom.Vertex;
import graph.layout.EdgeLayout;
import graph.layout.LayoutGraph;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

class RouterEngine {
	/**
	 * Steps out of a node's right, bottom, left and top side, the side indices 0 to 3.
	 */
	private static final int[] DX = {1, 0, -1, 0};
	private static final int[] DY = {0, 1, 0, -1};

	private final double stub;
	private final SearchSettings settings;
	private final EdgeDescriptor defaultDescriptor = new EdgeDescriptor(1d, 1d);
	private final HashMap nodeCells = new HashMap();
	private final HashMap exitCells = new HashMap();
	private LayoutGraph graph;

	RouterEngine(double stub, double maxCost) {
		this.stub = stub;
		this.settings = new SearchSettings(maxCost);
	}

	void route(LayoutGraph graph, AbstractRouterStage stage) {
		this.graph = graph;
		nodeCells.clear();
		exitCells.clear();
		for (Iterator it = graph.nodeObjects(); it.hasNext(); ) {
			addCells((GraphNode) it.next());
		}
		final RoutingResult result = new RoutingResult();
		stage.setContext(new RoutingData(graph, this));
		// read after setContext, which may have reversed edges
		final LinkedHashMap partitions = new LinkedHashMap();
		for (Cursor c = graph.edges(); c.ok(); c.next()) {
			EdgeList partition = (EdgeList) partitions.get(c.edge().source());
			if (partition == null) {
				partition = new EdgeList();
				partitions.put(c.edge().source(), partition);
			}
			partition.add(c.edge());
		}
		for (Iterator it = partitions.values().iterator(); it.hasNext(); ) {
			final PathSearchContext partition = new PathSearchContext((EdgeList) it.next(), result,
				settings, nodeCells);
			stage.setGraph(partition);
			stage.startPartition(partition);
			for (Cursor c = partition.edges(); c.ok(); c.next()) {
				partition.setCurrentEdge(c.edge());
				stage.updatePartition(partition);
				final List fixed = new ArrayList();
				stage.addFixedEdges(fixed);
				final Segment segment = search(c.edge(), fixed, stage);
				partition.getPaths().put(c.edge(), segment);
				result.put(c.edge(), segment);
				stage.onPortsAssigned(segment.route);
				stage.processPartition(partition);
			}
			stage.finishPartition(partition);
		}
		stage.onRouteFinished(result);
		for (Cursor c = graph.edges(); c.ok(); c.next()) {
			writeLayout(graph.getLayout(c.edge()), result.getSegment(c.edge()).getVertices());
		}
		stage.reset();
	}

	/**
	 * The node's cell, listing the node as source and target of its edges, and one exit cell
	 * stub deep outside each of its sides.
	 */
	private void addCells(GraphNode n) {
		final double x = graph.getX(n), y = graph.getY(n), w = graph.getWidth(n), h = graph.getHeight(n);
		final Node cell = new Node(x, y, w, h);
		cell.setData(NodeDataKeys.SOURCES, Collections.singletonList(n));
		cell.setData(NodeDataKeys.TARGETS, Collections.singletonList(n));
		nodeCells.put(n, cell);
		exitCells.put(n, new Node[] {new Node(x + w, y, stub, h), new Node(x, y + h, w, stub),
			new Node(x - stub, y, stub, h), new Node(x, y - stub, w, stub)});
	}

	private Segment search(Edge e, List fixed, AbstractRouterStage stage) {
		final Node[] exits = (Node[]) exitCells.get(e.source());
		Segment best = null;
		double bestCost = Double.POSITIVE_INFINITY;
		for (int side = 0; side < 4; side++) {
			final List starts = new ArrayList();
			starts.add(new WayPoint(exits[side], sideInterval(e.source(), side, stub),
				Boolean.valueOf(DY[side] != 0)));
			for (Iterator it = fixed.iterator(); it.hasNext(); ) {
				final WayPoint f = (WayPoint) it.next();
				if (f.getNode() == exits[side]) {
					starts.add(f);
				}
			}
			for (int i = 0; i < 2 * starts.size(); i++) {
				final Segment s = candidate(e, side, (WayPoint) starts.get(i / 2), i % 2 == 0);
				final double cost = s != null ? cost(s, stage) : Double.POSITIVE_INFINITY;
				if (cost < bestCost) {
					best = s;
					bestCost = cost;
				}
			}
		}
		if (best == null) {
			throw new IllegalStateException("no orthogonal path for an edge; do its nodes overlap?");
		}
		final Vertex[] v = best.getVertices();
		double length = 0d;
		for (int i = 0; i < best.route.size(); i++) {
			final WayPoint p = best.route.get(i);
			length += step(v, i);
			if (!fixed.contains(p)) {
				p.setPrevious(i > 0 ? best.route.get(i - 1) : null);
				p.setCost(length);
			}
		}
		return best;
	}

	private double cost(Segment s, AbstractRouterStage stage) {
		final Vertex[] v = s.getVertices();
		final int last = v.length - 1;
		double cost = stage.getEdgeCost(s.route.get(1))
			+ stage.getPortCost(s.route.get(0)) + stage.getPortCost(s.route.get(last));
		for (int i = 0; i <= last; i++) {
			if (!stage.isRoutable(s.route.get(i))) {
				return Double.POSITIVE_INFINITY;
			}
			cost += step(v, i);
		}
		return cost;
	}

	/**
	 * Length of the leg that ends at vertex i, 0 for the first vertex.
	 */
	private static double step(Vertex[] v, int i) {
		return i > 0 ? Math.abs(v[i].getX() - v[i - 1].getX()) + Math.abs(v[i].getY() - v[i - 1].getY()) : 0d;
	}

	/**
	 * The path through the exit that turns horizontally first (or vertically first) toward the
	 * target, or null when that turn order cannot reach the target or turns back into the source.
	 */
	private Segment candidate(Edge e, int side, WayPoint exit, boolean horizontalFirst) {
		final GraphNode s = e.source();
		final GraphNode t = e.target();
		final OrthogonalInterval ei = exit.getInterval();
		final double ex = ei.isVertical() ? ei.getLocation() : ei.getRange().clamp(centerX(s));
		final double ey = ei.isVertical() ? ei.getRange().clamp(centerY(s)) : ei.getLocation();
		final double tx = centerX(t);
		final double ty = centerY(t);
		final double bx = horizontalFirst ? tx : ex;
		final double by = horizontalFirst ? ey : ty;
		final double qx = horizontalFirst ? tx : tx + Math.signum(ex - tx) * graph.getWidth(t) / 2;
		final double qy = horizontalFirst ? ty + Math.signum(ey - ty) * graph.getHeight(t) / 2 : ty;
		final boolean bends = bx != ex || by != ey;
		final double nx = bends ? bx : qx;
		final double ny = bends ? by : qy;
		if ((horizontalFirst ? Math.abs(ey - ty) <= graph.getHeight(t) / 2 : Math.abs(ex - tx) <= graph.getWidth(t) / 2)
				|| (nx - ex) * DX[side] + (ny - ey) * DY[side] < 0) {
			return null;
		}
		final int targetSide = horizontalFirst ? (qy > ty ? 1 : 3) : (qx > tx ? 0 : 2);
		final List points = new ArrayList();
		points.add(new WayPoint((Node) nodeCells.get(s), sideInterval(s, side, 0d), Boolean.valueOf(DY[side] != 0)));
		points.add(exit);
		if (bends) {
			points.add(new WayPoint(new Node(bx, by, 0d, 0d), pointInterval(bx, by, horizontalFirst),
				Boolean.valueOf(horizontalFirst)));
		}
		points.add(new WayPoint((Node) nodeCells.get(t), sideInterval(t, targetSide, 0d),
			Boolean.valueOf(horizontalFirst)));
		final double[] xs = bends ? new double[] {ex - DX[side] * stub, ex, bx, qx} : new double[] {ex - DX[side] * stub, ex, qx};
		final double[] ys = bends ? new double[] {ey - DY[side] * stub, ey, by, qy} : new double[] {ey - DY[side] * stub, ey, qy};
		final Path route = new Path();
		final Vertex[] vertices = new Vertex[xs.length];
		for (int i = 0; i < xs.length; i++) {
			route.add((WayPoint) points.get(i));
			vertices[i] = new Vertex(xs[i], ys[i], clearance(xs[i], ys[i]), i == 0 || i == xs.length - 1);
		}
		final Segment segment = new Segment(route, vertices);
		for (int i = 0; i < xs.length; i++) {
			segment.setCandidate(route.get(i),
				new PortCandidate(pointInterval(xs[i], ys[i], route.get(i).getInterval().isVertical())));
		}
		return segment;
	}

	/**
	 * The side of the node as an interval, moved distance outward.
	 */
	private OrthogonalInterval sideInterval(GraphNode n, int side, double distance) {
		final double x = graph.getX(n), y = graph.getY(n), w = graph.getWidth(n), h = graph.getHeight(n);
		return DY[side] == 0 ?
			new OrthogonalInterval(y, y + h, side == 0 ? x + w + distance : x - distance, true) :
			new OrthogonalInterval(x, x + w, side == 1 ? y + h + distance : y - distance, false);
	}

	private static OrthogonalInterval pointInterval(double x, double y, boolean vertical) {
		return vertical ? new OrthogonalInterval(y, y, x, true) : new OrthogonalInterval(x, x, y, false);
	}

	/**
	 * Free distance from the point to the nearest node it does not lie on.
	 */
	private double clearance(double x, double y) {
		double min = Double.MAX_VALUE;
		for (Iterator it = graph.nodeObjects(); it.hasNext(); ) {
			final GraphNode n = (GraphNode) it.next();
			final double dx = Math.max(0d, Math.max(graph.getX(n) - x, x - graph.getX(n) - graph.getWidth(n)));
			final double dy = Math.max(0d, Math.max(graph.getY(n) - y, y - graph.getY(n) - graph.getHeight(n)));
			final double d = Math.hypot(dx, dy);
			if (d > 0d) {
				min = Math.min(min, d);
			}
		}
		return min;
	}

	private double centerX(GraphNode n) {
		return graph.getX(n) + graph.getWidth(n) / 2;
	}

	private double centerY(GraphNode n) {
		return graph.getY(n) + graph.getHeight(n) / 2;
	}

	/**
	 * End points and the vertices where the path turns; points it only passes are left out.
	 */
	private static void writeLayout(EdgeLayout layout, Vertex[] v) {
		layout.setSourcePoint(new Point(v[0].getX(), v[0].getY()));
		layout.setTargetPoint(new Point(v[v.length - 1].getX(), v[v.length - 1].getY()));
		layout.clearPoints();
		for (int i = 1; i < v.length - 1; i++) {
			final boolean straight = v[i - 1].getX() == v[i + 1].getX() || v[i - 1].getY() == v[i + 1].getY();
			if (!straight) {
				layout.addPoint(v[i].getX(), v[i].getY());
			}
		}
	}

	EdgeDescriptor getDescriptor(Edge e) {
		return defaultDescriptor;
	}

	EdgeDescriptor getDefaultDescriptor() {
		return defaultDescriptor;
	}

	boolean isRoutable(Edge e, LayoutGraph g) {
		return g.containsEdge(e);
	}

	/**
	 * The rectangle holding every node, widened by the exit distance on each side.
	 */
	Bounds getBounds() {
		final Rectangle r = graph.getBoundingBox();
		return new Bounds(r.x - stub, r.y - stub, r.width + 2 * stub, r.height + 2 * stub);
	}
}
