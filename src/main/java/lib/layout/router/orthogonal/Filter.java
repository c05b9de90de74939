/*
 * Filter over ranks: subclasses say which ranks they accept.
 */
package lib.layout.router.orthogonal;

abstract class Filter {
	protected abstract boolean accepts(long rank);
}
