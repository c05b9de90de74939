/*
 * Keys of the data a routing cell holds: SOURCES and TARGETS map to the list of graph nodes whose
 * edges start, or end, in the cell.
 */
package lib.layout.router.orthogonal;

final class NodeDataKeys {
	static final Object SOURCES = "NodeDataKeys.SOURCES";
	static final Object TARGETS = "NodeDataKeys.TARGETS";

	private NodeDataKeys() {
	}
}
