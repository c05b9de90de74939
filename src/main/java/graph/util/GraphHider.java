/*
 * Takes nodes and edges out of a graph for a while and puts them back: unhide restores given
 * edges, unhideAll everything still hidden, in the reverse order of hiding.
 */
package graph.util;

import java.util.ArrayList;
import java.util.Collection;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.base.NodeList;
import graph.layout.LayoutGraph;

public class GraphHider {
	private final LayoutGraph graph;
	private final ArrayList hidden= new ArrayList();

	public GraphHider(LayoutGraph graph) {
		this.graph= graph;
	}

	public void hide(Edge edge) {
		if (edge.getGraph() == graph) {
			graph.removeEdge(edge);
			hidden.add(edge);
		}
	}

	/** Hides the nodes together with their edges. */
	public void hide(NodeList nodes) {
		for (int i= 0; i < nodes.size(); i++) {
			final GraphNode node= (GraphNode) nodes.get(i);
			if (node.getGraph() != graph)
				continue;
			for (EdgeCursor ec= node.edges(); ec.ok(); ec.next()) {
				hide(ec.edge());
			}
			graph.removeNode(node);
			hidden.add(node);
		}
	}

	/** Restores the given hidden edges. */
	public void unhide(Collection edges) {
		for (Object o : edges) {
			if (hidden.remove(o))
				graph.reInsertEdge((Edge) o);
		}
	}

	public void unhideAll() {
		for (int i= hidden.size() - 1; i >= 0; i--) {
			final Object o= hidden.get(i);
			if (o instanceof GraphNode)
				graph.reInsertNode((GraphNode) o);
			else
				graph.reInsertEdge((Edge) o);
		}
		hidden.clear();
	}
}
