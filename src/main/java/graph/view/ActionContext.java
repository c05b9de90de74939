/*
 * The context a NodeCellRenderer builds its component in. It lends the Swing container of the
 * canvas, which hosts a renderer component while it is painted.
 */
package graph.view;

import java.awt.Container;

public interface ActionContext {
    Container getCanvasComponent();
}
