/*
 * Checks NodeCellRendererPainter, built from a renderer callback and a function that maps the
 * node's model element to its owner, which the callback receives as its value. The painter draws
 * the returned component at the node's bounds, inside a canvas taken from the render-context hint
 * or, failing that, from an owning GraphEditor. Without a canvas, or when the component is not a
 * JComponent, the node is instead filled and outlined with its fill and border colours.
 */
package graph.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class NodeCellRendererPainterTest {
    /** A canvas view that lends a panel to the renderer components. */
    static final class Canvas implements CanvasView, ActionContext {
        final JPanel panel = new JPanel(null);

        public Container getCanvasComponent() {
            return panel;
        }
    }

    private final Canvas canvas = new Canvas();
    private final List<Object> values = new ArrayList<>();
    private final JLabel label = new JLabel();
    /**
     * The callback returns whatever this holds, so a test can swap the label for a component that
     * is not from Swing.
     */
    private Object rendered = label;
    /**
     * Records each value the renderer gets; the second argument maps the node's GraphElement to
     * its owner, which becomes that value.
     */
    private final NodePainter painter = new NodeCellRendererPainter((context, node, value, selected) -> {
        values.add(value);
        return (java.awt.Component)rendered;
    }, modelNode -> ((GraphElement)modelNode).getOwner());
    private final BufferedImage image = new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB);
    private final Graphics2D g = image.createGraphics();

    NodeCellRendererPainterTest() {
        // An opaque green label makes its painted area visible in the image. Double buffering is
        // on so that the last assert can show the setting is as it was after painting.
        label.setOpaque(true);
        label.setBackground(Color.GREEN);
        label.setDoubleBuffered(true);
    }

    private NodeView node(Object owner) {
        // The fractional x of 10.5 with width 30 ends the node at 40.5, while y runs from 10 to
        // 30.
        NodeView node = new NodeView(new GraphElement(owner) {
            public void refresh() {
            }
        }, 10.5, 10, 30, 20);
        node.fillColor = Color.RED;
        node.borderColor = Color.BLUE;
        return node;
    }

    @Test
    void theRendererComponentIsPaintedAtTheNodeInsideTheCanvasOfTheRenderContext() {
        g.setRenderingHint(PaintHints.KEY_RENDER_CONTEXT, (RenderContext)() -> canvas);
        painter.paintUnselected(node("editor"), g);

        assertEquals(List.of("editor"), values);
        // Green at (11,10) and (39,29) lies inside the node, and black at (41,30) lies outside it.
        assertEquals(Color.GREEN.getRGB(), image.getRGB(11, 10));
        assertEquals(Color.GREEN.getRGB(), image.getRGB(39, 29));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(41, 30));
        // After painting, the label is out of the canvas panel again, with no parent left behind.
        assertEquals(0, canvas.panel.getComponentCount());
        assertNull(label.getParent());
        assertTrue(label.isDoubleBuffered());
    }

    @Test
    void withoutARenderContextTheCanvasComesFromTheOwningEditor() {
        // GraphEditor's one method hands back the canvas, which the painter reaches through the
        // node's owner when no render context is set.
        GraphEditor editor = () -> canvas;
        painter.paintUnselected(node(editor), g);
        assertEquals(Color.GREEN.getRGB(), image.getRGB(20, 20));
    }

    @Test
    void withoutACanvasOrAJComponentTheNodeIsAFilledOutlinedRectangle() {
        // With a null owner and no render context there is no canvas: the renderer is never asked,
        // and the node is filled red with a blue outline that reaches corner pixels (10,10) and
        // (40,30).
        painter.paintUnselected(node(null), g);
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 20));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(10, 10));
        assertEquals(Color.BLUE.getRGB(), image.getRGB(40, 30));
        assertTrue(values.isEmpty());

        g.setRenderingHint(PaintHints.KEY_RENDER_CONTEXT, (RenderContext)() -> canvas);
        // A java.awt.Canvas is not a JComponent: the renderer is asked once, but the node is
        // filled as a plain rectangle, now yellow.
        rendered = new java.awt.Canvas();
        NodeView node = node(null);
        node.fillColor = Color.YELLOW;
        painter.paintUnselected(node, g);
        assertEquals(Color.YELLOW.getRGB(), image.getRGB(20, 20));
        assertEquals(1, values.size());
    }
}
