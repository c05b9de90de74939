/*
 * Step listener that stores a per-node factor in a fresh node map on the snapshot graph under
 * CoolDownCalculator.KEY. It does this only while the cool-down factor is non-zero. Each node
 * found in a ring by RingFinder gets a value based on that ring's size.
 */
package layout.force;

import graph.algo.RingFinder;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

class ScaleFactorUpdater implements LayoutListener {

	private final CoolDownCalculator coolDown;
	private double factor;

	ScaleFactorUpdater (CoolDownCalculator cooldown) {
		coolDown = cooldown;
		factor = 0.1;
	}

	public void update (ForceContext context, NodeContext snapshots) {
		if (coolDown.getFactor() == 0.0) {
			return;
		}
		
		LayoutGraph snapshot = snapshots.getGraph();
		NodeMap factors = snapshot.createNodeMap();
		// A new map replaces any earlier one on every update, so nodes that are in no ring get no
		// value.
		snapshot.setNodeMap(CoolDownCalculator.KEY, factors);

		// A node that lies in several rings keeps the value of the last ring processed.
		NodeList rings[] = RingFinder.findRings(snapshot);

		for (int i = 0; i < rings.length; ++i) {
			NodeList ring = rings[i];
			NodeCursor nodeIter = ring.nodes();
			while (nodeIter.hasMore()) {
				GraphNode node = nodeIter.current();
				factors.setDouble(node, computeFactor(ring.size()));
				nodeIter.advance();
			}
		}
	}
	
	double computeFactor (int ringSize) {
		// Base factor 0.1 divided by ring size, but never below the cool-down factor, and rings
		// larger than 32 use the cool-down factor. For example, a ring of 4 gives 0.025, raised to
		// 0.05 if the cool-down factor is 0.05.
		double x = factor / ringSize;

		if (x < coolDown.getFactor() || ringSize > 32) {
			x = coolDown.getFactor();
		}

		System.out.println("returning factor " + x);

		return x;
	}
}
