/*
 * Mandatory style slot for the object that computes edge paths; every Style must hold one.
 */
package graph.view;

interface PathCalculator {
}
