/*
 * Gives the bounds of a Rectangle2D: the minimum is X or Y, and the maximum adds width or height, so
 * x 10 with width 5 spans 10 to 15.
 */
package lib.layout.router.orthogonal;

import java.awt.geom.Rectangle2D;

/**
 * Reads the horizontal and vertical extent of a rectangle.
 */
class EdgeCostModel implements BoundsAccessor {

	public double getMinX(Rectangle2D rect) {
		return rect.getX();
	}
	
	public double getMaxX(Rectangle2D rect) {
		return rect.getX() +
			rect.getWidth();
	}
	
	public double getMinY(Rectangle2D rect) {
		return rect.getY();
	}
	
	public double getMaxY(Rectangle2D rect) {
		return rect.getY() +
			rect.getHeight();
	}
}
