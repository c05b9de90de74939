/*
 * Column or row of a partition grid: its index, origin and size, the smallest size it may have and
 * the insets kept free at its leading and trailing side.
 */
package graph.layout.grid;

abstract class Band {
	private final int index;
	private double origin;
	double size;
	double minimumSize;
	private double leadingInset;
	private double trailingInset;

	Band(int index) {
		this.index= index;
	}

	public int getIndex() {
		return index;
	}

	public double getOrigin() {
		return origin;
	}

	public void setOrigin(double origin) {
		this.origin= origin;
	}

	public double getMinimumSize() {
		return minimumSize;
	}

	public double getLeadingInset() {
		return leadingInset;
	}

	public double getTrailingInset() {
		return trailingInset;
	}

	public void setInsets(double leading, double trailing) {
		leadingInset= leading;
		trailingInset= trailing;
	}
}
