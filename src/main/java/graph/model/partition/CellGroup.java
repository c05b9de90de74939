/*
 * Cells of a partition grid that one node may occupy; a fixed-size group keeps the size of its
 * columns and rows.
 */
package graph.model.partition;

import java.util.ArrayList;
import java.util.Collection;

public class CellGroup {
	private final ArrayList cells;
	private final boolean fixedSize;

	public CellGroup(Collection cells, boolean fixedSize) {
		this.cells= new ArrayList(cells);
		this.fixedSize= fixedSize;
	}

	public Collection getCells() {
		return cells;
	}

	public boolean isFixedSize() {
		return fixedSize;
	}
}
