/*
 * The view of a node that a LayoutEngine finds for a graph node.
 */
package layout.force;

public interface NodeView {
}
