/*
 * Falls linearly as 1 − x and is held at 0 from x = 1 upward; for example, 0.25 gives 0.75.
 */
package layout.force;

/**
 * Decrease linearly from 1.0 to 0.0 between 0.0 and 1.0.
 */
class LinearNegFunction implements ScalarFunction {
	
	public double value (double x) {
		if (isSaturated(x)) {
			return 0.0;
		} else {
			return 1.0 - x;
		}
	}

	public boolean isSaturated (double x) {
		return (x >= 1.0);
	}

	public String getName() {
		return "Linear Neg";
	}
}
