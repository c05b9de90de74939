/*
 * Routing cell of the path search: a rectangle of the routing area with data stored under keys,
 * such as NodeDataKeys.SOURCES and TARGETS, the graph nodes whose edges start or end in the cell.
 */
package lib.layout.router.orthogonal;

import java.util.HashMap;

class Node extends PartitionCell {
	private final HashMap data = new HashMap();

	Node(double x, double y, double width, double height) {
		super(x, y, width, height);
	}

	Object getData(Object key) {
		return data.get(key);
	}

	void setData(Object key, Object value) {
		data.put(key, value);
	}
}
