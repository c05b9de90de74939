/*
 * Base of the features of an edge: the edge, the feature's order among that edge's features, and
 * its place, either a region with x, y and attachment ranges or a single location. applyLayout
 * adds the feature to its owner.
 */
package lib.layout.router.orthogonal;

import graph.base.Edge;
import graph.geom.Vertex;
import graph.layout.Region;

public class BaseFeature implements Element {
	private final Edge edge;
	private final int subOrder;
	private Region region;
	private Range x;
	private Range y;
	private Range attachmentPoint;
	private Vertex location;

	public BaseFeature(Edge edge, int subOrder, Region region, Range x, Range y,
			Range attachmentPoint) {
		this.edge = edge;
		this.subOrder = subOrder;
		this.region = region;
		this.x = x;
		this.y = y;
		this.attachmentPoint = attachmentPoint;
	}

	public BaseFeature(Edge edge, int subOrder, Vertex location) {
		this.edge = edge;
		this.subOrder = subOrder;
		this.location = location;
	}

	public void applyLayout(Owner owner) {
		owner.add(this);
	}
}
