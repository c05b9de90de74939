/*
 * The small pieces: a feature lays out itself and then its segments, the intersection reporter
 * flags overlapping cells, and the extent reader reads a rectangle.
 */
package lib.layout.router.orthogonal;

import graph.geom.Vertex;
import org.junit.jupiter.api.Test;

import java.awt.geom.Rectangle2D;
import java.util.Arrays;

import static org.junit.jupiter.api.Assertions.*;

class FeatureSegmentTest {

	@Test
	void applyLayoutLaysOutTheFeatureThenItsSegmentsInOrder() {
		final FeatureSegment first = new FeatureSegment(null, 1, new Vertex(0, 0, 0, false));
		final FeatureSegment second = new FeatureSegment(null, 2, new Vertex(5, 0, 0, false));
		// The feature lists first and second as its children in that order. The null and Range
		// arguments only fill the constructor.
		final FeatureSegment feature = new FeatureSegment(null, 0, null, new Range(0, 5), new Range(0, 0),
			new Range(0, 0), Arrays.asList(new Object[] {first, second}));
		final Owner owner = new Owner();
		// owner records the feature itself first and then each child in list order.
		feature.applyLayout(owner);
		assertEquals(Arrays.asList(new Object[] {feature, first, second}), owner.getFeatures());
	}

	@Test
	void intersectionReporterFlagsOnlyOverlappingCells() {
		final IntersectionReporter reporter = new IntersectionReporter(new CellChecker());
		// Cells at x 0 and x 10, each 10 wide, only touch at x = 10 and are not reported. The
		// second pair shares the square 5..10 by 5..10 and sets the flag.
		reporter.visit(new PartitionCell(0, 0, 10, 10), new PartitionCell(10, 0, 10, 10));
		assertFalse(reporter.hasIntersection());
		reporter.visit(new PartitionCell(0, 0, 10, 10), new PartitionCell(5, 5, 10, 10));
		assertTrue(reporter.hasIntersection());
	}

	@Test
	void edgeCostModelReadsTheExtentOfARectangle() {
		// A rectangle at (10, 20) with width 5 and height 1 has max x 10 + 5 = 15 and max y 20 + 1
		// = 21.
		final Rectangle2D r = new Rectangle2D.Double(10, 20, 5, 1);
		assertEquals(15, new EdgeCostModel().getMaxX(r));
		assertEquals(21, new EdgeCostModel().getMaxY(r));
	}
}
