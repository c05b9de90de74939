/*
 * Orders node states along the axis ForceLayoutUpdater places: by y for rows (horizontal), by x
 * for columns.
 */
package layout.force;

import java.util.Comparator;

final class LaneComparator implements Comparator {
	private final boolean horizontal;

	LaneComparator(final ForceLayoutUpdater updater, final boolean horizontal) {
		this.horizontal = horizontal;
	}

	public int compare(Object a, Object b) {
		LayoutNode first = (LayoutNode) a;
		LayoutNode second = (LayoutNode) b;
		return horizontal ? Double.compare(first.getY(), second.getY()) : Double.compare(first.getX(), second.getX());
	}
}
