/*
 * Position in a NodeList: getInfo() is the item there, succ() and pred() the neighbouring
 * positions, or null past either end.
 */
package graph.base;

import java.util.List;

public class ListCell {
	private final List list;
	private final int index;

	ListCell(List list, int index) {
		this.list= list;
		this.index= index;
	}

	public Object getInfo() {
		return list.get(index);
	}

	public ListCell succ() {
		return index + 1 < list.size() ? new ListCell(list, index + 1) : null;
	}

	public ListCell pred() {
		return index > 0 ? new ListCell(list, index - 1) : null;
	}
}
