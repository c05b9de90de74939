/*
 * Gives a force layout stage a fixed snapshot of a grid layout's columns, rows and node cells. The
 * constructor wraps every grid column and row in a slot, stored by its own index. It then works
 * out one cell position per node, and getPosition reads those positions back. The other methods
 * read the live grid and node geometry. They compute overall and per-node bounds, and they check
 * that slots are contiguous, large enough and contain the nodes assigned to them.
 */
package layout.force;

import graph.base.Cursor;
import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.base.NodeMap;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellGrid;
import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.RowDescriptor;
import graph.layout.grouping.Grouping;
import graph.model.partition.PartitionCell;
import graph.util.Maps;
import java.awt.geom.Rectangle2D;

/**
 Provides access to a layout state.
 */
class LayoutState {
  /**
   * Graph whose node locations, sizes and data providers every query reads.
   */
  private final LayoutGraph layout;
  private final CellGrid layoutInfo;
  private final Grouping graphInfo;

  /**
   * Data provider under CellGrid.CELL_KEY that maps a node to its grid PartitionCell, or to null if
   * the node has none.
   */
  private final NodeMap nodeMap;

  /**
   * Slot wrappers indexed by each column's getIndex(), so those indices must cover 0 to size-1
   * without gaps or repeats.
   */
  private final Slot[] columns;
  private final Slot[] rows;
  /**
   * Cell position per node, filled once in the constructor. Later moves of a node do not change
   * what getPosition returns.
   */
  private final NodeMap cellMap;

  /**
   Creates a new instance of LayoutState using the specified graph
   and grouping information and prepares all necessary data
   structures for a faster access to the layout state.
   */
  LayoutState(LayoutGraph layout, Grouping grouping) {
    this.layout = layout;
    layoutInfo = CellGrid.getGrid(layout);
    graphInfo = grouping;
    nodeMap = layout.getDataProvider(CellGrid.CELL_KEY);

    NodeList cols = layoutInfo.getColumns();
    columns = new Slot[cols.size()];
    for (Cursor it = cols.cursor(); it.ok(); it.next()) {
      final ColumnDescriptor col = (ColumnDescriptor) it.current();
      // Storing by getIndex() rather than by iteration order keeps the array in grid order
      // whatever order the cursor visits.
      columns[col.getIndex()] = new XSlot(col);
    }
    NodeList rows = layoutInfo.getRows();
    this.rows = new Slot[rows.size()];
    for (Cursor it = rows.cursor(); it.ok(); it.next()) {
      RowDescriptor row = (RowDescriptor) it.current();
      this.rows[row.getIndex()] = new YSlot(row);
    }

    cellMap = Maps.createHashedMap();
    for (NodeCursor it = layout.nodes(); it.ok(); it.next()) {
      GraphNode n = it.node();
      // computeCell needs nodeMap and graphInfo, so those fields must be assigned before this loop
      // runs.
      cellMap.set(n, computeCell(n));
    }
  }

  public Slot[] getColumns() {
    return columns;
  }

  public Slot[] getRows() {
    return rows;
  }

  /**
   Returns the bounds of the current layout.
   @return the bounds of the current layout
   */
  public Rectangle2D getBounds() {
    if (layoutInfo == null) return null;
    double minX = Double.MAX_VALUE;
    double maxX = -Double.MAX_VALUE;

    double minY = Double.MAX_VALUE;
    double maxY = -Double.MAX_VALUE;

    // The bounds span from the smallest slot start to the largest slot end in each axis. For
    // example, columns at 0 (width 40) and 40 (width 60) give an x range of 0 to 100.
    for (int i = 0; i < columns.length; i++) {
      final Slot col = columns[i];
      minX = Math.min(minX, col.getPosition());
      maxX = Math.max(maxX, col.getPosition() + col.getSize());
    }
    for (int i = 0; i < rows.length; i++) {
      Slot row = rows[i];
      minY = Math.min(minY, row.getPosition());
      maxY = Math.max(maxY, row.getPosition() + row.getSize());
    }
    return new Rectangle2D.Double(minX, minY, maxX - minX, maxY - minY);
  }

  /**
   * Uses a half-open interval, so a point exactly on a border between two columns belongs to the
   * right-hand column.
   */
  private static boolean containsX(final ColumnDescriptor slot, final Point pos) {
    return (pos.x >= slot.getOrigin() && pos.x < slot.getOrigin() + slot.getWidth());
  }

  private static boolean containsY(final RowDescriptor slot, final Point pos) {
    return (pos.y >= slot.getOrigin() && pos.y < slot.getOrigin() + slot.getHeight());
  }

  /**
   * Finds the first column and the first row whose extent contains the point. When none contains
   * it, the method falls back to column 0 or row 0, so the result is never empty.
   */
  private static CellPosition locateCell(Point location, CellGrid layoutInfo) {
    ColumnDescriptor column = layoutInfo.getColumn(0);
    for (Cursor it = layoutInfo.getColumns().cursor(); it.ok(); it.next()) {
      ColumnDescriptor tmp = (ColumnDescriptor) it.current();
      if (containsX(tmp, location)) {
        column = tmp;
        break;
      }
    }

    RowDescriptor row = layoutInfo.getRow(0);
    for (Cursor it = layoutInfo.getRows().cursor(); it.ok(); it.next()) {
      RowDescriptor tmp = (RowDescriptor) it.current();
      if (containsY(tmp, location)) {
        row = tmp;
        break;
      }
    }
    return new CellPosition(column, row);
  }

  public CellPosition getPosition(GraphNode v) {
    return (CellPosition) cellMap.get(v);
  }

  /**
   * A group node takes the cell of its first child, but only when that child has a cell. Otherwise
   * the node uses its own cell. A node with no cell gets the cell that holds its current location.
   */
  private CellPosition computeCell(GraphNode v) {
    if (graphInfo.isGroupNode(v)) {
      NodeList leaves = graphInfo.getChildren(v);
      if (!leaves.isEmpty() && nodeMap.get(leaves.firstNode()) != null) {
        PartitionCell cell = (PartitionCell) nodeMap.get(leaves.firstNode());
        return new CellPosition(cell);
      }
    }
    PartitionCell cell = (PartitionCell) nodeMap.get(v);
    if (cell != null) return new CellPosition(cell);
    return locateCell(layout.getLocation(v), layoutInfo);
  }

  /**
   * Gives the inner area of the node's cell, which is the slot minus its insets. Returns null for
   * a node without a cell.
   */
  public Rectangle2D getNodeBounds(GraphNode n) {
    if (nodeMap != null && nodeMap.get(n) != null) {
      PartitionCell cell = (PartitionCell) nodeMap.get(n);
      ColumnDescriptor col = cell.getColumn();
      RowDescriptor row = cell.getRow();

      double spanX = Math.max(0, col.getWidth() - col.getLeftInset() - col.getRightInset());
      double spanY = Math.max(0, row.getHeight() - row.getTopInset() - row.getBottomInset());

      // When the insets fill the whole slot, the zero-width point divides the width in the ratio
      // of the insets. For example, width 10 with left 8 and right 4 gives span 0 and px = origin
      // + 10*8/12, about origin + 6.67. Without insets a zero span starts at the origin.
      double px = spanX == 0 && col.getLeftInset() + col.getRightInset() > 0 ? col.getOrigin() + col.getWidth() * (col.getLeftInset() / (col.getLeftInset() + col.getRightInset())) : col.getOrigin() + col.getLeftInset();
      double py = spanY == 0 && row.getTopInset() + row.getBottomInset() > 0 ? row.getOrigin() + row.getHeight() * (row.getTopInset() / (row.getTopInset() + row.getBottomInset())) : row.getOrigin() + row.getTopInset();

      return new Rectangle2D.Double(px, py, spanX, spanY);
    }
    return null;
  }

  /**
   * All comparisons allow a tolerance of 1e-6. The checks run in order: each size is at least its
   * minimum, only when insets are included. Each row starts where the previous row ends. Each
   * node's vertical extent lies inside its row.
   */
  public boolean checkRows(final boolean insets) {
    if (layoutInfo == null) return true;
    double epsilon = 0.000001;
    if (insets) {
      for (int i = 0; i < rows.length; i++) {
        final Slot row = rows[i];
        if (row.getSize() + epsilon < row.getMinSize()) {
          return false;
        }
      }
    }
    for (int i = 1; i < rows.length; i++) {
      double y0 = rows[i].getPosition();
      double y = rows[i - 1].getPosition();
      double height = rows[i - 1].getSize();
      // The check fails when a row starts before the previous row or does not meet its end. For
      // example, rows at 0 (height 50) and 52 fail because of the gap of 2.
      if (y0 + epsilon < y || Math.abs(y0 - y - height) > epsilon) {
        return false;
      }
    }
    final NodeMap grid = layout.getDataProvider(CellGrid.CELL_KEY);
    for (NodeCursor it = layout.nodes(); it.ok(); it.next()) {
      GraphNode n = it.node();
      PartitionCell cell = (PartitionCell) grid.get(n);
      if (cell == null) continue;
      RowDescriptor row = cell.getRow();

      final double nodeY = layout.getY(n);
      final double rowMin = row.getOrigin();
      final double top = insets ? row.getTopInset() : 0;
      final double bottom = insets ? row.getBottomInset() : 0;

      // With insets, a row at 0 with height 50 and insets of 5 accepts a node at y 5 with height
      // 40, since 5 ≥ 5 and 45 ≤ 45.
      if (rowMin + top > nodeY + epsilon ||
              rowMin + row.getHeight() - bottom + epsilon < nodeY + layout.getHeight(n)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Mirrors checkRows for the x axis, using column widths and the left and right insets.
   */
  public boolean checkColumns(final boolean insets) {
    if (layoutInfo == null) return true;
    double epsilon = 0.000001;
    if (insets) {
      for (int i = 0; i < columns.length; i++) {
        final Slot col = columns[i];
        if (col.getSize() + epsilon < col.getMinSize()) {
          return false;
        }
      }
    }
    for (int i = 1; i < columns.length; i++) {
      double x0 = columns[i].getPosition();
      double x = columns[i - 1].getPosition();
      double width = columns[i - 1].getSize();
      if (x0 + epsilon < x || Math.abs(x0 - x - width) > epsilon) {
        return false;
      }
    }
    final NodeMap grid = layout.getDataProvider(CellGrid.CELL_KEY);
    for (NodeCursor it = layout.nodes(); it.ok(); it.next()) {
      GraphNode n = it.node();
      PartitionCell cell = (PartitionCell) grid.get(n);
      if (cell == null) continue;
      ColumnDescriptor col = cell.getColumn();

      final double nodeX = layout.getX(n);
      final double colMin = col.getOrigin();
      final double left = insets ? col.getLeftInset() : 0;
      final double right = insets ? col.getRightInset() : 0;

      if (colMin + left > nodeX + epsilon ||
              colMin + col.getWidth() - right + epsilon < nodeX + layout.getWidth(n)) {
        return false;
      }
    }
    return true;
  }

  /**
   * Checks columns before rows, and both with insets, so the stricter minimum-size check applies.
   */
  public boolean isValidLayout() {
    return checkColumns(true) && checkRows(true);
  }
}
