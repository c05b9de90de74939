/*
 * Returns sqrt(1 - x) for x below 1, and 0 from 1 upwards, where the function counts as saturated;
 * 0.75 gives 0.5.
 */
package layout.force;

class SqrtNegFunction implements ScalarFunction
{
	public double value(final double value) {
		if (isSaturated(value))
			return 0.0;
		return Math.sqrt(1 - value);
	}

	public boolean isSaturated(final double value) {
		return value >= 1.0;
	}

	public String getName() {
		return "Sqrt Neg";
	}
}
