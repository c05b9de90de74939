/*
 * Pre- and post-processing of the layout graph: onDetach runs before the node states are built,
 * onAttach after the positions have been written back.
 */
package layout.force;

import graph.layout.LayoutGraph;

interface ForceListener {
	void onAttach(LayoutGraph graph);

	void onDetach(LayoutGraph graph);
}
