/*
 * Wraps one graph node behind a constructor that takes an AccessTag, which it ignores; the static
 * getNode reads the node back.
 */
package lib.layout.router.orthogonal;

import graph.base.GraphNode;

/**
 * Holds a single graph node.
 */
class ContextHolder {
	private final GraphNode node;

	private ContextHolder(GraphNode node) {
		this.node = node;
	}

	ContextHolder(GraphNode node, AccessTag tag) {
		this(node);
	}

	static GraphNode getNode(ContextHolder holder) {
		return holder.node;
	}
}
