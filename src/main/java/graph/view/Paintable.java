package graph.view;

/** Something that can paint a given {@link NodeView}.
 */
public interface Paintable {
    /** Paints the given node. */
    void paint(NodeView node);
}
