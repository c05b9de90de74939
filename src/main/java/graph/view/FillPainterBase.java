/*
 * Base of the fill painters: paint runs the subclass's paintFill on a copy of the graphics
 * device, so a fill leaves the caller's colour, stroke, paint and transform as they were.
 */
package graph.view;

import java.awt.Graphics2D;

abstract class FillPainterBase implements FillPainter {
    FillPainterBase() {
    }

    /** Builds a painter from another; the base holds no state of its own to take from it. */
    FillPainterBase(final FillPainter source) {
    }

    public void paint(final Graphics2D g) {
        Graphics2D copy = (Graphics2D)g.create();
        try {
            paintFill(copy);
        } finally {
            copy.dispose();
        }
    }

    protected abstract void paintFill(Graphics2D g);
}
