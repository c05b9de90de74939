/*
 * Example: registers a named style and applies it to an element, then paints three nodes into a
 * PNG, one selected, one highlighted with a gradient and one through a JLabel renderer, and prints
 * what it did. The only argument, if given, is the PNG's path; it defaults to target/nodes.png.
 */
package graph.view;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JLabel;
import javax.swing.JPanel;

public final class ViewExample {
    private ViewExample() {
    }

    /**
     * Registers the style and applies it to the first element before painting, so the console
     * shows the registry and listener output ahead of the painted-pixel lines.
     */
    public static void main(String[] args) throws IOException {
        // A relative path resolves against the working directory.
        File file = new File(args.length > 0 ? args[0] : "target/nodes.png");
        StyleRegistry registry = new StyleRegistry(new RegistryToken());
        // The map is keyed by slot interface; only the StyleListener slot is filled here.
        Map types = registry.createTypeMap();
        types.put(StyleListener.class, new Announcer());
        registry.register("boxes", types);
        Item first = new Item("first");
        // The Announcer and Item.refresh print the two possible lines, "style applied to first"
        // and "refreshed first", so their order shows how applyConfig notifies and refreshes.
        registry.applyConfig(first, "boxes");
        System.out.println("registered styles: " + registry.getConfigNames());

        // A new TYPE_INT_RGB image starts all black and has no alpha, so it is filled white first.
        // The 360 x 120 size holds all three 90 x 60 boxes, which start at x = 20, 135 and 250.
        BufferedImage image = new BufferedImage(360, 120, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        Canvas canvas = new Canvas();
        // Canvas implements RenderContext, so the key's isCompatibleValue accepts it. Painters
        // that call PaintHints.getRenderContext get it back; without this hint they would get
        // null.
        g.setRenderingHint(PaintHints.KEY_RENDER_CONTEXT, canvas);

        NodeView selected = new NodeView(first, 20, 30, 90, 60);
        selected.fillColor = new Color(255, 210, 110);
        selected.label = "first";
        NodeView highlighted = new NodeView(new Item("second"), 135, 30, 90, 60);
        highlighted.fillColor = new Color(110, 170, 255);
        highlighted.gradientColor = Color.WHITE;
        highlighted.label = "second";
        highlighted.layerCount = 2;
        // The hint stays on g for every paint below, and only this NodeView matches it.
        // KEY_GRADIENT is never set, and PaintHints.isEnabled treats an absent flag as enabled, so
        // gradients are allowed.
        g.setRenderingHint(PaintHints.KEY_HIGHLIGHT, highlighted);
        NodeView rendered = new NodeView(new Item("third"), 250, 30, 90, 60);

        NodePainter boxes = new BoxPainter();
        boxes.paintSelected(selected, g);
        boxes.paintUnselected(highlighted, g);
        JLabel label = new JLabel();
        // Without setOpaque(true), a JLabel paints no background, so the sampled pixels would show
        // the white fill instead of the green.
        label.setOpaque(true);
        label.setBackground(new Color(170, 230, 170));
        label.setHorizontalAlignment(JLabel.CENTER);
        // Names maps an Item to its name. If that name reaches LabelRenderer as the value, the
        // label shows "<third>".
        NodePainter cells = new NodeCellRendererPainter(new LabelRenderer(label), new Names());
        cells.paintUnselected(rendered, g);
        // The BufferedImage keeps the painted pixels after the Graphics2D is disposed, so sampling
        // and writing still work.
        g.dispose();

        print(image, "selected", selected);
        print(image, "highlighted with a gradient", highlighted);
        // getText reports whatever text the renderer set last during painting.
        print(image, "rendered by a JLabel as " + label.getText(), rendered);
        ImageIO.write(image, "png", file);
        System.out.println("wrote " + file + " (" + image.getWidth() + "x" + image.getHeight() + ")");
    }

    /**
     * Samples two pixels on the row 2 px below the node's top edge, each 2 px inside a side. For
     * the first node (20, 30, 90, 60) they are (22, 32) and (108, 32). Different colours hint at a
     * fill that varies across the node.
     */
    private static void print(BufferedImage image, String how, NodeView node) {
        int y = (int)node.getY() + 2;
        Color left = new Color(image.getRGB((int)node.getX() + 2, y));
        // The cast applies to x + width before the 2 is subtracted: (int)(20 + 90) - 2 = 108.
        Color right = new Color(image.getRGB((int)(node.getX() + node.getWidth()) - 2, y));
        System.out.println("painted " + node.getModelNode() + " " + how + " at " + (int)node.getX() + ","
                           + (int)node.getY() + ": left " + rgb(left) + ", right " + rgb(right));
    }

    /**
     * Only the colour channels are shown; an RGB image carries no alpha.
     */
    private static String rgb(Color c) {
        return "(" + c.getRed() + "," + c.getGreen() + "," + c.getBlue() + ")";
    }

    /** A model element that says when it is refreshed. */
    private static final class Item extends GraphElement {
        /**
         * Names reads this field to give the cell renderer its value.
         */
        final String name;

        Item(String name) {
            super(null);
            this.name = name;
        }

        public void refresh() {
            System.out.println("refreshed " + name);
        }

        /**
         * Announcer's message and the node text in print both use this name through string
         * concatenation.
         */
        public String toString() {
            return name;
        }
    }

    /** Fills the node's rectangle and outlines it, three pixels wide when selected. */
    private static final class BoxPainter extends AbstractNodePainter {
        /**
         * The box is filled only when applyPaint returns true and outlined only when
         * applyStrokePaint does. The 3 px stroke is set after the fill, so only the outline is
         * widened.
         */
        protected void paintNode(NodeView node, Graphics2D g, boolean isSelected) {
            Rectangle2D box = new Rectangle2D.Double(node.getX(), node.getY(),
                                                     node.getWidth(), node.getHeight());
            if (applyPaint(node, g)) {
                g.fill(box);
            }
            if (applyStrokePaint(node, g)) {
                if (isSelected) {
                    g.setStroke(new BasicStroke(3f));
                }
                g.draw(box);
            }
        }
    }

    /** A canvas view, its own render context, whose Swing container hosts the renderers. */
    private static final class Canvas implements CanvasView, ActionContext, RenderContext {
        /**
         * With a null layout the panel never positions its children; any component placed in it
         * needs explicit bounds.
         */
        private final JPanel panel = new JPanel(null);

        public Container getCanvasComponent() {
            return panel;
        }

        /**
         * Returning itself lets one object serve both as the render-context hint and as the canvas
         * view.
         */
        public CanvasView getCanvasView() {
            return this;
        }
    }

    /** Says which element a style was applied to. */
    private static final class Announcer implements StyleListener {
        public void styleApplied(GraphElement element) {
            System.out.println("style applied to " + element);
        }
    }

    /** Shows each value in angle brackets on one JLabel. */
    private static final class LabelRenderer implements NodeCellRenderer {
        private final JLabel label;

        LabelRenderer(JLabel label) {
            this.label = label;
        }

        /**
         * The context and selection flag are ignored. The same JLabel is reused for every node, so
         * its text always reflects the last node rendered.
         */
        public Component getNodeCellRendererComponent(ActionContext context, NodeView node,
                                                      Object value, boolean selected) {
            label.setText("<" + value + ">");
            return label;
        }
    }

    /** The value of an Item is its name. */
    private static final class Names implements editor.model.ValueSource {
        public Object get(Object modelNode) {
            // A model node that is not an Item throws ClassCastException; every node in main wraps
            // an Item.
            return ((Item)modelNode).name;
        }
    }
}
