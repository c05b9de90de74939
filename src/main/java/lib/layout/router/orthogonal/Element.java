/*
 * Part of an edge feature that is laid out onto an owner.
 */
package lib.layout.router.orthogonal;

public interface Element {
	void applyLayout(Owner owner);
}
