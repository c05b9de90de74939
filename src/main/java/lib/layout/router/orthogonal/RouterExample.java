/*
 * Example of the router: four nodes and three edges, of which s->a and s->b share a source
 * group, are routed with the edge-grouping stage through the stand-in engine, once without and
 * once with the group, and each edge's path is printed. With the group, s->b leaves through the
 * way point s->a leaves through instead of going straight down. Then a few Grid and
 * OrthogonalInterval results are printed.
 */
package lib.layout.router.orthogonal;

import graph.base.Cursor;
import graph.base.Edge;
import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.EdgeLayout;
import graph.layout.GroupingKeys;
import graph.layout.LayoutGraph;
import graph.util.Maps;

import java.util.HashMap;

public class RouterExample {

	public static void main(String[] args) {
		route(false);
		route(true);
		final Grid grid = new Grid(0, 5, 10);
		System.out.println(grid + " snapRange(12..38) = " + grid.snapRange(new Range(12, 38), true));
		System.out.println(grid + " snapRange(12..18) = " + grid.snapRange(new Range(12, 18), true));
		System.out.println(grid + " findFittingIndex(12..18, 3) = " + grid.findFittingIndex(new Range(12, 18), true, 3));
		System.out.println(grid + " snapPointWithin(12, 0..100, 0) = " + grid.snapPointWithin(12, new Range(0, 100), true, 0));
		final OrthogonalInterval vertical = new OrthogonalInterval(0, 10, 3, true);
		final OrthogonalInterval horizontal = new OrthogonalInterval(0, 4, 5, false);
		System.out.println(vertical + " contains " + horizontal + ": " + vertical.contains(horizontal));
		System.out.println("(3,1)-(3,5) is " + new OrthogonalInterval(3, 1, 3, 5));
	}

	private static void route(boolean grouped) {
		final LayoutGraph graph = new LayoutGraph();
		final HashMap names = new HashMap();
		final GraphNode c = node(graph, names, "c", -120, 0);
		final GraphNode s = node(graph, names, "s", 0, 0);
		final GraphNode a = node(graph, names, "a", 120, -60);
		final GraphNode b = node(graph, names, "b", 0, 120);
		graph.createEdge(c, s);
		final Edge sa = graph.createEdge(s, a);
		final Edge sb = graph.createEdge(s, b);
		if (grouped) {
			final NodeMap groups = Maps.createEdgeMap();
			groups.set(sa, "g");
			groups.set(sb, "g");
			graph.addDataProvider(GroupingKeys.SOURCE_GROUP, groups);
		}
		new RouterEngine(10, 1000).route(graph, new PolylineRouterCore());
		System.out.println(grouped ? "s->a and s->b in source group g:" : "no groups:");
		for (Cursor ec = graph.edges(); ec.ok(); ec.next()) {
			final EdgeLayout l = graph.getLayout(ec.edge());
			final StringBuilder path = new StringBuilder("  " + names.get(ec.edge().source()) + "->"
				+ names.get(ec.edge().target()) + ": " + point(l.getSourcePoint().x, l.getSourcePoint().y));
			for (int i = 0; i < l.pointCount(); i++) {
				path.append(' ').append(point(l.getPoint(i).x, l.getPoint(i).y));
			}
			System.out.println(path.append(' ').append(point(l.getTargetPoint().x, l.getTargetPoint().y)));
		}
	}

	private static GraphNode node(LayoutGraph graph, HashMap names, String name, double x, double y) {
		final GraphNode n = graph.createNode();
		graph.setLocation(n, x, y);
		graph.setSize(n, 40, 40);
		names.put(n, name);
		return n;
	}

	private static String point(double x, double y) {
		return "(" + Math.round(x) + "," + Math.round(y) + ")";
	}
}
