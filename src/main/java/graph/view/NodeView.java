/*
 * The view of one node: its bounds, colours, border stroke, flags, label and the model node behind
 * it. It paints the parts a NodePainter leaves to it: the highlight border, a frame 2 px outside
 * the node; the decoration, its label; and the background layers, rings around the node each 3 px
 * further out, in the fill colour. Each part is drawn on a copy of the graphics device, so the
 * device keeps its colour, stroke and paint. The statics read the device's flags (see PaintHints).
 */
package graph.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;

public class NodeView {
    private final GraphElement modelNode;
    double x;
    double y;
    double width;
    double height;
    Color fillColor = Color.WHITE;
    Color gradientColor;
    Color borderColor = Color.BLACK;
    Stroke borderStroke = new BasicStroke(1f);
    boolean visible = true;
    boolean transparent;
    int layerCount;
    String label;

    NodeView(final GraphElement modelNode, double x, double y, double width, double height) {
        this.modelNode = modelNode;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public GraphElement getModelNode() {
        return modelNode;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public Color getFillColor() {
        return fillColor;
    }

    public Color getGradientColor() {
        return gradientColor;
    }

    public Color getBorderColor() {
        return borderColor;
    }

    public Stroke getBorderStroke() {
        return borderStroke;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isTransparent() {
        return transparent;
    }

    public int getLayerCount() {
        return layerCount;
    }

    /** Draws a frame 2 px outside the node in the border colour and stroke. */
    public void paintBorder(final Graphics2D g) {
        if (borderColor != null) {
            Graphics2D c = (Graphics2D)g.create();
            try {
                c.setColor(borderColor);
                c.setStroke(borderStroke);
                c.draw(new Rectangle2D.Double(x - 2, y - 2, width + 4, height + 4));
            } finally {
                c.dispose();
            }
        }
    }

    /** Draws the label at the left of the node, centred vertically, in the border colour. */
    public void paintDecoration(final Graphics2D g) {
        if (label != null) {
            Graphics2D c = (Graphics2D)g.create();
            try {
                FontMetrics metrics = c.getFontMetrics();
                if (borderColor != null) {
                    c.setColor(borderColor);
                }
                c.drawString(label, (float)(x + 4),
                             (float)(y + (height + metrics.getAscent() - metrics.getDescent()) / 2));
            } finally {
                c.dispose();
            }
        }
    }

    /** Draws one ring per layer around the node, each 3 px further out, in the fill colour. */
    public void paintBackground(final Graphics2D g) {
        if (fillColor != null) {
            Graphics2D c = (Graphics2D)g.create();
            try {
                c.setColor(fillColor);
                for (int i = 1; i <= layerCount; i++) {
                    c.draw(new Rectangle2D.Double(x - 3 * i, y - 3 * i, width + 6 * i, height + 6 * i));
                }
            } finally {
                c.dispose();
            }
        }
    }

    /** A node is highlighted on the device that names it under PaintHints.KEY_HIGHLIGHT. */
    static boolean isHighlighted(final NodeView node, final Graphics2D g) {
        return g.getRenderingHint(PaintHints.KEY_HIGHLIGHT) == node;
    }

    static boolean isBackgroundEnabled(final Graphics2D g, final boolean selected) {
        return PaintHints.isEnabled(g, selected ? PaintHints.KEY_BACKGROUND_SELECTED
                                                : PaintHints.KEY_BACKGROUND_UNSELECTED);
    }

    static boolean isDecorationEnabled(final Graphics2D g, final boolean selected) {
        return PaintHints.isEnabled(g, selected ? PaintHints.KEY_DECORATION_SELECTED
                                                : PaintHints.KEY_DECORATION_UNSELECTED);
    }
}
