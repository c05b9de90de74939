/*
 * An element of a traversal, handed to a NodeVisitor.
 */
package layout.force;

public interface Element {
}
