/*
 * One column of a partition grid. Its width is the band's size, its left and right insets are the
 * leading and trailing ones.
 */
package graph.layout.grid;

public class ColumnDescriptor extends Band {
	ColumnDescriptor(int index) {
		super(index);
	}

	public double getWidth() {
		return size;
	}

	public void setWidth(double width) {
		size= width;
	}

	public double getMinimumWidth() {
		return minimumSize;
	}

	public void setMinimumWidth(double minimumWidth) {
		minimumSize= minimumWidth;
	}

	public double getLeftInset() {
		return getLeadingInset();
	}

	public double getRightInset() {
		return getTrailingInset();
	}
}
