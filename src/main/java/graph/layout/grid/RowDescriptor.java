/*
 * One row of a partition grid: its index, origin and height, the smallest height it may have and
 * the insets kept free at its top and bottom. getMinimumSize, getLeadingInset and
 * getTrailingInset are the names some callers use for the same values.
 */
package graph.layout.grid;

public class RowDescriptor {
	private final int index;
	private double origin;
	private double height;
	private double minimumHeight;
	private double topInset;
	private double bottomInset;

	RowDescriptor(int index) {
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

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height= height;
	}

	public double getMinimumHeight() {
		return minimumHeight;
	}

	public void setMinimumHeight(double minimumHeight) {
		this.minimumHeight= minimumHeight;
	}

	public double getTopInset() {
		return topInset;
	}

	public double getBottomInset() {
		return bottomInset;
	}

	public void setInsets(double top, double bottom) {
		this.topInset= top;
		this.bottomInset= bottom;
	}

	public double getMinimumSize() {
		return getMinimumHeight();
	}

	public double getLeadingInset() {
		return getTopInset();
	}

	public double getTrailingInset() {
		return getBottomInset();
	}
}
