/*
 * Cursor over edges.
 */
package graph.base;

public interface EdgeCursor extends Cursor {
	Edge edge();

	default Object current() {
		return edge();
	}
}
