/*
 * Two legs of one edge that meet at a vertex, handled as one piece: it runs from the first leg's
 * start to the second leg's end and may move only as far as both legs may.
 */
package lib.layout.router.orthogonal;

import java.util.Arrays;
import java.util.List;

class SegmentPair extends SegmentNode {
	private final List legs;

	SegmentPair(SegmentEdge first, SegmentEdge second, boolean colinear) {
		super(first.segment, first.start, second.end, Math.min(first.limit, second.limit));
		this.legs = Arrays.asList(new SegmentEdge[] {first, second});
	}

	List getMembers() {
		return legs;
	}
}
