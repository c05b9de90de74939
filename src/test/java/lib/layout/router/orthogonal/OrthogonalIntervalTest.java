/*
 * Interval queries of OrthogonalInterval, the worked examples of its comments, and the refusals
 * of queries on the wrong pairing of orientations.
 */
package lib.layout.router.orthogonal;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class OrthogonalIntervalTest {
	/**
	 * The arguments are min, max, location and vertical flag, as the two-point constructor test
	 * confirms through its getters.
	 */
	private final OrthogonalInterval vertical = new OrthogonalInterval(0, 10, 3, true);

	@Test
	void perpendicularIntervalsContainEachOtherWhenTheyCross() {
		// Perpendicular intervals count as containing when each location lies in the other's
		// range. Here 3 is in 0..4 and 5 is in 0..10. The range 4..9 misses 3.
		assertTrue(vertical.contains(new OrthogonalInterval(0, 4, 5, false)));
		assertFalse(vertical.contains(new OrthogonalInterval(4, 9, 5, false)));
	}

	@Test
	void twoPointConstructorTakesTheOrientationFromTheEqualCoordinate() {
		// The two points share x = 3, so the interval is vertical at 3 with its range sorted to
		// 1..5. Two equal points give no orientation and throw.
		final OrthogonalInterval i = new OrthogonalInterval(3, 5, 3, 1);
		assertTrue(i.isVertical());
		assertEquals(1, i.getMin());
		assertEquals(5, i.getMax());
		assertEquals(3, i.getLocation());
		assertThrows(IllegalStateException.class, () -> new OrthogonalInterval(1, 1, 1, 1));
	}

	@Test
	void intersectAndSpanKeepTheSecondLocation() {
		final OrthogonalInterval a = new OrthogonalInterval(0, 6, 1, true);
		final OrthogonalInterval b = new OrthogonalInterval(4, 10, 2, true);
		// Both results take b's location 2: the overlap is 4..6 and the hull is 0..10. The ranges
		// 0..6 and 7..9 are disjoint, so intersect gives null.
		assertTrue(new OrthogonalInterval(4, 6, 2, true).matches(OrthogonalInterval.intersect(a, b)));
		assertTrue(new OrthogonalInterval(0, 10, 2, true).matches(OrthogonalInterval.span(a, b)));
		assertNull(OrthogonalInterval.intersect(a, new OrthogonalInterval(7, 9, 1, true)));
		// The expected 1 + 1 is the gap 7 - 6 plus the location difference 2 - 1.
		assertEquals(1 + 1, a.distanceTo(new OrthogonalInterval(7, 9, 2, true)));
	}

	@Test
	void queriesRefuseTheWrongPairingOfOrientations() {
		final OrthogonalInterval horizontal = new OrthogonalInterval(0, 4, 5, false);
		// contains needs perpendicular intervals, while overlaps, rangeDistance and span need
		// parallel ones. A wrong pairing throws.
		assertThrows(IllegalArgumentException.class, () -> vertical.contains(vertical));
		assertThrows(IllegalArgumentException.class, () -> vertical.overlaps(horizontal));
		assertThrows(IllegalArgumentException.class, () -> vertical.rangeDistance(horizontal));
		assertThrows(IllegalArgumentException.class, () -> OrthogonalInterval.span(vertical, horizontal));
	}
}
