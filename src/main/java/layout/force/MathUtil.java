/*
 * Power helper behind the force falloffs: the callers switch over the exponents 1 and 2 themselves
 * and hand every other exponent here.
 */
package layout.force;

final class MathUtil {
	private MathUtil() {
	}

	static double pow(double base, int exponent) {
		return Math.pow(base, exponent);
	}
}
