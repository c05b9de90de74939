/*
 * Style slot for the object that places ports; StyleRegistry only stores it.
 */
package graph.view;

interface PortLocator {
}
