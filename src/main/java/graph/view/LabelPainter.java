/*
 * Style slot for the object that draws labels; StyleRegistry only stores it.
 */
package graph.view;

interface LabelPainter {
}
