/*
 * Paints the fill of a shape onto a graphics device and makes copies of itself.
 */
package graph.view;

import java.awt.Graphics2D;

interface FillPainter {
    /** Returns a new painter of this painter's kind, built from the given one. */
    FillPainter createCopy(FillPainter source);

    void paint(Graphics2D g);
}
