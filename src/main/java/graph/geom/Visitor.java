/*
 * Callback handed pairs of objects, for example pairs of overlapping items found by a sweep.
 */
package graph.geom;

public interface Visitor {
	void visit(Object first, Object second);
}
