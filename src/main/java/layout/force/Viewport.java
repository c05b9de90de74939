/*
 * Places the nodes of one graph at the centre of one partition cell, the cell being the column and
 * row taken from an EdgeKey. The constructor records the graph's bounding box padded by that
 * column's and row's insets, and centerOn later moves the recorded nodes so the padded box's
 * centre meets the cell's centre.
 */
package layout.force;

import graph.base.NodeList;
import graph.geom.Point;
import graph.layout.LayoutGraph;
import graph.layout.LayoutTool;
import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.RowDescriptor;
import java.awt.Rectangle;

class Viewport {
    private final LayoutGraph graph;
    /**
     * Nodes captured at construction; centerOn moves only these.
     */
    private final NodeList nodeList;
    private final EdgeKey cellKey;

    private final double width;
    private final double height;
    private final Point center;

    Viewport(final EdgeKey cellKey, final LayoutGraph g) {
        this.graph = g;
        this.cellKey = cellKey;
        // The size and centre are taken once here, so nodes moved later are not reflected in them.
        this.nodeList = new NodeList(g.nodes());
        Rectangle gbox = g.getBoundingBox();
        ColumnDescriptor columnKey = this.cellKey.getColumn();
        RowDescriptor rowKey = this.cellKey.getRow();
        // The box is widened by the column's left and right insets and the row's top and bottom
        // insets; unequal insets shift the centre, for example left inset 10 and right 0 move it 5
        // to the left.
        double gboxMinX = gbox.getMinX() - columnKey.getLeftInset();
        double gboxMaxX = gbox.getMaxX() + columnKey.getRightInset();
        this.width = gboxMaxX - gboxMinX;
        double gboxMinY = gbox.getMinY() - rowKey.getTopInset();
        double gboxMaxY = gbox.getMaxY() + rowKey.getBottomInset();
        this.height = gboxMaxY - gboxMinY;
        // center coords in graph coord space
        this.center = new Point((gboxMaxX + gboxMinX) / 2, (gboxMaxY + gboxMinY) / 2);
    }

    public int getColumnIndex() {
        return this.cellKey.getColumn().getIndex();
    }

    public int getRowIndex() {
        return this.cellKey.getRow().getIndex();
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * このグループを、配置先の矩形領域の中心に移動します。
     */
    public void centerOn() {
        ColumnDescriptor columnKey = this.cellKey.getColumn();
        RowDescriptor rowKey = this.cellKey.getRow();
        // Example: column origin 100 width 200 gives a cell centre at x 200; a recorded centre at
        // x 50 shifts every node by 150.
        Point viewportPoint = new Point(columnKey.getOrigin() + columnKey.getWidth() / 2,
                rowKey.getOrigin() + rowKey.getHeight() / 2);
        // move the nodes so that the graph center matches the center of the cell
        LayoutTool.moveNodes(graph, this.nodeList.nodes(), viewportPoint.x - center.x, viewportPoint.y - center.y);
    }
}
