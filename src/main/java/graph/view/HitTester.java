/*
 * Style slot for the object that decides what a point hits; StyleRegistry only stores it.
 */
package graph.view;

interface HitTester {
}
