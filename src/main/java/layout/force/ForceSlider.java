/*
 * A force whose strength is set by a slider: the value, kept inside the slider's range, goes
 * through a ScalarFunction, and the wrapped force's result is scaled by the function's value. The
 * function constants are the package's scalar functions: the rising quadratic for strengths, the
 * falling linear one for the edge length, and for the minimum distance a rising one that never
 * reaches 0, so overlapping nodes are always pushed apart, the harder the larger the value.
 */
package layout.force;

public class ForceSlider implements Force {
	public static final ScalarFunction DEFAULT_FUNCTION = new QuadraticFunction();
	public static final ScalarFunction FORCE_FUNCTION = DEFAULT_FUNCTION;
	public static final ScalarFunction GRID_FUNCTION = DEFAULT_FUNCTION;
	public static final ScalarFunction LENGTH_FUNCTION = new LinearNegFunction();
	public static final ScalarFunction DISTANCE_FUNCTION = new LinearPosFunction();

	private final Force force;
	private final double min;
	private final double max;
	private ScalarFunction function;
	private double value;

	/**
	 * A slider that starts at value 1, or at the lower end of its range when 1 lies outside it.
	 */
	public ForceSlider(Force force, ScalarFunction function, double min, double max) {
		this(force, function, min, max, 1);
	}

	public ForceSlider(Force force, ScalarFunction function, double min, double max, double value) {
		this.force = force;
		this.function = function;
		this.min = min;
		this.max = max;
		setValue(value);
	}

	public Force getForce() {
		return force;
	}

	public ScalarFunction getFunction() {
		return function;
	}

	public void setFunction(ScalarFunction function) {
		this.function = function;
	}

	public double getValue() {
		return value;
	}

	public void setValue(double value) {
		this.value = Math.max(min, Math.min(max, value));
	}

	public Point3d apply(LayoutNode node, ForceContext context, Point3d result) {
		double scale = function.value(value);
		// A slider at zero strength leaves the result as the caller reset it.
		if (scale == 0) return result;
		Point3d force = this.force.apply(node, context, result);
		force.scale(scale);
		return force;
	}

	/**
	 * Rises linearly as 1 + x and is never saturated; 0.75 gives 1.75.
	 */
	private static class LinearPosFunction implements ScalarFunction {
		public double value(double x) {
			return 1 + x;
		}

		public boolean isSaturated(double x) {
			return false;
		}

		public String getName() {
			return "Linear Pos";
		}
	}
}
