/*
 * Read cursor over a sequence of items: ok() tells whether it stands on an item, current() gives
 * that item and next() moves on. isValid() and edge() are the names some callers use for ok()
 * and for the current item as an edge.
 */
package graph.base;

public interface Cursor {
	boolean ok();

	Object current();

	void next();

	default boolean isValid() {
		return ok();
	}

	default Edge edge() {
		return (Edge) current();
	}
}
