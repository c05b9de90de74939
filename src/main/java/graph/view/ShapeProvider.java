/*
 * Style slot for the object that gives a node its outline shape; StyleRegistry only stores it.
 */
package graph.view;

interface ShapeProvider {
}
