/*
 * Paints graph nodes through two entry points, selected and unselected, that both run one
 * sequence. It skips invisible nodes, draws the background when the device's hints allow,
 * snapshots the graphics colour, stroke and paint, draws the border (unselected only) and the
 * subclass's node body, and restores the snapshot. It then draws decoration when the hints
 * allow. Colours come from the node through
 * overridable getters, which darken fill and gradient colours by 0.7 for highlighted nodes.
 * Gradient or flat colour is chosen on each call from the graphics hints, and the snapshot lives
 * in instance fields shared by every paint on this painter.
 */
package graph.view;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;

/** Base implementation of {@link NodePainter}. It saves and restores the
 * state of the graphics device around each paint and provides the border,
 * background and decoration handling. The actual drawing of the node is left
 * to {@link #paintNode} in subclasses.
 */
public abstract class AbstractNodePainter implements NodePainter {
    // Internal copy of the state to be restored after rendering
    private Color savedColor;
    /**
     * These fields hold one snapshot, so saveState and restoreState must be paired with no second
     * saveState in between on the same painter, or the first snapshot is lost.
     */
    private Stroke savedStroke;
    private Paint savedPaint;
    
    /** The factor used to reduce the brightness of colors
     * for highlighted nodes. */
    private final static double DARKEN_FACTOR = 0.7; 
    
    /** The default implementation of this method merely delegates to 
     * {@link #paintNode}. */
    public void paintUnselected(final NodeView node, 
                                final Graphics2D g) {
        // Goes through paintWithState with isSelected false, so unlike the selected path the
        // border is drawn before paintNode.
        paintWithState(node, g, false);
    }
    
    /** Saves the state of the graphics device. */
    protected void saveState(final Graphics2D g) {
        savedColor = g.getColor();
        savedStroke = g.getStroke();
        savedPaint = g.getPaint();
    }
    
    /** Paint the border around the node, using {@link NodeView#paintBorder(Graphics2D)},
     * if node is highlighted.
     */
    protected void paintBorder(NodeView node, Graphics2D g) {
        // Only a highlighted node gets a border here, and highlighting is decided per graphics
        // device, since isHighlighted takes g.
        if (isHighlighted(node, g)) {
            node.paintBorder(g);
        }
    }
    
    /** Paints the background using
     * {@link NodeView#paintBackground(Graphics2D)} if the node has any layers.
     */
    protected void paintBackground(NodeView node, Graphics2D g) {
        // With zero layers NodeView.paintBackground is never called.
        if (node.getLayerCount() > 0) {
            node.paintBackground(g);
        }
    }
    
    /** Paints the decoration using {@link NodeView#paintDecoration(Graphics2D)}. */
    protected void paintDecoration(NodeView node, Graphics2D g) {
        node.paintDecoration(g);
    }
    
    /** Restores the state of the graphics device. */
    protected void restoreState(final Graphics2D g) {
        g.setColor(savedColor);
        g.setStroke(savedStroke);
        g.setPaint(savedPaint);
    }
    
    /** Applies the border Stroke and Paint to the graphics device. */
    protected boolean applyStrokePaint(NodeView node, Graphics2D g) {
        boolean result;
        Paint paint;
        
        // Returns true only when a border paint was resolved; when it is null neither the stroke
        // nor the paint of g is touched, so callers can skip drawing the outline.
        result = false;
        paint = resolveBorderPaint(node, g);
        if (paint != null) {
            // The stroke is chosen with the same highlight flag that was used to resolve the
            // paint.
            g.setStroke(getBorderStroke(node, isHighlighted(node, g)));
            g.setPaint(paint);
            result = true;
        }
        return result;
    }
    
    /** Applies the background paint (color) to the graphics device. */
    protected boolean applyPaint(NodeView node, Graphics2D g) {
        boolean result;
        Paint paint;
        
        // A transparent node returns false before any paint is resolved, leaving g unchanged even
        // if the node has a fill colour.
        if (node.isTransparent()) {
            result = false;
        } else {
            result = false;
            paint = resolveBackgroundPaint(node, g);
            if (paint != null) {
                g.setPaint(paint);
                result = true;
            }
        }
        return result;
    }
    
    
    /** Returns the border color. */
    protected Color getBorderColor(NodeView node, boolean highlight) {
        // The highlight flag is ignored here; subclasses can override this to vary the border by
        // highlight state.
        return node.getBorderColor();
    }
    
    /** Returns the border stroke. */
    protected Stroke getBorderStroke(NodeView node, boolean highlight) {
        return node.getBorderStroke();
    }

    /**
     * Defaults to the flat border colour, and is reached from resolveBorderPaint only when
     * gradients are enabled on the device; otherwise getBorderColor is called directly.
     */
    protected Paint getBorderPaint(NodeView node, boolean highlight) {
        return getBorderColor(node, highlight);
    }
    
    /** Darken a color by reducing its RGB components. */
    protected Color darken(Color c) {
        // Each RGB channel is multiplied by 0.7 and truncated while alpha is kept, e.g. (200, 100,
        // 15, 128) becomes (140, 70, 10, 128) because 10.5 truncates to 10; repeated darkening
        // keeps shrinking channels toward 0.
        return new Color(Math.max((int)(c.getRed() * DARKEN_FACTOR), 0),
                         Math.max((int)(c.getGreen() * DARKEN_FACTOR), 0),
                         Math.max((int)(c.getBlue() * DARKEN_FACTOR), 0),
                         c.getAlpha());
    }
    
    /** 
     * Returns the background color, darkened if highlighted. Returns null 
     * if the node has no background color.
     */
    protected Color getBackgroundColor(NodeView node, boolean highlight) {
        Color result;
        
        result = node.getFillColor();
        if (null != result) {
            // A null fill colour stays null, which tells callers there is no background at all.
            result = (highlight? darken(result) : result);
        }
        return result;
    }
    
    /**
     * Returns the background paint, a GradientPaint if there is a second
     * gradient color. Returns null if the node has no background color.
     */
    protected Paint getBackgroundPaint(NodeView node, boolean highlight) {
        Paint result;
        Color c1;
        Color c2;
        
        c1 = getBackgroundColor(node, highlight);
        if (null == c1) {
            result = null;
        } else {
            // The gradient colour is consulted only once a fill colour exists, so a node with only
            // a gradient colour gets no background.
            c2 = getGradientColor(node, highlight);
            if (null == c2) {
                result = c1;
            } else {
                // The gradient runs horizontally along the node's top edge, from a third of the
                // width to the right edge, and is cyclic so it repeats outside that span; for
                // x=100 and width=300 it runs from x=199 to x=400.
                result =  new GradientPaint((float)(node.getX() + node.getWidth() * 0.33),
                                            (float)(node.getY()),
                                            c1,
                                            (float)(node.getX() + node.getWidth()),
                                            (float)(node.getY()),
                                            c2,
                                            true);
            } 
        }
        return result;
    }
    
    /** Returns the color of the second background color for the gradient. */
    protected Color getGradientColor(NodeView node, boolean highlight) {
        Color result;
        
        result = node.getGradientColor();
        if (null != result) {
            result = (highlight? darken(result) : result);
        }
        return result;
    }
    
    /** This class assumes that the actual paint is done by the subclasses using
     * method {@code paintNode(NodeView, Graphics2D, boolean)}, see
     * {@link #paintSelected} and {@link #paintUnselected}.
     */
    protected abstract void paintNode(NodeView node,
                                      Graphics2D g,
                                      boolean isSelected);
    
    /** The default implementation of this method delegates to 
     * {@link #paintNode} in selected state. */
    public void paintSelected(NodeView node, 
                              Graphics2D g) {
        paintWithState(node, g, true);
    }
    
    /**
     * Drives both public paint methods; for an invisible node it returns at once, so nothing is
     * drawn and no state is saved.
     */
    private void paintWithState(final NodeView node, 
                                final Graphics2D g, 
                                final boolean isSelected) {
        if (!node.isVisible()) {
            return;
        }
        
        // The background is drawn first, from the caller's original graphics state, so it lies
        // behind the node; it is gated by its own hint on g for the given selection state.
        if (isBackgroundEnabled(g, isSelected)) {
            paintBackground(node, g);
        }
        saveState(g);
        // The finally block restores colour, stroke and paint even if paintNode throws, so later
        // drawing on g is unaffected.
        try {
            if (!isSelected) {
                paintBorder(node, g);
            }
            paintNode(node, g, isSelected);
        } finally {
            restoreState(g);
        }
        // Decoration is drawn after the restore, so it starts from the caller's original graphics
        // state and comes after the node body in drawing order; it is gated by its own hint on g
        // for the given selection state.
        if (isDecorationEnabled(g, isSelected)) {
            paintDecoration(node, g);
        }
        
    }
    
    Paint resolveBackgroundPaint(NodeView node, 
                                 Graphics2D g) {
        boolean highlight;
        Paint result;
        
        highlight = isHighlighted(node, g);
        // When the device has gradients disabled, the flat colour getter is called instead, so an
        // override of getBackgroundPaint has no effect there.
        if (supportsGradient(g)) {
            result = getBackgroundPaint(node, highlight);
        } else {
            result = getBackgroundColor(node, highlight);
        }
        return result;
    }

    Paint resolveBorderPaint(NodeView node, 
                             Graphics2D g) {
        boolean highlight;
        Paint result;
        
        highlight = isHighlighted(node, g);
        // The same rule applies as for the background: with gradients disabled an override of
        // getBorderPaint is bypassed.
        if (supportsGradient(g)) {
            result = getBorderPaint(node, highlight);
        } else {
            result = getBorderColor(node, highlight);
        }
        return result;
    }
    
    /**
     * These package-private static wrappers make every method here read the gradient, highlight,
     * background and decoration flags the same way.
     */
    static boolean supportsGradient(final Graphics2D g) {
        return PaintHints.isGradientEnabled(g);
    }
    
    static boolean isHighlighted(final NodeView node, 
                                 final Graphics2D g) {
        return NodeView.isHighlighted(node, g);
    }
    
    static boolean isBackgroundEnabled(final Graphics2D g, boolean isSelected) {
        return NodeView.isBackgroundEnabled(g, isSelected);
    }

    static boolean isDecorationEnabled(final Graphics2D g, boolean isSelected) {
        return NodeView.isDecorationEnabled(g, isSelected);
    }    
}
