/*
 * Draws a node by borrowing a Swing component from a NodeCellRenderer, fed with the value that the
 * ValueSource extracts from the node's model node, and painting it into the Graphics2D at the
 * node's position. paintNode looks for an ActionContext canvas, first in the graphics render
 * context and then through the node's owning GraphEditor. Without one, or when the renderer
 * returns no JComponent, it falls back to paintSelected, which only fills and outlines the node's
 * rectangle. For painting, the component is hung into the canvas through a shared wrapper with
 * double buffering switched off, and all of this is undone afterwards.
 */
package graph.view;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;

import javax.swing.JComponent;

/** Draws the node by delegating to a NodeCellRenderer instance.
 */ 
public class NodeCellRendererPainter extends AbstractNodePainter implements NodePainter {
    /** The default factory for this painter. */
    public final static editor.model.InstanceFactory DEFAULT_FACTORY = new DefaultPainterFactory();  

    private editor.model.ValueSource valueSource;
    private NodeCellRenderer renderer;
    /**
     * There is one wrapper per painter, reused for every paint and attached to the canvas only for
     * the duration of a single paint.
     */
    private final JComponent wrapper = new WrapperComponent(this);
    
    public NodeCellRendererPainter(final NodeCellRenderer renderer,
                                   final editor.model.ValueSource valueSource) {
        super();
        this.renderer = renderer;
        this.valueSource = valueSource;
    }
    
    public NodeCellRenderer getRenderer() {
        return renderer;
    }
    
    public editor.model.ValueSource getValueSource() {
        return valueSource;        
    }
    
    public void paintSelected(final NodeView node, 
                              final Graphics2D g) {
        boolean highlight;
        Color color;
        
        // Highlight state, not selection, decides whether the fill colour is darkened.
        highlight = isHighlighted(node, g);

        color = getBackgroundColor(node, highlight);
        if (color != null) {
            g.setColor(color);
            // Node coordinates are truncated to int, so fractional positions and sizes are rounded
            // toward zero.
            g.fillRect((int)node.getX(),
                       (int)node.getY(),
                       (int)node.getWidth(),
                       (int)node.getHeight());
        }
        
        // The outline is drawn over the fill; a null border colour skips it, and g keeps the last
        // colour set here.
        color = getBorderColor(node, highlight);
        if (color != null) {
            g.setColor(color);
            g.drawRect((int)node.getX(),
                       (int)node.getY(),
                       (int)node.getWidth(),
                       (int)node.getHeight());
        }
    }
    
    protected Component createRendererComponent(final ActionContext context,
                                                final NodeView node, 
                                                final boolean isSelected) {
        // paintNode passes the highlight state as the renderer's selection flag.
        return renderer.getNodeCellRendererComponent(context,
                                                     node,
                                                     valueSource.get(node.getModelNode()),
                                                     isSelected);
    }
    
    protected void paintNode(final NodeView node, 
                             final Graphics2D g, 
                             boolean isSelected) {
        if (isSelected) {
            paintSelected(node, g);
            return;
        }        
        // Nodes under one pixel wide or high are skipped entirely, since their int-truncated
        // bounds would be zero.
        if (node.getHeight() < 1.0 || node.getWidth() < 1.0) {
            return;
        }
        
        ActionContext context;
        Container canvas;
        CanvasView canvasSource;
        RenderContext renderContext;
        Component component;
        
        context = null;
        // The render context in the graphics hints takes precedence; the owner's canvas view is
        // used only without one, and the owner is cast to GraphEditor.
        renderContext = PaintHints.getRenderContext(g);
        if (renderContext != null) {            
            canvasSource = renderContext.getCanvasView();
        } else if (node.getModelNode() != null && node.getModelNode().getOwner() != null) {
            canvasSource = ((GraphEditor) node.getModelNode().getOwner()).getCanvasView();
        } else {
            canvasSource = null;
        }
        canvas = null;
        
        // Only a canvas view that is also an ActionContext supplies both the parent container and
        // the context the renderer needs.
        if (canvasSource != null && canvasSource instanceof ActionContext) {
            canvas = ((ActionContext)canvasSource).getCanvasComponent();
            context = (ActionContext)canvasSource;
        }        
        
        if (context != null) {
            // The lock keeps two paints on this painter from using the shared wrapper and the
            // renderer component at the same time.
            synchronized (this) {
                component = createRendererComponent(context, 
                                                    node, 
                                                    isHighlighted(node, g));
                if (component != null && component instanceof JComponent) {
                    final double x;
                    final double y;
                    
                    x = node.getX();
                    y = node.getY();
                    
                    // Child components are included, and the finally block restores their flags
                    // even if painting throws.
                    disableDoubleBuffering((JComponent)component);
                    // The component goes into the canvas through the wrapper, so it has a parent
                    // in the canvas hierarchy while it validates and paints.
                    canvas.add(wrapper);
                    wrapper.add(component);
                    // Translating lets the component paint at 0,0 in its own coordinates; a node
                    // at (40.5, 20) gets bounds (0, 0, w, h) while g is shifted by 40.5 and 20.
                    g.translate(x, y);
                    try {    
                        component.setBounds(0, 0, (int)node.getWidth(), (int)node.getHeight());
                        component.validate();
                        component.paint(g);
                    } finally {
                        // Setup is undone here in reverse order.
                        g.translate(-x, -y);
                        canvas.remove(wrapper);
                        wrapper.remove(component);
                        restoreDoubleBuffering((JComponent)component);
                    }                
                
                } else {
                    // A null or non-JComponent result falls back to the plain rectangle.
                    paintSelected(node, g);
                }
            }
        } else {
            paintSelected(node, g);
        }        
    }
    
    private void disableDoubleBuffering(JComponent component) {
        if (component.isDoubleBuffered()) {
            // Only components that were double-buffered get the marker, so restoreDoubleBuffering
            // re-enables buffering just for them.
            component.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", Boolean.TRUE);
            component.setDoubleBuffered(false);
        }
        
        // Recurses over all JComponent descendants; plain AWT children and their subtrees are
        // skipped.
        for (int i = component.getComponentCount() - 1; i >= 0; i--) {
            Component child = component.getComponent(i);
            if (child instanceof JComponent) {
                disableDoubleBuffering((JComponent)child);
            }
        }
    }
    
    private void restoreDoubleBuffering(JComponent component) {
        // The identity check against Boolean.TRUE matches the constant stored above, and setting
        // the property to null removes the marker.
        if (component.getClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED") == Boolean.TRUE) {
            component.setDoubleBuffered(true);
            component.putClientProperty("NodeCellRendererPainter.WAS_DOUBLE_BUFFERED", null);
        }
        
        for (int i = component.getComponentCount() - 1; i >= 0; i--) {
            Component child = component.getComponent(i);
            if (child instanceof JComponent) {
                restoreDoubleBuffering((JComponent)child);
            }
        }
    }
    
}
