/*
 * Paints a node view onto a graphics device, once for the selected and once for the unselected
 * look.
 */
package graph.view;

import java.awt.Graphics2D;

public interface NodePainter {
    void paintSelected(NodeView node, Graphics2D g);

    void paintUnselected(NodeView node, Graphics2D g);
}
