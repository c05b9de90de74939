/*
 * Style slot for the object that draws edges; StyleRegistry only stores it.
 */
package graph.view;

interface EdgePainter {
}
