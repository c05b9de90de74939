/*
 * Geometric checks on partition cells: intersects is true when two cells share some area; cells
 * that only touch along a border do not intersect.
 */
package lib.layout.router.orthogonal;

class CellChecker {

	static boolean intersects(PartitionCell a, PartitionCell b) {
		return a.x < b.x + b.width && b.x < a.x + a.width
			&& a.y < b.y + b.height && b.y < a.y + a.height;
	}
}
