/*
 * The way points of one edge's route, from source to target. Equality is identity, so a path
 * stays a valid map key while its points are swapped.
 */
package lib.layout.router.orthogonal;

import java.util.ArrayList;

class Path {
	private final ArrayList points = new ArrayList();

	void add(WayPoint point) {
		points.add(point);
	}

	WayPoint get(int index) {
		return (WayPoint) points.get(index);
	}

	void set(int index, WayPoint point) {
		points.set(index, point);
	}

	int indexOf(WayPoint point) {
		return points.indexOf(point);
	}

	int size() {
		return points.size();
	}

	ArrayList getPoints() {
		return points;
	}
}
