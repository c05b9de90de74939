/*
 * Segments whose routes start alike and agree up to the way point at level. split makes all of
 * them share the first one's point there and returns one child group, a level further, for each
 * set of two or more that also agree at the next way point: the same point, or the same cell with
 * a matching interval. Segments that part there, or whose route ends, are done. The routing area
 * bounds passes on to the child groups.
 */
package lib.layout.router.orthogonal;

import graph.base.NodeList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SubPathGroup {
	private final List segments;
	private final int level;
	private final Bounds bounds;

	SubPathGroup(List segments, int level, Bounds bounds) {
		this.segments = segments;
		this.level = level;
		this.bounds = bounds;
	}

	NodeList split() {
		final WayPoint common = ((Segment) segments.get(0)).route.get(level);
		final List rest = new ArrayList();
		for (Iterator it = segments.iterator(); it.hasNext(); ) {
			final Segment s = (Segment) it.next();
			s.route.set(level, common);
			if (s.route.size() > level + 1) {
				rest.add(s);
			}
		}
		final NodeList children = new NodeList();
		while (!rest.isEmpty()) {
			final Segment first = (Segment) rest.remove(0);
			final WayPoint next = first.route.get(level + 1);
			final List group = new ArrayList();
			group.add(first);
			for (Iterator it = rest.iterator(); it.hasNext(); ) {
				final Segment s = (Segment) it.next();
				final WayPoint p = s.route.get(level + 1);
				if (p == next || p.getNode() == next.getNode()
						&& p.getInterval().matches(next.getInterval())) {
					group.add(s);
					it.remove();
				}
			}
			if (group.size() > 1) {
				children.add(new SubPathGroup(group, level + 1, bounds));
			}
		}
		return children;
	}
}
