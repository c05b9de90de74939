/*
 * Style slot for the object that draws ports; StyleRegistry only stores it.
 */
package graph.view;

interface PortPainter {
}
