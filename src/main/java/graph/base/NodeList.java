/*
 * List of nodes, or of any items where callers keep other objects in it (descriptors, node states,
 * sub paths). Besides the java.util.List members it gives cursors over a snapshot of its items,
 * list cells that walk it forward and backward, and the first item.
 */
package graph.base;

import java.util.ArrayList;
import java.util.Collection;

public class NodeList extends ArrayList {
	public NodeList() {
	}

	/** Copies the nodes the cursor still has to give. */
	public NodeList(NodeCursor cursor) {
		for (; cursor.ok(); cursor.next()) {
			add(cursor.node());
		}
	}

	public NodeList(Collection items) {
		super(items);
	}

	public NodeCursor nodes() {
		class Nodes extends ArrayCursor implements NodeCursor {
			Nodes() {
				super(toArray());
			}

			public GraphNode node() {
				return (GraphNode) items[i];
			}
		}
		return new Nodes();
	}

	public Cursor cursor() {
		class Items extends ArrayCursor implements Cursor {
			Items() {
				super(toArray());
			}

			public Object current() {
				return items[i];
			}
		}
		return new Items();
	}

	/** The first item, or null when the list is empty. */
	public Object first() {
		return isEmpty() ? null : get(0);
	}

	public GraphNode firstNode() {
		return (GraphNode) first();
	}

	public ListCell firstCell() {
		return isEmpty() ? null : new ListCell(this, 0);
	}

	public ListCell lastCell() {
		return isEmpty() ? null : new ListCell(this, size() - 1);
	}

	public void appendAll(Collection items) {
		addAll(items);
	}

	public void addPoints(Collection points) {
		addAll(points);
	}
}
