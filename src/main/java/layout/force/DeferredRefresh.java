/*
 * Runnable that asks its owner's view to update one node when run, so the update can be carried
 * out later than it was requested.
 */
package layout.force;

import graph.base.GraphNode;

class DeferredRefresh implements Runnable {
	private final RefreshController owner;
	private final GraphNode nodeInParent;

	DeferredRefresh (RefreshController owner, GraphNode node) {
		this.owner = owner;
		nodeInParent = node;
	}

	public void run () {
		owner.getView().updateNode(nodeInParent);
	}
}
