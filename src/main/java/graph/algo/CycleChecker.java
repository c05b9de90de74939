/*
 * Tells whether a directed graph has no cycle: it has none when CycleFinder finds none.
 */
package graph.algo;

import graph.layout.LayoutGraph;

public final class CycleChecker {
	private CycleChecker() {
	}

	public static boolean isAcyclic(LayoutGraph graph) {
		return CycleFinder.findCycle(graph, true).isEmpty();
	}
}
