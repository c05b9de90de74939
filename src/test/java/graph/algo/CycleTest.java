/*
 * Checks cycle detection and connectivity on three nodes that every test shares.
 * CycleChecker.isAcyclic and CycleFinder.findCycle with true follow edge directions, and findCycle
 * with false ignores them. GraphChecker.isConnected counts edges regardless of their direction.
 */
package graph.algo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import graph.base.Edge;
import graph.base.EdgeList;
import graph.base.GraphNode;
import graph.layout.LayoutGraph;

class CycleTest {
	private final LayoutGraph graph= new LayoutGraph();
	private final GraphNode a= graph.createNode(), b= graph.createNode(), c= graph.createNode();

	@Test
	void backEdgeClosesDirectedCycle() {
		graph.createEdge(a, b);
		graph.createEdge(b, c);
		assertTrue(CycleChecker.isAcyclic(graph));
		assertTrue(CycleFinder.findCycle(graph, true).isEmpty());

		final Edge back= graph.createEdge(c, a);
		assertFalse(CycleChecker.isAcyclic(graph));
		final EdgeList cycle= CycleFinder.findCycle(graph, true);
		assertEquals(3, cycle.size());
		assertTrue(cycle.contains(back));
		// The cycle comes back in walk order: each edge's target is the next edge's source, and
		// the modulo wraps the last edge round to the first.
		for (int i= 0; i < cycle.size(); i++) {
			assertEquals(((Edge) cycle.get(i)).target(), ((Edge) cycle.get((i + 1) % cycle.size())).source());
		}
	}

	@Test
	void undirectedSearchFindsCycleOfDag() {
		graph.createEdge(a, b);
		graph.createEdge(a, c);
		graph.createEdge(b, c);
		// a→b, a→c and b→c hold no directed cycle, but with directions ignored the three edges
		// close a triangle.
		assertTrue(CycleFinder.findCycle(graph, true).isEmpty());
		assertEquals(3, CycleFinder.findCycle(graph, false).size());
	}

	@Test
	void connectivityIgnoresDirections() {
		graph.createEdge(b, a);
		// With only b→a, node c is isolated; c→b then joins it, even though neither edge points
		// away from a.
		assertFalse(GraphChecker.isConnected(graph));
		graph.createEdge(c, b);
		assertTrue(GraphChecker.isConnected(graph));
	}
}
