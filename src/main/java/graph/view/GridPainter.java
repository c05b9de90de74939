/*
 * Style slot for the object that draws the canvas grid; StyleRegistry only stores it.
 */
package graph.view;

interface GridPainter {
}
