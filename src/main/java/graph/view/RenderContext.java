/*
 * Carries the canvas view of one paint pass; it travels on the Graphics2D under
 * PaintHints.KEY_RENDER_CONTEXT.
 */
package graph.view;

interface RenderContext {
    CanvasView getCanvasView();
}
