/*
 * Descriptor of a grouped edge: it answers like the edge's own descriptor, with the two sides
 * exchanged when the grouping stage routes the edge reversed.
 */
package lib.layout.router.orthogonal;

import graph.base.Edge;

class ReversibleDescriptor extends EdgeDescriptor {

	ReversibleDescriptor(PolylineRouterCore owner, EdgeDescriptor descriptor, Edge edge,
			boolean reversed) {
		super(reversed ? descriptor.getReversedWidth() : descriptor.getWidth(),
			reversed ? descriptor.getWidth() : descriptor.getReversedWidth());
	}
}
