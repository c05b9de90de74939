/*
 * One cell of a node grid as the force helpers see it: the nodes whose centres lie in it.
 */
package graph.model.layout.force.grid;

import graph.base.NodeList;

public interface GridCell {
	NodeList getNodes();
}
