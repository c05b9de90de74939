/*
 * Group hierarchy of a graph, read from two data providers: PARENT_KEY gives a node's parent group
 * node (null at the top level) and GROUP_KEY marks group nodes. Nodes without a parent hang under
 * a root that is no node of the graph. A node with children counts as a group node too.
 */
package graph.layout.grouping;

import java.util.HashMap;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

public class Grouping {
	public static final Object PARENT_KEY= "Grouping.PARENT_KEY";
	public static final Object GROUP_KEY= "Grouping.GROUP_KEY";

	private final GraphNode root= new GraphNode(null);
	private final HashMap parents= new HashMap();
	private final HashMap children= new HashMap();
	private final NodeMap groupFlags;

	public Grouping(LayoutGraph graph) {
		final NodeMap parentMap= graph.getDataProvider(PARENT_KEY);
		groupFlags= graph.getDataProvider(GROUP_KEY);
		children.put(root, new NodeList());
		for (NodeCursor nc= graph.nodes(); nc.ok(); nc.next()) {
			children.put(nc.node(), new NodeList());
		}
		for (NodeCursor nc= graph.nodes(); nc.ok(); nc.next()) {
			final GraphNode n= nc.node();
			Object p= parentMap == null ? null : parentMap.get(n);
			if (p == null || ! children.containsKey(p))
				p= root;
			parents.put(n, p);
			((NodeList) children.get(p)).add(n);
		}
	}

	/** True when the graph carries grouping information. */
	public static boolean isGrouped(LayoutGraph graph) {
		return graph.getDataProvider(PARENT_KEY) != null || graph.getDataProvider(GROUP_KEY) != null;
	}

	public GraphNode getRoot() {
		return root;
	}

	/** The parent group node, or the root for top-level nodes. */
	public GraphNode getParent(GraphNode node) {
		return (GraphNode) parents.get(node);
	}

	public boolean isGroupNode(GraphNode node) {
		return groupFlags != null && groupFlags.getBool(node) || ! getChildren(node).isEmpty();
	}

	public NodeList getChildren(GraphNode node) {
		return new NodeList((NodeList) children.get(node));
	}

	/** All nodes below node, level by level, so every group comes before its descendants. */
	public NodeList getDescendants(GraphNode node) {
		final NodeList result= new NodeList();
		result.addAll((NodeList) children.get(node));
		for (int i= 0; i < result.size(); i++) {
			result.addAll((NodeList) children.get(result.get(i)));
		}
		return result;
	}
}
