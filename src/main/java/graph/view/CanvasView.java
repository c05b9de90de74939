/*
 * The view of the canvas a paint pass draws on; one that is also an ActionContext lends its Swing
 * container to NodeCellRendererPainter.
 */
package graph.view;

interface CanvasView {
}
