/*
 * One column of a partition grid: its index, origin and width, the smallest width it may have and
 * the insets kept free at its left and right. getMinimumSize, getLeadingInset and
 * getTrailingInset are the names some callers use for the same values.
 */
package graph.layout.grid;

public class ColumnDescriptor {
	private final int index;
	private double origin;
	private double width;
	private double minimumWidth;
	private double leftInset;
	private double rightInset;

	ColumnDescriptor(int index) {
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

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width= width;
	}

	public double getMinimumWidth() {
		return minimumWidth;
	}

	public void setMinimumWidth(double minimumWidth) {
		this.minimumWidth= minimumWidth;
	}

	public double getLeftInset() {
		return leftInset;
	}

	public double getRightInset() {
		return rightInset;
	}

	public void setInsets(double left, double right) {
		this.leftInset= left;
		this.rightInset= right;
	}

	public double getMinimumSize() {
		return getMinimumWidth();
	}

	public double getLeadingInset() {
		return getLeftInset();
	}

	public double getTrailingInset() {
		return getRightInset();
	}
}
