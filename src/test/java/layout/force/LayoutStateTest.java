/*
 * Checks that LayoutState.checkRows passes when grid rows touch and fails once a gap opens between
 * them. A single 20 x 20 node sits in the lower row through CellGrid.CELL_KEY, and a fresh
 * LayoutState is built after each change to the grid.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellGrid;
import graph.layout.grouping.Grouping;
import graph.util.Maps;
import org.junit.jupiter.api.Test;

class LayoutStateTest {
  @Test
  void rowsWithAGapBetweenThemFailTheCheck() {
    LayoutGraph graph = new LayoutGraph();
    CellGrid grid = new CellGrid(2, 1);
    grid.attach(graph);
    grid.getColumn(0).setWidth(100);
    grid.getRow(0).setHeight(50);
    // Row 0 covers 0 to 50, so an origin of 50 makes row 1 start exactly where row 0 ends.
    grid.getRow(1).setOrigin(50);
    grid.getRow(1).setHeight(50);
    GraphNode node = graph.createNode();
    graph.setSize(node, 20, 20);
    // The node covers y 60 to 80, which lies inside row 1 both before and after the row is moved.
    graph.setLocation(node, 10, 60);
    NodeMap cells = Maps.createNodeMap();
    cells.set(node, grid.getCell(1, 0));
    graph.addDataProvider(CellGrid.CELL_KEY, cells);

    assertTrue(new LayoutState(graph, new Grouping(graph)).checkRows(false));
    // Moving the origin to 52 leaves a 2-unit gap between the rows, and that gap alone makes the
    // check fail.
    grid.getRow(1).setOrigin(52);
    assertFalse(new LayoutState(graph, new Grouping(graph)).checkRows(false));
  }
}
