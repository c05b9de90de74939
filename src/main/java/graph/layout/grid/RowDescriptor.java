/*
 * One row of a partition grid. Its height is the band's size, its top and bottom insets are the
 * leading and trailing ones.
 */
package graph.layout.grid;

public class RowDescriptor extends Band {
	RowDescriptor(int index) {
		super(index);
	}

	public double getHeight() {
		return size;
	}

	public void setHeight(double height) {
		size= height;
	}

	public double getMinimumHeight() {
		return minimumSize;
	}

	public void setMinimumHeight(double minimumHeight) {
		minimumSize= minimumHeight;
	}

	public double getTopInset() {
		return getLeadingInset();
	}

	public double getBottomInset() {
		return getTrailingInset();
	}
}
