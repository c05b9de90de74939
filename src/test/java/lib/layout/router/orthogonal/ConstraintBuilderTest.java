/*
 * Separation constraints between two segments, the shared node of one group, and the helpers of
 * the constraint solver: EdgePair and LocationComparator.
 */
package lib.layout.router.orthogonal;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.geom.Vertex;
import graph.layout.ConstraintGraph;
import graph.util.Maps;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class ConstraintBuilderTest {
	private final ConstraintGraph graph = new ConstraintGraph();
	/**
	 * The builder fills minLength and weight for each constraint edge it adds to graph, and the
	 * tests read them back by edge.
	 */
	private final NodeMap minLength = Maps.createEdgeMap();
	private final NodeMap weight = Maps.createEdgeMap();
	private final ConstraintBuilder builder = new ConstraintBuilder(new LayoutContext(5, 1), graph,
		minLength, weight, Maps.createNodeMap());

	/**
	 * Builds the leg of s from vertex from to vertex from + 1. It gives the leg its own node in
	 * the constraint graph, so two legs mean two nodes before visit adds any.
	 */
	private SegmentEdge leg(Segment s, int from) {
		final SegmentEdge leg = SegmentEdge.create(s.getVertices()[from], s.getVertices()[from + 1], s, from, 1, 10);
		leg.node = graph.newNode();
		return leg;
	}

	private static Segment segment(double x, double y1, double y2, double y3) {
		return new Segment(new Path(), new Vertex[] {new Vertex(x, y1, 1, true),
			new Vertex(x, y2, 1, false), new Vertex(x, y3, 1, true)});
	}

	@Test
	void sameRankSegmentsGetTheSeparationOnTheEdgeOfTheirOrder() {
		// n1 covers 5..10 and trails its route; n2 covers 14..20, so d1 + d2 = 9 + 10 > 0
		final SegmentEdge n1 = leg(segment(0, 0, 5, 10), 1);
		final SegmentEdge n2 = leg(segment(0, 9, 14, 20), 1);
		// For legs of two different segments, visit adds two nodes next to the two leg nodes and
		// four edges among them.
		builder.visit(n1, n2);
		final GraphNode[] nodes = graph.getNodeArray();
		assertEquals(4, nodes.length);
		assertEquals(4, graph.edgeCount());
		// The shared node nodes[2] is reached from n1 with minimum length 5, the separation. It is
		// reached from n2 with length 0 and weight 10. n2's own extra node nodes[3] is reached
		// with weight 100.
		final Edge ce1a = graph.getEdge(n1.node, nodes[2]);
		final Edge ce1b = graph.getEdge(n2.node, nodes[2]);
		final Edge ce2b = graph.getEdge(n2.node, nodes[3]);
		assertEquals(5, minLength.getInt(ce1a));
		assertEquals(0, minLength.getInt(ce1b));
		assertEquals(10, weight.getInt(ce1b));
		assertEquals(100, weight.getInt(ce2b));
	}

	@Test
	void segmentsOfOneGroupShareOneNodeWithoutSeparation() {
		final Segment s = segment(0, 0, 5, 10);
		final SegmentEdge n1 = leg(s, 0);
		final SegmentEdge n2 = leg(s, 1);
		// Both legs come from the same segment, so visit adds only one node and two edges. The
		// node is reached from n2 with length 0 and weight 100.
		builder.visit(n1, n2);
		assertEquals(3, graph.nodeCount());
		assertEquals(2, graph.edgeCount());
		final Edge e = graph.getEdge(n2.node, graph.getNodeArray()[2]);
		assertEquals(0, minLength.getInt(e));
		assertEquals(100, weight.getInt(e));
	}

	@Test
	void edgePairIsRemovedAndRestoredTogether() {
		final GraphNode a = graph.newNode();
		final GraphNode b = graph.newNode();
		// The graph holds just these two edges, so remove drops the count to 0 and restore brings
		// both back.
		final EdgePair pair = new EdgePair(graph, graph.getEdge(a, b), graph.getEdge(b, a), new AccessTag());
		pair.remove();
		assertEquals(0, graph.edgeCount());
		pair.restore();
		assertEquals(2, graph.edgeCount());
	}

	@Test
	void locationComparatorSortsIndicesByTheirValues() {
		final List order = new ArrayList(Arrays.asList(new Integer[] {0, 1, 2}));
		// Indices are ordered by their entry in the array: 5, -1, 3 at indices 0, 1, 2 sort to 1,
		// 2, 0. The null first argument plays no part in this ordering.
		order.sort(new LocationComparator(null, new double[] {5, -1, 3}));
		assertEquals(Arrays.asList(new Integer[] {1, 2, 0}), order);
	}
}
