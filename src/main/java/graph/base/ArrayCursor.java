/*
 * Walks a snapshot array: the base of the cursors that NodeList and EdgeList hand out.
 */
package graph.base;

abstract class ArrayCursor {
	final Object[] items;
	int i;

	ArrayCursor(Object[] items) {
		this.items= items;
	}

	public boolean ok() {
		return i < items.length;
	}

	public void next() {
		i++;
	}
}
