/*
 * Cursor over nodes. hasMore(), current() and advance() are the names some callers use for ok(),
 * node() and next().
 */
package graph.base;

public interface NodeCursor extends Cursor {
	GraphNode node();

	default GraphNode current() {
		return node();
	}

	default boolean hasMore() {
		return ok();
	}

	default void advance() {
		next();
	}
}
