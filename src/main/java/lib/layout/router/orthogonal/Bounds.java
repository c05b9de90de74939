/*
 * The routing area: the rectangle every routed path stays in.
 */
package lib.layout.router.orthogonal;

class Bounds extends PartitionCell {

	Bounds(double x, double y, double width, double height) {
		super(x, y, width, height);
	}
}
