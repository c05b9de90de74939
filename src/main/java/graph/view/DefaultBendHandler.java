/*
 * The bend handler every Style gets unless its map names another; it adds no behaviour of its own.
 */
package graph.view;

class DefaultBendHandler implements BendHandler {
}
