/*
 * The node and edge states of one run and its run-wide settings. It builds a NodeState for every
 * node of the graph (setGraph again rebuilds them and raises the version) and an edge state whose
 * length is the preferred edge length, or the larger edge length a grouping handler gave an end
 * node. measure, called after each step, turns the moves of that step into the correlations the
 * convergence test reads: alpha is the mean move and beta the mean change of move, both relative
 * to the preferred edge length. Nodes keep half the edge length as spacing, and force tasks run in
 * parallel from PARALLEL_NODES nodes on. On a ProxyGraph a node's state is found under its original
 * node too, so NodeSeparation and GraphAccessor reach it from the original graph.
 */
package layout.force;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.layout.LayoutGraph;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ForkJoinTask;

class RunState implements NodeContext, GraphState {
	/**
	 * Node count from which force tasks run in parallel.
	 */
	static final int PARALLEL_NODES = 200;

	private final double edgeLength;
	private final double spacing;
	private LayoutGraph graph;
	private Map states = new HashMap();
	private int version;
	private double alpha = 1;
	private double beta = 1;
	private double angle;
	private double massWeighted;

	RunState(LayoutGraph graph, double edgeLength) {
		this.edgeLength = edgeLength;
		this.spacing = edgeLength / 2;
		setGraph(graph);
	}

	void setGraph(LayoutGraph graph) {
		this.graph = graph;
		states = new HashMap();
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			GraphNode n = it.node();
			states.put(n, new NodeState(n, graph.getX(n) + graph.getWidth(n) / 2,
				graph.getY(n) + graph.getHeight(n) / 2, graph.getWidth(n), graph.getHeight(n)));
			states.put(graph.findNode(n), states.get(n));
		}
		version++;
	}

	void measure() {
		double moves = 0, changes = 0, cosines = 0, weighted = 0, mass = 0;
		int n = 0;
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			NodeState s = (NodeState) getMutableNode(it.node());
			Point3d v = s.getVelocity();
			Point3d w = s.getLastVelocity();
			double move = length(v.getX(), v.getY(), v.getZ());
			double last = length(w.getX(), w.getY(), w.getZ());
			moves += move;
			changes += length(v.getX() - w.getX(), v.getY() - w.getY(), v.getZ() - w.getZ());
			if (move > 0 && last > 0) {
				cosines += (v.getX() * w.getX() + v.getY() * w.getY() + v.getZ() * w.getZ()) / (move * last);
			}
			weighted += s.getMass() * move;
			mass += s.getMass();
			n++;
		}
		if (n == 0) return;
		alpha = moves / n / edgeLength;
		beta = changes / n / edgeLength;
		angle = cosines / n;
		massWeighted = weighted / mass / edgeLength;
	}

	private static double length(double x, double y, double z) {
		return Math.sqrt(x * x + y * y + z * z);
	}

	public LayoutGraph getGraph() {
		return graph;
	}

	public MutableNode getMutableNode(Object node) {
		return (MutableNode) states.get(node);
	}

	public LayoutNode getNodeState(GraphNode node) {
		return getMutableNode(node);
	}

	public EdgeState getEdgeState(Edge edge) {
		return new EdgeInfo(edge);
	}

	public EdgeSnapshot getEdgeSnapshot(Edge edge) {
		return new EdgeInfo(edge);
	}

	public NodeSnapshot getNodeSnapshot(GraphNode node) {
		return (NodeSnapshot) states.get(node);
	}

	public int getVersion() {
		return version;
	}

	public int getNodeCount() {
		return graph.nodeCount();
	}

	public double getAverageMass() {
		double mass = 0;
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			mass += getMutableNode(it.node()).getMass();
		}
		return graph.nodeCount() == 0 ? 0 : mass / graph.nodeCount();
	}

	public double getTotalEnergy() {
		double energy = 0;
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			energy += getMutableNode(it.node()).getEnergy();
		}
		return energy;
	}

	/**
	 * Mean cosine between the last two moves of each node: near 1 while nodes keep their course,
	 * below 0 while they swing back and forth.
	 */
	public double getAngleCorrelation() {
		return angle;
	}

	/**
	 * Mean difference between the edges' lengths and their preferred lengths, relative to those.
	 */
	public double getLengthDeviation() {
		double deviation = 0;
		Edge[] edges = graph.getEdgeArray();
		for (int i = 0; i < edges.length; i++) {
			Point3d p = getMutableNode(edges[i].source()).getPosition();
			Point3d q = getMutableNode(edges[i].target()).getPosition();
			double preferred = getEdgeState(edges[i]).getLength();
			deviation += Math.abs(length(p.getX() - q.getX(), p.getY() - q.getY(), p.getZ() - q.getZ())
				- preferred) / preferred;
		}
		return edges.length == 0 ? 0 : deviation / edges.length;
	}

	public double getPopulationCorrelation() {
		return alpha + beta;
	}

	/**
	 * The mean move weighted by node mass, relative to the preferred edge length.
	 */
	public double getMassCorrelation() {
		return massWeighted;
	}

	public double getMeanDisplacement() {
		return alpha * edgeLength;
	}

	public double getAlphaCorrelation() {
		return alpha;
	}

	public double getBetaCorrelation() {
		return beta;
	}

	/**
	 * The mean position of the nodes.
	 */
	public Point3d getCenter() {
		Point3d center = new Point3d();
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			Point3d p = getMutableNode(it.node()).getPosition();
			center.add(p.getX(), p.getY(), p.getZ());
		}
		if (graph.nodeCount() > 0) center.scale(1.0 / graph.nodeCount());
		return center;
	}

	/**
	 * The largest number of parents above a node.
	 */
	public int getMaxLevel() {
		int max = 0;
		for (NodeCursor it = graph.nodes(); it.ok(); it.next()) {
			int level = 0;
			for (LayoutNode p = getMutableNode(it.node()).getParent(); p != null; p = p.getParent()) {
				level++;
			}
			max = Math.max(max, level);
		}
		return max;
	}

	public NodeContext getNodeContext() {
		return this;
	}

	public boolean isParallel() {
		return graph.nodeCount() >= PARALLEL_NODES;
	}

	public Executor getSerialExecutor() {
		return new SerialExecutor();
	}

	public Executor getParallelExecutor() {
		return new ParallelExecutor();
	}

	/**
	 * The repulsion reaches the strength of the spring at the preferred edge length.
	 */
	public double getForceScale() {
		return edgeLength;
	}

	public double getMinEdgeLength() {
		return edgeLength;
	}

	/**
	 * The run has one preferred edge length, so it is also the longest. The lengths ClusterSizer2
	 * gives group nodes stay out: it reads this value on every pass, and each pass would otherwise
	 * lengthen them again.
	 */
	public double getMaxEdgeLength() {
		return edgeLength;
	}

	public double getHorizontalSpacing() {
		return spacing;
	}

	public double getVerticalSpacing() {
		return spacing;
	}

	private class EdgeInfo implements EdgeState, EdgeSnapshot {
		private final Edge edge;

		EdgeInfo(Edge edge) {
			this.edge = edge;
		}

		public double getLength() {
			NodeState s = (NodeState) getMutableNode(edge.source());
			NodeState t = (NodeState) getMutableNode(edge.target());
			return Math.max(edgeLength, Math.max(s.getEdgeLength(), t.getEdgeLength()));
		}
	}

	/**
	 * Runs the tasks one after the other on the calling thread.
	 */
	private static class SerialExecutor implements Executor {
		public void execute(List tasks) {
			for (int i = 0; i < tasks.size(); i++) {
				((Runnable) tasks.get(i)).run();
			}
		}
	}

	/**
	 * Runs the tasks on the calling thread and the threads of the common fork-join pool, and
	 * returns when all have run.
	 */
	private static class ParallelExecutor implements Executor {
		public void execute(List tasks) {
			List forks = new ArrayList();
			for (int i = 0; i < tasks.size(); i++) {
				forks.add(ForkJoinTask.adapt((Runnable) tasks.get(i)));
			}
			ForkJoinTask.invokeAll(forks);
		}
	}
}
