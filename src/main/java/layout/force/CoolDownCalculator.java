/*
 * Holds the cool-down factor of a run, the lower bound of the per-node scale factors that
 * ScaleFactorUpdater stores under KEY; a factor of 0 switches those factors off.
 */
package layout.force;

class CoolDownCalculator {
	static final Object KEY = "CoolDownCalculator.KEY";

	private final double factor;

	CoolDownCalculator(double factor) {
		this.factor = factor;
	}

	double getFactor() {
		return factor;
	}
}
