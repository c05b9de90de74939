/*
 * Layout state of one edge: the length the edge forces pull it toward.
 */
package layout.force;

public interface EdgeState {
	double getLength();
}
