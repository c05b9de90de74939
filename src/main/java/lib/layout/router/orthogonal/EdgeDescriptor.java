/*
 * Routing options of an edge: the width it needs as seen from its source side, and the width as
 * seen from its target side, which counts when the edge is routed reversed.
 */
package lib.layout.router.orthogonal;

class EdgeDescriptor {
	private final double width;
	private final double reversedWidth;

	EdgeDescriptor(double width, double reversedWidth) {
		this.width = width;
		this.reversedWidth = reversedWidth;
	}

	double getWidth() {
		return width;
	}

	double getReversedWidth() {
		return reversedWidth;
	}
}
