/*
 * A segment's vertices into legs and leg pairs, and back into a polyline.
 */
package lib.layout.router.orthogonal;

import graph.geom.Vertex;
import org.junit.jupiter.api.Test;

import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class SegmentChainTest {
	private final Vertex p = new Vertex(0, 0, 8, true);
	private final Vertex q = new Vertex(10, -10, 8, true);

	private SegmentChain chain(Vertex b) {
		// The chain runs p, b, q. p and q both carry 8 as their third value, and the chain uses a
		// context built with 10 and 1.
		return new SegmentChain(new LayoutContext(10, 1), new Segment(new Path(), new Vertex[] {p, b, q}), false);
	}

	@Test
	void legsMeetingAtACloseBendMergeIntoAPair() {
		// b's third value of 5 lets the two legs merge into one SegmentPair, and toPolyline
		// returns p, b, q unchanged.
		final Vertex b = new Vertex(10, 0, 5, false);
		final SegmentChain chain = chain(b);
		assertEquals(1, chain.getSegments().size());
		assertTrue(chain.getSegments().get(0) instanceof SegmentPair);
		assertEquals(Arrays.asList(new Vertex[] {p, b, q}), chain.toPolyline());
	}

	@Test
	void aBendWiderThanTheSpacingKeepsTwoClampedLegs() {
		// With 12 the legs stay separate, and each leg's limit comes out as 8, the value p and q
		// carry.
		final SegmentChain chain = chain(new Vertex(10, 0, 12, false));
		assertEquals(2, chain.getSegments().size());
		assertEquals(8, ((SegmentEdge) chain.getSegments().get(0)).getLimit());
		assertEquals(8, ((SegmentEdge) chain.getSegments().get(1)).getLimit());
	}
}
