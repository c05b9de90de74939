/*
 * Gives the geometry of a node object.
 */
package graph.layout;

public interface NodeLayoutSource {
	NodeLayout getNodeLayout(Object node);
}
