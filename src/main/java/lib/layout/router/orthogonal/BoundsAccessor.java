/*
 * Reads the extent of a rectangle along both axes, for code that sweeps over rectangles.
 */
package lib.layout.router.orthogonal;

import java.awt.geom.Rectangle2D;

interface BoundsAccessor {
	double getMinX(Rectangle2D rect);

	double getMaxX(Rectangle2D rect);

	double getMinY(Rectangle2D rect);

	double getMaxY(Rectangle2D rect);
}
