/*
 * Port geometry the search chose at a way point: the part of the way point's interval the path
 * actually uses.
 */
package lib.layout.router.orthogonal;

class PortCandidate {
	private final OrthogonalInterval interval;

	PortCandidate(OrthogonalInterval interval) {
		this.interval = interval;
	}

	OrthogonalInterval getInterval() {
		return interval;
	}
}
