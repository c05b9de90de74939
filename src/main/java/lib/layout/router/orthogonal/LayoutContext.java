/*
 * Settings of the segment-separation phase: the spacing parallel segments keep, and the scale from
 * layout units to coordinates. A leg may move by the scaled spacing unless its vertices' clearance
 * limits it, and two segments must stay the scaled spacing apart.
 */
package lib.layout.router.orthogonal;

class LayoutContext {
	private final double spacing;
	private final double scaleFactor;

	LayoutContext(double spacing, double scaleFactor) {
		this.spacing = spacing;
		this.scaleFactor = scaleFactor;
	}

	double getSpacing() {
		return spacing;
	}

	double getScaleFactor() {
		return scaleFactor;
	}

	/**
	 * Size of one layout unit in coordinates; the router works in units of 1.
	 */
	static double getUnitSize() {
		return 1d;
	}

	static double getLimit(LayoutContext layout) {
		return layout.spacing * layout.scaleFactor;
	}

	static double computeSeparation(LayoutContext layout, SegmentNode first, SegmentNode second) {
		return layout.spacing * layout.scaleFactor;
	}
}
