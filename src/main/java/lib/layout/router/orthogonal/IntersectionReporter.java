/*
 * Visitor that is handed pairs of cells and records whether CellChecker.intersects holds for any
 * pair. The flag only ever goes from false to true, so one reporter answers for a whole visiting
 * run.
 */
package lib.layout.router.orthogonal;

import graph.geom.Visitor;

/**
 * Collects information about partition cell intersections.
 */
class IntersectionReporter implements Visitor {
	private final CellChecker checker;
	private boolean found;
	
	IntersectionReporter(CellChecker checker) {
		this.checker = checker;
		this.found = false;
	}

	/**
	 * @return <code>true</code> if the visiting method detected at least one
	 * intersection.
	 * @see #visit(Object, Object) 
	 */
	public boolean hasIntersection() {
		return found;
	}
	
	/**
	 * Tests two cells for an intersection.
	 * If one is found, {@link #found} is set.
	 */
	public void visit(Object cell1, Object cell2) {
		final PartitionCell a = (PartitionCell) cell1;
		final PartitionCell b = (PartitionCell) cell2;
		// Each hit is also printed to standard output.
		if (CellChecker.intersects(a, b)) {
			System.out.println("Found intersection partition cells (cell " + 
				a + " and " + b + ")");
			found = true;
		}
	}
}
