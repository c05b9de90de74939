/*
 * Gives the bounds of a RangeTest: the minimum is X or Y, and the maximum adds width or height, so
 * x 10 with width 5 spans 10 to 15.
 */
package lib.layout.router.orthogonal;

import diagram.geom.RangeTest;

/**
 * Reads the horizontal and vertical extent of a rectangle.
 */
class EdgeCostModel implements BoundsAccessor {

	public double getMinX(RangeTest edgeDescriptor) {
		return edgeDescriptor.getX();
	}
	
	public double getMaxX(RangeTest edgeDescriptor) {
		return edgeDescriptor.getX() +
			edgeDescriptor.getWidth();
	}
	
	public double getMinY(RangeTest edgeDescriptor) {
		return edgeDescriptor.getY();
	}
	
	public double getMaxY(RangeTest edgeDescriptor) {
		return edgeDescriptor.getY() +
			edgeDescriptor.getHeight();
	}
}
