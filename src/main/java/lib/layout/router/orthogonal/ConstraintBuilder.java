/*
 * Visitor over pairs of SegmentNode that adds auxiliary nodes and edges to a constraint graph,
 * recording a minimum length and a weight for each new edge in the two NodeMaps. Pairs in
 * the same group get one shared auxiliary node with zero-length edges. Other pairs get two
 * auxiliary nodes, one per possible order of the segments. The required separation goes on the
 * edge that favors one order, chosen from same-rank left/right offsets or from the transformed max
 * x values in the NodeMap.
 */
package lib.layout.router.orthogonal;

import java.util.List;
import graph.geom.Visitor;
import graph.layout.ConstraintGraph;
import graph.base.Edge;
import graph.base.NodeMap;
import graph.base.GraphNode;

class ConstraintBuilder implements Visitor {

	private final ConstraintGraph segmentConstraintGraph;
	private final NodeMap edge2MinLength;
	private final NodeMap edge2Weight;
	private final NodeMap segmentRep2TransformedMaxPointX;
	private final LayoutContext layout;

	ConstraintBuilder(LayoutContext layout,
		ConstraintGraph segmentConstraintGraph,
		NodeMap edge2MinLength,
		NodeMap edge2Weight,
		NodeMap segmentRep2TransformedMaxPointX) {
		this.layout = layout;
		this.segmentConstraintGraph = segmentConstraintGraph;
		this.edge2MinLength = edge2MinLength;
		this.edge2Weight = edge2Weight;
		this.segmentRep2TransformedMaxPointX = segmentRep2TransformedMaxPointX;
	}

	public void visit(Object data1, Object data2) {
		boolean USETRY = Flags.enabled;

		SegmentNode n1 = (SegmentNode) data1;
		SegmentNode n2 = (SegmentNode) data2;

		// Two fixed segments cannot move, so no constraint is added for them.
		if (n1.isFixed() && n2.isFixed()) return;
		GraphNode gn1 = n1.node;
		GraphNode gn2 = n2.node;
		// Edge weight is 10 when either segment is fixed, 100 otherwise.
		int weight = n1.isFixed() || n2.isFixed() ? 10 : 100;

		// segments of the same group are only tied to a shared auxiliary node
		if (n1.getGroup() != null && n1.getGroup() == n2.getGroup()) {
			GraphNode cn = segmentConstraintGraph.newNode();
			Edge ce1 = segmentConstraintGraph.getEdge(gn1, cn);
			Edge ce2 = segmentConstraintGraph.getEdge(gn2, cn);
			edge2MinLength.set(ce1, 0);
			edge2Weight.set(ce1, weight);
			edge2MinLength.set(ce2, 0);
			edge2Weight.set(ce2, weight);
			if (!USETRY) return;
		}

		// two auxiliary nodes, one for each possible order of the segments
		GraphNode cn = segmentConstraintGraph.newNode();
		Edge ce1a = segmentConstraintGraph.getEdge(gn1, cn);
		Edge ce1b = segmentConstraintGraph.getEdge(gn2, cn);

		cn = segmentConstraintGraph.newNode();
		Edge ce2a = segmentConstraintGraph.getEdge(gn1, cn);
		Edge ce2b = segmentConstraintGraph.getEdge(gn2, cn);

		int minSeparation =
			(int) Math.ceil(LayoutContext.computeSeparation(layout, n1, n2));

		if (n1.getRank() == n2.getRank()) {
			// d1 and d2 are the left and right offsets of n2 relative to n1. A trailing n1 tests
			// their sum, any other n1 tests their difference. Example: d1=4, d2=-1, trailing gives
			// 3>0, so ce1a carries the separation; otherwise ce1b does.
			double d1 = n2.getLeft() - n1.getLeft();
			double d2 = n2.getRight() - n1.getRight();

			if (n1.isTrailing() && d1 + d2 > 0.0
				|| !n1.isTrailing() && d1 - d2 > 0.0) {
				edge2MinLength.set(ce1a, minSeparation);
				edge2MinLength.set(ce1b, 0);
				edge2Weight.set(ce1b, 10);
				edge2Weight.set(ce2b, weight);
				if (!USETRY) return;
			}

			edge2MinLength.set(ce1b, minSeparation);
			edge2MinLength.set(ce1a, 0);
			edge2Weight.set(ce1a, 10);
			edge2Weight.set(ce2a, weight);
			if (!USETRY) return;
		}

		// Member lists are read only outside the same-rank case; any shared member ends the visit
		// without constraints.
		List g1 = n1.getMembers();
		List g2 = n2.getMembers();

		// segments sharing a member get no separation constraint
		if (!g1.isEmpty() && !g2.isEmpty()) {
			for (Object member : g1) {
				if (g2.contains(member)) {
					return;
				}
			}
		}

		// True when gn1's stored transformed max x is below gn2's.
		boolean firstMaxXSmaller = segmentRep2TransformedMaxPointX.getInt(gn1)
			< segmentRep2TransformedMaxPointX.getInt(gn2);

		// Leading and non-leading segments map alike: firstMaxXSmaller true puts the separation on
		// ce1a, false puts it on ce1b, with weight 100 on the opposite auxiliary edge.
		if (n1.isLeading()) {
			if (firstMaxXSmaller) {
				edge2MinLength.set(ce1a, minSeparation);
				edge2MinLength.set(ce1b, 0);
				edge2Weight.set(ce1b, 10);
				edge2Weight.set(ce2b, 100);
				if (!USETRY) return;
			}

			edge2MinLength.set(ce1b, minSeparation);
			edge2MinLength.set(ce1a, 0);
			edge2Weight.set(ce1a, 10);
			edge2Weight.set(ce2a, 100);
			if (!USETRY) return;
		}

		if (firstMaxXSmaller == false) {
			edge2MinLength.set(ce1b, minSeparation);
			edge2MinLength.set(ce1a, 0);
			edge2Weight.set(ce1a, 10);
			edge2Weight.set(ce2a, 100);
			if (!USETRY) return;
		}

		edge2MinLength.set(ce1a, minSeparation);
		edge2MinLength.set(ce1b, 0);
		edge2Weight.set(ce1b, 10);
		edge2Weight.set(ce2b, 100);
	}
}
