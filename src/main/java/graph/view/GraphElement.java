/*
 * An element of the graph model: it belongs to an owner (the GraphEditor that shows it), carries
 * the Style that StyleRegistry applied to it, and updates itself in refresh after its Style has
 * changed. It is also the model node behind a NodeView.
 */
package graph.view;

public abstract class GraphElement {
    private final Object owner;
    private Style style;

    protected GraphElement(final Object owner) {
        this.owner = owner;
    }

    public Object getOwner() {
        return owner;
    }

    /** Updates the element after its style has changed. */
    public abstract void refresh();

    static Style getStyle(final GraphElement element) {
        return element.style;
    }

    static void setStyle(final GraphElement element, final Style style) {
        element.style = style;
    }
}
