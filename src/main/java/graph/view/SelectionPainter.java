/*
 * Style slot for the object that draws the selection marks; StyleRegistry only stores it.
 */
package graph.view;

interface SelectionPainter {
}
