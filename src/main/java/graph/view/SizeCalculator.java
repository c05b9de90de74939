/*
 * Style slot for the object that sizes nodes; StyleRegistry only stores it.
 */
package graph.view;

interface SizeCalculator {
}
