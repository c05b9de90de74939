/*
 * Implements a FillPainter whose paintFill draws nothing; createCopy returns another
 * NoopFillPainter built from the given painter through the FillPainterBase copy constructor.
 */
package graph.view;

import java.awt.Graphics2D;

final class NoopFillPainter extends FillPainterBase {
    NoopFillPainter() {
        // empty
    }

    NoopFillPainter(final FillPainter node) {
        super(node);
    }
    
    @Override
    public FillPainter createCopy(final FillPainter node) {
        return new NoopFillPainter(node);
    }

    protected void paintFill(final Graphics2D g) {
        // empty, method body intentionally left empty
    }
}
