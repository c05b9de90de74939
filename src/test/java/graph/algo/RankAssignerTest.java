/*
 * Checks RankAssigner.assignRanks, which writes an integer rank for each node into the rank map.
 * It reads each edge's minimum length and weight from the edge maps that the edge helper fills.
 * Ranks must keep every minimum and keep heavy edges short, and a directed cycle is refused with
 * IllegalArgumentException.
 */
package graph.algo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.util.Maps;

class RankAssignerTest {
	private final LayoutGraph graph= new LayoutGraph();
	private final NodeMap minLength= Maps.createEdgeMap();
	private final NodeMap weight= Maps.createEdgeMap();
	private final NodeMap rank= Maps.createNodeMap();

	/**
	 * Creates the edge and stores its minimum length and weight, the two values assignRanks reads
	 * for each edge.
	 */
	private Edge edge(GraphNode s, GraphNode t, int length, int w) {
		final Edge e= graph.createEdge(s, t);
		minLength.setInt(e, length);
		weight.setInt(e, w);
		return e;
	}

	@Test
	void chainGetsTightRanks() {
		final GraphNode a= graph.createNode(), b= graph.createNode(), c= graph.createNode();
		// Chain a→b→c with minimums 2 and 3: with a at 0, the tight ranks are 0, 2 and 2+3=5.
		edge(a, b, 2, 1);
		edge(b, c, 3, 1);
		RankAssigner.assignRanks(graph, rank, weight, minLength);
		assertEquals(0, rank.getInt(a));
		assertEquals(2, rank.getInt(b));
		assertEquals(5, rank.getInt(c));
	}

	@Test
	void heavyEdgeIsKeptShortWhileEveryMinimumHolds() {
		// longest path would put c at 0 and stretch the weight-10 edge to 5
		final GraphNode a= graph.createNode(), b= graph.createNode(), c= graph.createNode();
		edge(a, b, 5, 1);
		edge(c, b, 1, 10);
		RankAssigner.assignRanks(graph, rank, weight, minLength);
		// Only differences are asserted, so any common shift of all three ranks would still pass.
		assertEquals(5, rank.getInt(b) - rank.getInt(a));
		assertEquals(1, rank.getInt(b) - rank.getInt(c));
	}

	@Test
	void directedCycleCannotBeRanked() {
		final GraphNode a= graph.createNode(), b= graph.createNode();
		edge(a, b, 1, 1);
		edge(b, a, 1, 1);
		// a→b and b→a each need a rank at least 1 above the other, which no ranking can give.
		assertThrows(IllegalArgumentException.class, () -> RankAssigner.assignRanks(graph, rank, weight, minLength));
	}
}
