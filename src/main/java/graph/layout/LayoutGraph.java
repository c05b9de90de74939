/*
 * Graph with geometry: nodes and edges are created, removed and put back, each node has a location
 * and size and each edge a layout, and data providers (node maps, edge maps, grids) are registered
 * under keys. Cursors and arrays are snapshots, so the graph may change while they are walked.
 */
package graph.layout;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.EdgeList;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.geom.Point;
import graph.util.Maps;

public class LayoutGraph implements NodeLayoutSource {
	private final ArrayList nodeList= new ArrayList();
	private final ArrayList edgeList= new ArrayList();
	private final HashMap nodeLayouts= new HashMap();
	private final HashMap edgeLayouts= new HashMap();
	private final HashMap providers= new HashMap();
	private Object gridMapping;
	private Object gridKey;

	public GraphNode createNode() {
		final GraphNode node= new GraphNode(this);
		nodeList.add(node);
		nodeLayouts.put(node, new NodeLayout(0, 0));
		return node;
	}

	public Edge createEdge(GraphNode source, GraphNode target) {
		final Edge edge= new Edge(source, target);
		edge.setGraph(this);
		edgeList.add(edge);
		edgeLayouts.put(edge, new EdgeLayout());
		return edge;
	}

	/** Takes the node and its edges out of the graph; reInsertNode puts the node back. */
	public void removeNode(GraphNode node) {
		for (EdgeCursor ec= node.edges(); ec.ok(); ec.next()) {
			removeEdge(ec.edge());
		}
		nodeList.remove(node);
		node.setGraph(null);
	}

	public void removeEdge(Edge edge) {
		if (edgeList.remove(edge))
			edge.setGraph(null);
	}

	public void reInsertNode(GraphNode node) {
		if (node.getGraph() == null) {
			node.setGraph(this);
			nodeList.add(node);
		}
	}

	/** Puts a removed edge back; both its ends must be in the graph. */
	public void reInsertEdge(Edge edge) {
		if (edge.getGraph() == null) {
			edge.setGraph(this);
			edgeList.add(edge);
		}
	}

	public boolean containsEdge(Edge edge) {
		return edge.getGraph() == this;
	}

	/** Swaps source and target of the edge; its layout is left as it is. */
	public void reverseEdge(Edge edge) {
		edge.reverse();
	}

	public NodeCursor nodes() {
		return new NodeList(nodeList).nodes();
	}

	public EdgeCursor edges() {
		return new EdgeList(edgeList).edges();
	}

	public Iterator nodeObjects() {
		return new ArrayList(nodeList).iterator();
	}

	public int nodeCount() {
		return nodeList.size();
	}

	public int edgeCount() {
		return edgeList.size();
	}

	public GraphNode[] getNodeArray() {
		return (GraphNode[]) nodeList.toArray(new GraphNode[nodeList.size()]);
	}

	public Edge[] getEdgeArray() {
		return (Edge[]) edgeList.toArray(new Edge[edgeList.size()]);
	}

	/** The node itself when it belongs to this graph, else null. */
	public GraphNode findNode(Object node) {
		return node instanceof GraphNode && ((GraphNode) node).getGraph() == this ? (GraphNode) node : null;
	}

	/** The edge itself when it belongs to this graph, else null. */
	public Edge findEdge(Object edge) {
		return edge instanceof Edge && ((Edge) edge).getGraph() == this ? (Edge) edge : null;
	}

	public NodeLayout getNodeLayout(Object node) {
		return (NodeLayout) nodeLayouts.get(node);
	}

	public EdgeLayout getLayout(Edge edge) {
		return (EdgeLayout) edgeLayouts.get(edge);
	}

	/** Top-left corner of the node. */
	public Point getLocation(GraphNode node) {
		final NodeLayout l= getNodeLayout(node);
		return new Point(l.getX(), l.getY());
	}

	public void setLocation(GraphNode node, double x, double y) {
		getNodeLayout(node).setLocation(x, y);
	}

	public void setSize(GraphNode node, double width, double height) {
		getNodeLayout(node).setSize(width, height);
	}

	public double getX(GraphNode node) {
		return getNodeLayout(node).getX();
	}

	public double getY(GraphNode node) {
		return getNodeLayout(node).getY();
	}

	public double getWidth(GraphNode node) {
		return getNodeLayout(node).getWidth();
	}

	public double getHeight(GraphNode node) {
		return getNodeLayout(node).getHeight();
	}

	/** Smallest integer rectangle holding every node. */
	public Rectangle getBoundingBox() {
		return LayoutTool.getBoundingBox(this, nodes(), edges(), false).getBounds();
	}

	public NodeMap getDataProvider(Object key) {
		return (NodeMap) providers.get(key);
	}

	/** Registers provider under key and gives the provider it replaces, or null. */
	public NodeMap addDataProvider(Object key, NodeMap provider) {
		return (NodeMap) providers.put(key, provider);
	}

	public void removeDataProvider(Object key) {
		providers.remove(key);
	}

	public NodeMap createNodeMap() {
		return Maps.createNodeMap();
	}

	public void setNodeMap(Object key, NodeMap map) {
		addDataProvider(key, map);
	}

	/** Drops every registration of the map. */
	public void disposeNodeMap(NodeMap map) {
		for (Iterator it= providers.values().iterator(); it.hasNext();) {
			if (it.next() == map) it.remove();
		}
	}

	public void setGridMapping(Object mapping) {
		gridMapping= mapping;
	}

	public Object getGridMapping() {
		return gridMapping;
	}

	public void setGridKey(Object key) {
		gridKey= key;
	}

	public Object getGridKey() {
		return gridKey;
	}
}
