/*
 * The editor that owns graph elements; it gives the canvas view its elements are painted on.
 */
package graph.view;

interface GraphEditor {
    CanvasView getCanvasView();
}
