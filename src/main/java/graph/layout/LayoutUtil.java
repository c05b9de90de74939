/*
 * Layout helpers: reverse turns an edge's layout round when the edge itself is reversed.
 */
package graph.layout;

public final class LayoutUtil {
	private LayoutUtil() {
	}

	public static void reverse(EdgeLayout layout) {
		layout.reverse();
	}
}
