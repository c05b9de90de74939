/*
 * Reads the paint flags of one graphics device from its rendering hints. A paint pass sets them on
 * the Graphics2D with setRenderingHint: whether gradients may be used, which node the device shows
 * highlighted, whether decoration and background are drawn for unselected and for selected nodes,
 * and the render context of the pass. An absent flag means enabled, an absent highlight means that
 * no node is highlighted, and an absent render context gives null.
 */
package graph.view;

import java.awt.Graphics2D;
import java.awt.RenderingHints;

final class PaintHints {
    static final RenderingHints.Key KEY_GRADIENT = new Key(0, Boolean.class);
    static final RenderingHints.Key KEY_HIGHLIGHT = new Key(1, NodeView.class);
    static final RenderingHints.Key KEY_DECORATION_UNSELECTED = new Key(2, Boolean.class);
    static final RenderingHints.Key KEY_DECORATION_SELECTED = new Key(3, Boolean.class);
    static final RenderingHints.Key KEY_BACKGROUND_UNSELECTED = new Key(4, Boolean.class);
    static final RenderingHints.Key KEY_BACKGROUND_SELECTED = new Key(5, Boolean.class);
    static final RenderingHints.Key KEY_RENDER_CONTEXT = new Key(6, RenderContext.class);

    private PaintHints() {
    }

    static boolean isGradientEnabled(final Graphics2D g) {
        return isEnabled(g, KEY_GRADIENT);
    }

    static RenderContext getRenderContext(final Graphics2D g) {
        return (RenderContext)g.getRenderingHint(KEY_RENDER_CONTEXT);
    }

    /** Returns true unless the flag is set to false on g. */
    static boolean isEnabled(final Graphics2D g, final RenderingHints.Key key) {
        return !Boolean.FALSE.equals(g.getRenderingHint(key));
    }

    /** A hint key that takes values of one type. */
    private static final class Key extends RenderingHints.Key {
        private final Class valueType;

        Key(final int id, final Class valueType) {
            super(id);
            this.valueType = valueType;
        }

        public boolean isCompatibleValue(final Object value) {
            return valueType.isInstance(value);
        }
    }
}
