/*
 * Style slot for the object that draws edge arrows; StyleRegistry only stores it.
 */
package graph.view;

interface ArrowPainter {
}
