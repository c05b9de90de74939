/*
 * Assigns integer ranks to the nodes of a directed acyclic graph so that every edge (s, t) has
 * rank(t) - rank(s) >= minLength(e) and the sum of weight(e) * (rank(t) - rank(s)) is as small as
 * possible. Each connected part is solved on its own by the network simplex method: ranks by
 * longest path, a spanning tree of tight edges, then tree edges with a negative cut value are
 * swapped for non-tree edges until none is left. Each part's smallest rank is 0.
 */
package graph.algo;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;

import graph.base.Edge;
import graph.base.EdgeCursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;

public final class RankAssigner {
	private final int n;
	private final int[] src;
	private final int[] dst;
	private final int[] len;
	private final int[] weight;
	private final int[] rank;
	private final boolean[] inTree;
	private final int[][] incident;
	private final int[] lim;
	private final int[] low;
	private final int[] parentEdge;
	private final int[] cut;

	private RankAssigner(ArrayList nodes, ArrayList edges, HashMap index, NodeMap weights, NodeMap minLength) {
		n= nodes.size();
		final int m= edges.size();
		src= new int[m];
		dst= new int[m];
		len= new int[m];
		weight= new int[m];
		final int[] degree= new int[n];
		for (int i= 0; i < m; i++) {
			final Edge e= (Edge) edges.get(i);
			src[i]= ((Integer) index.get(e.source())).intValue();
			dst[i]= ((Integer) index.get(e.target())).intValue();
			len[i]= minLength.getInt(e);
			weight[i]= weights.getInt(e);
			degree[src[i]]++;
			degree[dst[i]]++;
		}
		incident= new int[n][];
		for (int v= 0; v < n; v++) {
			incident[v]= new int[degree[v]];
			degree[v]= 0;
		}
		for (int i= 0; i < m; i++) {
			incident[src[i]][degree[src[i]]++]= i;
			incident[dst[i]][degree[dst[i]]++]= i;
		}
		rank= new int[n];
		inTree= new boolean[m];
		lim= new int[n];
		low= new int[n];
		parentEdge= new int[n];
		cut= new int[m];
	}

	/**
	 * Stores each node's rank in result (getInt). weight and minLength give each edge's integer
	 * cost per unit of length and minimum length; weights must not be negative. Self-loops are
	 * ignored.
	 *
	 * @throws IllegalArgumentException if a directed cycle makes the lengths impossible to meet
	 */
	public static void assignRanks(LayoutGraph graph, NodeMap result, NodeMap weight, NodeMap minLength) {
		final HashMap seen= new HashMap();
		for (NodeCursor nc= graph.nodes(); nc.ok(); nc.next()) {
			if (seen.containsKey(nc.node()))
				continue;
			// collect one connected part
			final ArrayList nodes= new ArrayList();
			final ArrayList edges= new ArrayList();
			final ArrayDeque queue= new ArrayDeque();
			seen.put(nc.node(), Integer.valueOf(0));
			nodes.add(nc.node());
			queue.add(nc.node());
			while (! queue.isEmpty()) {
				final GraphNode v= (GraphNode) queue.poll();
				for (EdgeCursor ec= v.outEdges(); ec.ok(); ec.next()) {
					if (ec.edge().target() != v)
						edges.add(ec.edge());
				}
				for (EdgeCursor ec= v.edges(); ec.ok(); ec.next()) {
					final GraphNode w= ec.edge().opposite(v);
					if (! seen.containsKey(w)) {
						seen.put(w, Integer.valueOf(nodes.size()));
						nodes.add(w);
						queue.add(w);
					}
				}
			}
			final RankAssigner part= new RankAssigner(nodes, edges, seen, weight, minLength);
			part.solve();
			for (int i= 0; i < nodes.size(); i++) {
				result.setInt(nodes.get(i), part.rank[i]);
			}
		}
	}

	private void solve() {
		initRanks();
		feasibleTree();
		computeCutValues();
		int next= 0;
		for (;;) {
			// search the tree edges cyclically for one with a negative cut value
			int leave= -1;
			for (int k= 0; k < src.length && leave < 0; k++) {
				final int e= (next + k) % src.length;
				if (inTree[e] && cut[e] < 0)
					leave= e;
			}
			if (leave < 0)
				break;
			next= leave + 1;
			exchange(leave, enterEdge(leave));
			computeCutValues();
		}
		int min= Integer.MAX_VALUE;
		for (int v= 0; v < n; v++) {
			min= Math.min(min, rank[v]);
		}
		for (int v= 0; v < n; v++) {
			rank[v]-= min;
		}
	}

	private int slack(int e) {
		return rank[dst[e]] - rank[src[e]] - len[e];
	}

	/** Longest-path ranks: each node as low as its incoming edges allow. */
	private void initRanks() {
		final int[] pending= new int[n];
		for (int e= 0; e < src.length; e++) {
			pending[dst[e]]++;
		}
		final ArrayDeque queue= new ArrayDeque();
		for (int v= 0; v < n; v++) {
			if (pending[v] == 0)
				queue.add(Integer.valueOf(v));
		}
		int done= 0;
		while (! queue.isEmpty()) {
			final int v= ((Integer) queue.poll()).intValue();
			done++;
			for (int k= 0; k < incident[v].length; k++) {
				final int e= incident[v][k];
				if (src[e] != v)
					continue;
				rank[dst[e]]= Math.max(rank[dst[e]], rank[v] + len[e]);
				if (--pending[dst[e]] == 0)
					queue.add(Integer.valueOf(dst[e]));
			}
		}
		if (done < n)
			throw new IllegalArgumentException("graph has a directed cycle");
	}

	/**
	 * Grows a tree of tight edges from node 0; while it does not span the part, the tree is shifted
	 * so that the incident edge of least slack becomes tight.
	 */
	private void feasibleTree() {
		final boolean[] treeNode= new boolean[n];
		treeNode[0]= true;
		int count= 1;
		for (;;) {
			final ArrayDeque queue= new ArrayDeque();
			for (int v= 0; v < n; v++) {
				if (treeNode[v])
					queue.add(Integer.valueOf(v));
			}
			while (! queue.isEmpty()) {
				final int v= ((Integer) queue.poll()).intValue();
				for (int k= 0; k < incident[v].length; k++) {
					final int e= incident[v][k];
					final int w= src[e] == v ? dst[e] : src[e];
					if (! treeNode[w] && slack(e) == 0) {
						treeNode[w]= true;
						inTree[e]= true;
						count++;
						queue.add(Integer.valueOf(w));
					}
				}
			}
			if (count == n)
				return;
			int best= -1;
			for (int e= 0; e < src.length; e++) {
				if (treeNode[src[e]] != treeNode[dst[e]] && (best < 0 || slack(e) < slack(best)))
					best= e;
			}
			final int delta= treeNode[src[best]] ? slack(best) : -slack(best);
			for (int v= 0; v < n; v++) {
				if (treeNode[v])
					rank[v]+= delta;
			}
		}
	}

	/** Numbers the tree in postorder from node 0: the subtree of v holds lim in [low(v), lim(v)]. */
	private void numberTree() {
		parentEdge[0]= -1;
		final boolean[] visited= new boolean[n];
		final int[] stack= new int[n];
		final int[] pos= new int[n];
		int top= 0;
		int counter= 0;
		stack[0]= 0;
		visited[0]= true;
		low[0]= 0;
		while (top >= 0) {
			final int v= stack[top];
			if (pos[v] < incident[v].length) {
				final int e= incident[v][pos[v]++];
				final int w= src[e] == v ? dst[e] : src[e];
				if (inTree[e] && ! visited[w]) {
					visited[w]= true;
					parentEdge[w]= e;
					low[w]= counter;
					stack[++top]= w;
				}
			}
			else {
				lim[v]= counter++;
				top--;
			}
		}
	}

	private boolean inSubtree(int v, int root) {
		return low[root] <= lim[v] && lim[v] <= lim[root];
	}

	/** The end of tree edge e that lies away from node 0. */
	private int child(int e) {
		return parentEdge[dst[e]] == e ? dst[e] : src[e];
	}

	/**
	 * Cut value of each tree edge: the weight of the edges from its tail side to its head side,
	 * itself included, minus the weight of the edges the other way.
	 */
	private void computeCutValues() {
		numberTree();
		for (int e= 0; e < src.length; e++) {
			if (! inTree[e])
				continue;
			final int c= child(e);
			final boolean headBelow= c == dst[e];
			int value= 0;
			for (int f= 0; f < src.length; f++) {
				final boolean s= inSubtree(src[f], c);
				final boolean t= inSubtree(dst[f], c);
				if (s == t)
					continue;
				// f crosses the cut; it runs tail to head when it enters the head side
				value+= (t == headBelow) ? weight[f] : -weight[f];
			}
			cut[e]= value;
		}
	}

	/** Non-tree edge of least slack that runs from the head side of e to its tail side. */
	private int enterEdge(int e) {
		final int c= child(e);
		final boolean headBelow= c == dst[e];
		int best= -1;
		for (int f= 0; f < src.length; f++) {
			if (inTree[f])
				continue;
			final boolean s= inSubtree(src[f], c);
			final boolean t= inSubtree(dst[f], c);
			if (s == headBelow && t != headBelow && (best < 0 || slack(f) < slack(best)))
				best= f;
		}
		return best;
	}

	/** Replaces tree edge e by f and shifts the part below e so that f becomes tight. */
	private void exchange(int e, int f) {
		final int c= child(e);
		final int delta= slack(f);
		final boolean headBelow= c == dst[e];
		for (int v= 0; v < n; v++) {
			if (inSubtree(v, c))
				rank[v]+= headBelow ? delta : -delta;
		}
		inTree[e]= false;
		inTree[f]= true;
	}
}
