/*
 * Owner of a view whose nodes are refreshed one at a time, as DeferredRefresh does later on.
 */
package layout.force;

import graph.base.GraphNode;

interface RefreshController {
	View getView();

	interface View {
		void updateNode(GraphNode node);
	}
}
