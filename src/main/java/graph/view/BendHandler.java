/*
 * Mandatory style slot for the object that handles edge bends; every Style must hold one.
 */
package graph.view;

interface BendHandler {
}
