/*
 * The path calculator every Style gets unless its map names another; it adds no behaviour of its
 * own.
 */
package graph.view;

class DefaultPathCalculator implements PathCalculator {
}
