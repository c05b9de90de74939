/*
 * Style slot for the object that places nodes; StyleRegistry only stores it.
 */
package graph.view;

interface NodeLocator {
}
