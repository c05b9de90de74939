/*
 * Gives a number for each node, such as its weight.
 */
package graph.layout.organic.force.support;

import graph.base.GraphNode;

public interface NodeValueProvider {
	double getValue(GraphNode node);
}
