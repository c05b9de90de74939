/*
 * The parent a NodeCellRendererPainter gives a renderer component inside the canvas while it is
 * painted. Like a cell renderer pane it stays invisible, so repaint requests of the borrowed
 * component end here instead of reaching the canvas; the component is painted explicitly.
 */
package graph.view;

import javax.swing.JComponent;

final class WrapperComponent extends JComponent {
    WrapperComponent(final NodeCellRendererPainter painter) {
        // The painter is the wrapper's only user; the wrapper keeps no reference to it.
        setLayout(null);
        setVisible(false);
    }
}
