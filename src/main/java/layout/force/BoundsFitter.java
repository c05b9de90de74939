/*
 * Embeds the partition grid in a force layout by adding one extra node per column border and per
 * row border, letting the layout move them as planes, and then writing the final plane positions
 * back into the grid's columns and rows. onDetach reads the grid and creates the nodes, update
 * wraps them in XState and YState objects and maps every unpinned node to the PathSegment of its
 * cell, and onAttach fits the columns and rows, removes the extra nodes and stretches the outer
 * cells around the graph. The three methods share the node arrays and the LayoutModel state, so
 * they must run in that order.
 */
package layout.force;

import graph.base.Cursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.LayoutTool;
import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.CellGrid;
import graph.layout.grid.RowDescriptor;
import graph.model.partition.CellGroup;
import graph.util.Maps;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

/**
 * Inserts border nodes for the columns and rows of the partition grid and afterwards
 * fits the columns and rows to the positions of these border nodes and to the bounds of the graph.
 */
final class BoundsFitter implements LayoutListener, ForceListener {

  /**
   * LayoutModel that receives the grid descriptors, planes and node map built here, all of which
   * onAttach sets back to null at the end.
   */
  private final LayoutModel model;
  /**
   * Border nodes of the rows, one more than there are rows.
   */
  private GraphNode[] rowBorderNodes;
  /**
   * Border nodes of the columns, one more than there are columns.
   */
  private GraphNode[] columnBorderNodes;
  /**
   * Indicates whether any node is fixed.
   */
  private boolean anyFixed;
  /**
   * Indicates whether a given node is fixed.
   */
  private NodeMap fixedFlags;

  /**
   * Creates a new bounds fitter.
   */
  BoundsFitter(final LayoutModel model_) {
    model = model_;
  }

  /**
   * Needs the columnBorderNodes and rowBorderNodes created by onDetach and the XStates and YStates
   * built by update; it reads the plane positions the layout produced, then discards all of this
   * state.
   */
  public void onAttach(final LayoutGraph theGraph) {
    // fits the columns and rows and removes the border nodes that were inserted before

    if (model.getPartitionGrid() == null) {
      // Without a grid, onDetach created no border nodes, so there is nothing to fit or remove.
      return;
    }

    // fit the columns to the positions of their border planes
    for (int i = 0; i < model.getColumns().length; ++i) {
      // Column i spans from plane i to plane i+1; if the planes have crossed, the width is clamped
      // to 0 rather than going negative.
      model.getColumns()[i].setOrigin(model.getXStates()[i].getPosition());
      model.getColumns()[i].setWidth(Math.max(0, model.getXStates()[i + 1].getPosition() - model.getXStates()[i].getPosition()));

      // A column narrower than its minimum pushes its right plane out, but only while that stays
      // below the plane's upperBound. Example: planes at 0 and 20, minimum width 30, upperBound
      // 100: plane 1 moves to 30 and the width becomes 30, and because the next iteration reads
      // plane 1 as its origin, the push carries on into column i+1.
      if ((model.getXStates()[i + 1].getPosition() - model.getXStates()[i].getPosition()) < model.getColumns()[i].getMinimumWidth()) {
        if ((model.getXStates()[i].getPosition() + model.getColumns()[i].getMinimumWidth()) < model.getXStates()[i + 1].upperBound) {
          model.getXStates()[i + 1].setPosition(model.getXStates()[i].getPosition() + model.getColumns()[i].getMinimumWidth());
          model.getColumns()[i].setWidth(Math.max(0, model.getColumns()[i].getMinimumWidth()));
        }
      }
    }

    // fit the rows to the positions of their border planes
    for (int i = 0; i < model.getRows().length; ++i) {
      // Same fitting as for the columns, on the y planes and the minimum heights.
      model.getRows()[i].setOrigin(model.getYStates()[i].getPosition());
      model.getRows()[i].setHeight(Math.max(0, model.getYStates()[i + 1].getPosition() - model.getYStates()[i].getPosition()));
      if ((model.getYStates()[i + 1].getPosition() - model.getYStates()[i].getPosition()) < model.getRows()[i].getMinimumHeight()) {
        if ((model.getYStates()[i].getPosition() + model.getRows()[i].getMinimumHeight()) < model.getYStates()[i + 1].upperBound) {
          model.getYStates()[i + 1].setPosition(model.getYStates()[i].getPosition() + model.getRows()[i].getMinimumHeight());
          model.getRows()[i].setHeight(Math.max(0, model.getRows()[i].getMinimumHeight()));
        }
      }
    }

    // remove border nodes from graph
    for (int i = 0; i < columnBorderNodes.length; ++i) {
      // The border nodes are removed before the bounding box is taken, so they neither enlarge it
      // nor remain in the result graph.
      theGraph.removeNode(columnBorderNodes[i]);
    }
    for (int i = 0; i < rowBorderNodes.length; ++i) {
      theGraph.removeNode(rowBorderNodes[i]);
    }

    // bounds of the graph
    final Rectangle2D bounds = LayoutTool.getBoundingBox(theGraph, theGraph.nodes(), theGraph.edges(), true);

    // now adjust column X positions
    ColumnDescriptor column = model.getColumns()[0];
    // The first column keeps its right edge and grows left to cover the graph plus its left inset,
    // while staying at least its minimum width. Example: origin 10, width 40 (right edge 50),
    // graph minX 5, left inset 3, minimum 20: min(2, 30) = 2, so the origin becomes 2 and the
    // width 48.
    double temp = column.getOrigin() + column.getWidth();
    double min = Math.min(bounds.getMinX() - column.getLeftInset(), temp - column.getMinimumWidth());
    column.setOrigin(min);
    column.setWidth(Math.max(0, temp - min));

    // The last column keeps its origin and is widened to reach the graph's maxX plus its right
    // inset, never below its minimum width; with a single column this overrides the width just
    // set.
    column = model.getColumns()[model.getColumns().length - 1];
    column.setWidth(Math.max(column.getMinimumWidth(), bounds.getMaxX() + column.getRightInset() - column.getOrigin()));

    // now adjust row Y positions
    RowDescriptor row = model.getRows()[0];
    // Rows are stretched the same way: the first row upwards to the top inset, the last row
    // downwards to the bottom inset.
    temp = row.getOrigin() + row.getHeight();
    min = Math.min(bounds.getMinY() - row.getTopInset(), temp - row.getMinimumHeight());
    row.setOrigin(min);
    row.setHeight(Math.max(0, temp - min));

    row = model.getRows()[model.getRows().length - 1];
    row.setHeight(Math.max(row.getMinimumHeight(), bounds.getMaxY() + row.getBottomInset() - row.getOrigin()));

    // anyFixed, gathered in update, tells the cleanup whether any node was found fixed.
    LayoutCleanup.finish(theGraph, anyFixed, null, null);

    // Dropping the arrays and the model's grid state leaves getPartitionGrid null, so any later
    // call that tests it treats the graph as having no grid until onDetach runs again.
    columnBorderNodes = null;
    rowBorderNodes = null;

    model.setColumns(null);
    model.setRows(null);

    model.setXStates(null);
    model.setYStates(null);

    model.setPartitionGrid(null);

    fixedFlags = null;

  }

  /**
   * Runs first: reads the partition grid from the graph and, when there is one, indexes its
   * descriptors and creates the border nodes; with no grid the partition grid is null and
   * update and onAttach return at once.
   */
  public void onDetach(final LayoutGraph theGraph) {
    // creates border nodes for the columns and rows of the partition grid

    model.setPartitionGrid(CellGrid.getPartitionGrid(theGraph));

    if (model.getPartitionGrid() == null) {
      return;
    }

    // find out how many columns we have to handle
    int numCols = model.getPartitionGrid().getColumns().size();

    // Each descriptor is stored at its own getIndex, so the array follows the grid's index order
    // rather than the cursor's order.
    model.setColumns(new ColumnDescriptor[numCols]);
    // index the columns by their id
    for (Cursor it = model.getPartitionGrid().getColumns().cursor(); it.ok(); it.next()) {
      final ColumnDescriptor b = (ColumnDescriptor) it.current();
      model.getColumns()[b.getIndex()] = b;
    }
    // find out how many rows we have to handle
    int numRows = model.getPartitionGrid().getRows().size();

    model.setRows(new RowDescriptor[numRows]);
    // index the rows by their id
    for (Cursor it = model.getPartitionGrid().getRows().cursor(); it.ok(); it.next()) {
      final RowDescriptor b = (RowDescriptor) it.current();
      model.getRows()[b.getIndex()] = b;
    }

    // One border node per column edge, adjacent columns sharing one, so 3 columns give 4 nodes;
    // these become the x planes in update.
    columnBorderNodes = new GraphNode[numCols + 1];
    for (int i = 0; i < columnBorderNodes.length; ++i) {
      columnBorderNodes[i] = theGraph.createNode();
    }

    // Likewise one node per row edge, numRows + 1 in all; these become the y planes.
    rowBorderNodes = new GraphNode[numRows + 1];
    for (int i = 0; i < rowBorderNodes.length; ++i) {
      rowBorderNodes[i] = theGraph.createNode();
    }
  }

  /**
   * Turns each border node into a plane and builds the node map from layout nodes to their
   * PathSegment; relies on the node arrays from onDetach.
   */
  public void update(final ForceContext context, final NodeContext theLayoutState) {
    // registers the border nodes as planes and builds the node map
    if (model.getPartitionGrid() == null) {
      return;
    }

    model.setNodeMap(new HashMap());

    // Plane i sits between column i - 1 on its left and column i on its right, so the outer planes
    // have a neighbour only on one side.
    model.setXStates(new XState[columnBorderNodes.length]);
    for (int i = 0; i < columnBorderNodes.length; ++i) {
      final MutableNode b = theLayoutState.getMutableNode(columnBorderNodes[i]);
      b.setColumnBorder();
      // A border node's context uses its own plane for both sides.
      final XState ns = new XState(b, i, model.getColumn(i - 1), model.getColumn(i));
      model.getXStates()[i] = ns;
      model.getNodeMap().put(b, new PathSegment(model, b, ns, ns));
    }

    model.setYStates(new YState[rowBorderNodes.length]);
    for (int i = 0; i < rowBorderNodes.length; ++i) {
      final MutableNode b = theLayoutState.getMutableNode(rowBorderNodes[i]);
      b.setRowBorder();
      final YState ns = new YState(b, i, model.getRow(i - 1), model.getRow(i));

      model.getYStates()[i] = ns;
      model.getNodeMap().put(b, new PathSegment(model, b, ns, ns));
    }

    // Plane spacing is set to 0 here.
    model.setSpacing(0);

    // map the remaining nodes to their partition cells
    final LayoutGraph g = theLayoutState.getGraph();
    // Cell ids from the graph's CellGrid.CELL_ID_KEY provider tell which cell each node
    // belongs to.
    final NodeMap nodeIds = g.getDataProvider(CellGrid.CELL_ID_KEY);

    fixedFlags = Maps.createNodeMap();
    anyFixed = false;
    for (NodeCursor anIt = g.nodes(); anIt.ok(); anIt.next()) {
      final GraphNode node = anIt.node();
      final MutableNode layoutNode = theLayoutState.getMutableNode(node);
      // The unit-weight check decides the fixed flag; anyFixed starts false for each run and only
      // ever goes from false to true here.
      final boolean fixed = OrganicLayoutConfig.checkUnitWeight(layoutNode);
      fixedFlags.setBool(node, fixed);
      anyFixed = anyFixed || fixed;

      // Pinned nodes get no cell context from this loop.
      if (!OrganicLayoutConfig.checkPinned(layoutNode)) {
        final CellGroup cellId = (CellGroup) nodeIds.get(node);
        model.getNodeMap().put(layoutNode, new PathSegment(model, layoutNode, cellId));
      }
    }

  }
}
