/*
 * Settings of the path search. Its costs part is itself: maxCost is the cost of a way point the
 * search should only use when nothing else is left.
 */
package lib.layout.router.orthogonal;

class SearchSettings {
	private final double maxCost;

	SearchSettings(double maxCost) {
		this.maxCost = maxCost;
	}

	SearchSettings getCosts() {
		return this;
	}

	double getMaxCost() {
		return maxCost;
	}
}
