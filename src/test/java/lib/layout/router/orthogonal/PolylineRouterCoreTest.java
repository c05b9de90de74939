/*
 * Edge grouping run through the stand-in engine: grouped edges share their exit way point,
 * target-grouped edges are routed reversed and everything is put back afterwards, and a way point
 * without a port candidate is left out of its cell.
 */
package lib.layout.router.orthogonal;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.EdgeEndKeys;
import graph.layout.GroupingKeys;
import graph.layout.LayoutGraph;
import graph.util.Maps;
import org.junit.jupiter.api.Test;

import java.util.HashMap;

import static org.junit.jupiter.api.Assertions.*;

class PolylineRouterCoreTest {
	/** The key under which the stage hands the router the edges' descriptors, seen as it is added. */
	private Object descriptorKey;
	private final LayoutGraph graph = new LayoutGraph() {
		public NodeMap addDataProvider(Object key, NodeMap provider) {
			if (key.toString().endsWith("EDGE_LAYOUT_DESCRIPTOR_DPKEY")) descriptorKey = key;
			return super.addDataProvider(key, provider);
		}
	};

	/**
	 * Keeps the run's result and, for each edge while it is routed, its source and the value the
	 * source port provider gives for it.
	 */
	private static class Recorder extends PolylineRouterCore {
		RoutingResult result;
		final HashMap sources = new HashMap();
		final HashMap sourcePorts = new HashMap();

		protected void updatePartition(PathSearchContext partition) {
			super.updatePartition(partition);
			final Edge e = partition.getCurrentEdge();
			sources.put(e, e.source());
			sourcePorts.put(e, getGraph().getLayoutGraph().getDataProvider(GroupingKeys.SOURCE_PORT).get(e));
		}

		protected void onRouteFinished(RoutingResult result) {
			this.result = result;
		}
	}

	private GraphNode node(double x, double y) {
		final GraphNode n = graph.createNode();
		graph.setLocation(n, x, y);
		graph.setSize(n, 40, 40);
		return n;
	}

	private NodeMap groups(Object key, Edge e1, Edge e2) {
		final NodeMap groups = Maps.createEdgeMap();
		groups.set(e1, "g");
		groups.set(e2, "g");
		graph.addDataProvider(key, groups);
		return groups;
	}

	@Test
	void sourceGroupedEdgesLeaveThroughOneExit() {
		final GraphNode s = node(0, 0);
		final Edge sa = graph.createEdge(s, node(120, -60));
		final Edge sb = graph.createEdge(s, node(0, 120));
		groups(GroupingKeys.SOURCE_GROUP, sa, sb);
		final Recorder stage = new Recorder();
		new RouterEngine(10, 1000).route(graph, stage);

		assertSame(stage.result.getPath(sa).get(1), stage.result.getPath(sb).get(1));
		// s->b turns at the shared exit right of s instead of going straight down
		assertEquals(50, graph.getLayout(sb).getPoint(0).x);
	}

	@Test
	void targetGroupedEdgesAreRoutedReversedAndEverythingIsRestored() {
		final GraphNode a = node(0, 0);
		final GraphNode t = node(120, 60);
		final Edge at = graph.createEdge(a, t);
		final Edge bt = graph.createEdge(node(0, 120), t);
		final NodeMap groups = groups(GroupingKeys.TARGET_GROUP, at, bt);
		final NodeMap ports = Maps.createEdgeMap();
		ports.set(at, "port at t");
		graph.addDataProvider(GroupingKeys.TARGET_PORT, ports);
		final Recorder stage = new Recorder();
		new RouterEngine(10, 1000).route(graph, stage);

		assertSame(t, stage.sources.get(at));
		assertEquals("port at t", stage.sourcePorts.get(at));
		assertSame(stage.result.getPath(at).get(1), stage.result.getPath(bt).get(1));
		assertSame(a, at.source());
		assertEquals(40, graph.getLayout(at).getSourcePoint().y);
		assertEquals(120, graph.getLayout(at).getTargetPoint().x);
		assertSame(groups, graph.getDataProvider(GroupingKeys.TARGET_GROUP));
		assertSame(ports, graph.getDataProvider(GroupingKeys.TARGET_PORT));
		final Object[] removed = {GroupingKeys.SOURCE_GROUP, GroupingKeys.SOURCE_PORT,
			EdgeEndKeys.SOURCE_END, EdgeEndKeys.TARGET_END, Flags.PARTITION_KEY};
		for (int i = 0; i < removed.length; i++) {
			assertNull(graph.getDataProvider(removed[i]));
		}

		// a second run puts back the descriptors the caller keeps under that key
		final NodeMap descriptors = Maps.createEdgeMap();
		graph.addDataProvider(descriptorKey, descriptors);
		new RouterEngine(10, 1000).route(graph, new Recorder());
		assertSame(descriptors, graph.getDataProvider(descriptorKey));
	}

	@Test
	void wayPointWithoutPortCandidateIsLeftOutOfTheCell() {
		final GraphNode s = node(0, 0);
		groups(GroupingKeys.SOURCE_GROUP, graph.createEdge(s, node(120, -60)), graph.createEdge(s, node(0, 120)));
		final PolylineRouterCore stage = new PolylineRouterCore() {
			protected void onPortsAssigned(Path p) {
				p.add(new WayPoint(new Node(0, 0, 0, 0), new OrthogonalInterval(0, 0, 0, true), null));
			}
		};
		assertDoesNotThrow(() -> new RouterEngine(10, 1000).route(graph, stage));
	}
}
