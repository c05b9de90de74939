/*
 * Grid snapping and fitting, after the worked examples of Grid's comments.
 */
package lib.layout.router.orthogonal;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class GridTest {
	private final Grid grid = new Grid(0, 5, 10);

	@Test
	void snapRangeTakesTheGridLinesInside() {
		// Grid lines fall on multiples of 10 here, so 20 and 30 are the innermost lines of 12..38.
		// The range 12..18 holds none, which gives null.
		final Range r = grid.snapRange(new Range(12, 38), true);
		assertEquals(20, r.getMin());
		assertEquals(30, r.getMax());
	}

	@Test
	void snapRangeWithNoGridLineInsideIsNull() {
		assertNull(grid.snapRange(new Range(12, 18), true));
	}

	@Test
	void findFittingIndexCountsTheHalvingsOfTheCell() {
		// A range too narrow to fit gives -1, and a range open up to Double.MAX_VALUE gives 0.
		assertEquals(1, grid.findFittingIndex(new Range(12, 18), true, 3));
		assertEquals(-1, grid.findFittingIndex(new Range(12, 13), true, 1));
		assertEquals(0, grid.findFittingIndex(new Range(12, Double.MAX_VALUE), true, 0));
	}

	@Test
	void snapPointWithinPrefersTheNearerLineInTheRange() {
		assertEquals(10, grid.snapPointWithin(12, new Range(0, 100), true, 0));
		assertEquals(Double.POSITIVE_INFINITY, grid.distanceToGrid(12, new OrthogonalInterval(12, 13, 0, false)));
	}

	@Test
	void horizontalIntervalsUseThePositiveOffset() {
		assertEquals(20, grid.snapInterval(new OrthogonalInterval(12, 38, 0, false)).getMin());
		// The same range 12..38 snaps to a minimum of 15 when vertical and 20 when horizontal.
		assertEquals(15, grid.snapInterval(new OrthogonalInterval(12, 38, 0, true)).getMin());
		assertEquals(1, new Grid(0, 0, 0.25).getSpacing());
	}
}
