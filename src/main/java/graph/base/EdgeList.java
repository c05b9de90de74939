/*
 * List of edges with a cursor over a snapshot of them.
 */
package graph.base;

import java.util.ArrayList;
import java.util.Collection;

public class EdgeList extends ArrayList {
	public EdgeList() {
	}

	public EdgeList(Collection edges) {
		super(edges);
	}

	public EdgeCursor edges() {
		class Edges extends ArrayCursor implements EdgeCursor {
			Edges() {
				super(toArray());
			}

			public Edge edge() {
				return (Edge) items[i];
			}
		}
		return new Edges();
	}
}
