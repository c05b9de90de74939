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

    NoopFillPainter(final FillPainter source) {
        super(source);
    }
    
    @Override
    public FillPainter createCopy(final FillPainter source) {
        return new NoopFillPainter(source);
    }

    protected void paintFill(final Graphics2D g) {
        // empty, method body intentionally left empty
    }
}
