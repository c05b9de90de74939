/*
 * Label of the path search: the cell it lies in, the interval of that cell it passes, the
 * direction the path runs there (Boolean.TRUE vertical, Boolean.FALSE horizontal), the way point
 * before it, the cost of the path up to it, and whether the search may still change it. The copy
 * constructor copies every field; equality is identity.
 */
package lib.layout.router.orthogonal;

class WayPoint {
	private final Node node;
	private OrthogonalInterval interval;
	private final Boolean orientation;
	private WayPoint previous;
	private double cost;
	private boolean active = true;

	WayPoint(Node node, OrthogonalInterval interval, Boolean orientation) {
		this.node = node;
		this.interval = interval;
		this.orientation = orientation;
	}

	WayPoint(WayPoint other) {
		this.node = other.node;
		this.interval = other.interval;
		this.orientation = other.orientation;
		this.previous = other.previous;
		this.cost = other.cost;
		this.active = other.active;
	}

	Node getNode() {
		return node;
	}

	OrthogonalInterval getInterval() {
		return interval;
	}

	void setInterval(OrthogonalInterval interval) {
		this.interval = interval;
	}

	Boolean getOrientation() {
		return orientation;
	}

	void setPrevious(WayPoint previous) {
		this.previous = previous;
	}

	void setCost(double cost) {
		this.cost = cost;
	}

	void setActive(boolean active) {
		this.active = active;
	}
}
