/*
 * Drives an AbstractNodePainter subclass over a NodeView whose border, decoration and background
 * hooks only record their names in calls. Each test can therefore see which parts were painted and
 * in what order, while the 60×40 image shows where the body fill landed. Rendering hints on the
 * Graphics2D (highlight, the per-state part hints and gradient) decide which parts run and how the
 * fill looks. The painter must also hand back the very colour, stroke and paint objects it found.
 */
package graph.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class AbstractNodePainterTest {
    /**
     * Hook and body calls in order, appended to by both the node's overrides and the painter.
     */
    private final List<String> calls = new ArrayList<>();
    private final BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_ARGB);
    private final Graphics2D g = image.createGraphics();
    /**
     * The node sits at (10,10) and is 40×20, so it covers pixels x 10 to 49 and y 10 to 29 of the
     * image.
     */
    private final NodeView node = new NodeView(null, 10, 10, 40, 20) {
        public void paintBorder(Graphics2D g) {
            calls.add("border");
        }

        public void paintDecoration(Graphics2D g) {
            calls.add("decoration");
        }

        public void paintBackground(Graphics2D g) {
            calls.add("background");
        }
    };
    /** Fills the node's rectangle with the background paint the painter resolves. */
    private final NodePainter painter = new AbstractNodePainter() {
        protected void paintNode(NodeView n, Graphics2D g, boolean isSelected) {
            calls.add(isSelected ? "selected body" : "body");
            // The rectangle is filled only when applyPaint returns true, using whatever it set on
            // g.
            if (applyPaint(n, g)) {
                g.fill(new Rectangle2D.Double(n.getX(), n.getY(), n.getWidth(), n.getHeight()));
            }
        }
    };

    @Test
    void anUnselectedHighlightedNodeGetsBackgroundBorderBodyDecorationAndADarkerFill() {
        node.fillColor = new Color(200, 100, 10);
        node.layerCount = 1;
        g.setRenderingHint(PaintHints.KEY_HIGHLIGHT, node);
        // Captured so the asserts below can check by identity that the painter restored each
        // object after painting.
        Color color = g.getColor();
        Stroke stroke = g.getStroke();
        Paint paint = g.getPaint();

        painter.paintUnselected(node, g);

        assertEquals(List.of("background", "border", "body", "decoration"), calls);
        // Each component is scaled by 0.7: 200, 100 and 10 become 140, 70 and 7, the darkened fill
        // of the highlighted node.
        assertEquals(new Color(140, 70, 7).getRGB(), image.getRGB(20, 20));
        assertSame(color, g.getColor());
        assertSame(stroke, g.getStroke());
        assertSame(paint, g.getPaint());
    }

    @Test
    void aSelectedNodeHasNoBorderAndEachPartFollowsTheHintForTheSelectedState() {
        node.layerCount = 1;
        g.setRenderingHint(PaintHints.KEY_HIGHLIGHT, node);
        // The selected-state decoration hint is off, so no decoration is painted. The background
        // hint set off here belongs to the unselected state, so the background still runs.
        g.setRenderingHint(PaintHints.KEY_DECORATION_SELECTED, false);
        g.setRenderingHint(PaintHints.KEY_BACKGROUND_UNSELECTED, false);
        painter.paintSelected(node, g);
        assertEquals(List.of("background", "selected body"), calls);

        // With the layer count at 0 the background hook no longer runs, and the selected body
        // alone is painted.
        node.layerCount = 0;
        painter.paintSelected(node, g);
        assertEquals(List.of("background", "selected body", "selected body"), calls);
    }

    @Test
    void aSecondFillColourGivesAGradientOnlyWhereTheDeviceAllowsIt() {
        node.fillColor = Color.BLUE;
        node.gradientColor = Color.WHITE;
        painter.paintUnselected(node, g);
        // Blue fading to white: pixels near the left and right edges (x 12 and 48) differ while no
        // gradient hint is set.
        assertNotEquals(image.getRGB(12, 20), image.getRGB(48, 20));

        // With KEY_GRADIENT false, only the first fill colour is used, so both probes read plain
        // blue.
        g.setRenderingHint(PaintHints.KEY_GRADIENT, false);
        painter.paintUnselected(node, g);
        assertEquals(Color.BLUE.getRGB(), image.getRGB(12, 20));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(48, 20));
    }

    @Test
    void invisibleAndTransparentNodesLeaveTheImageBlank() {
        node.transparent = true;
        // A transparent node still runs its body and decoration hooks but puts no pixels down; an
        // invisible node records no call at all.
        painter.paintUnselected(node, g);
        node.visible = false;
        painter.paintSelected(node, g);
        assertEquals(List.of("body", "decoration"), calls);
        // Every pixel of the ARGB image must still be 0, so nothing was drawn.
        assertTrue(Arrays.stream(image.getRGB(0, 0, 60, 40, null, 0, 60)).allMatch(p -> p == 0));
    }
}
