/*
 * Keeps nodes inside their partition cells, and border planes away from nodes, by summing forces
 * between each layout node and the grid planes held in the LayoutModel. A row or column border
 * node is pushed by the nodes listed before and after its plane, and any other node by the four
 * planes around its cell. All forces come from repulsionForce, whose exponent is mode.
 */
package layout.force;

import graph.base.Cursor;

// repulsion between nodes and the border planes of the partition grid
final class PlaneRepulsion implements Force {

  /**
   * Exponent passed to MathUtil.pow and the switch below; starts at 3.
   */
  private int mode;
  private final LayoutModel model;
  private static final double ZERO_VALUE = 0;

  PlaneRepulsion(final LayoutModel model_) {
    model = model_;
    mode = 3;
  }

  public int getMode() {
    return mode;
  }

  public void setMode(final int mode_) {
    mode = mode_;
  }

  /**
   * nodeCoord is the body being pushed and planeCoord the thing pushing it; isRepulsion selects
   * whether that thing should lie on the low side (false) or the high side (true) of the body.
   */
  private double repulsionForce(final double nodeCoord, final double planeCoord,
                               final double nodeSize, final double neighbourSize,
                               final boolean isRepulsion) {

    final double distance = nodeCoord - planeCoord;
    // "Inside" means the body has crossed to the wrong side, for example a node left of its own
    // left plane.
    final boolean isInsidePlane = ((isRepulsion && distance >= 0) || (!isRepulsion && distance <= 0));

    final double absDistance = Math.abs(distance);
    final double absForce;
    if (isInsidePlane) {
      // Crossing gives a large restoring force: distance −5, size 10, spacing 10, mode 3 gives 25³
      // = 15625.
      final double rawd = absDistance + nodeSize + neighbourSize;
      absForce = MathUtil.pow(rawd, mode);
    } else {
      // Gap left after subtracting nodeSize, floored at 0.001 so touching or overlapping bodies
      // still yield a finite force.
      final double rawTemp = absDistance - nodeSize;
      final double temp = Math.max(rawTemp, 0.001);

      // outside the plane the force follows the signed distance
      switch (mode) {
        // Cases 1 and 2 give the same value as the default branch for those exponents: the sign of
        // distance times (neighbourSize / temp)^mode. Example mode 3, spacing 10, gap 20: 0.125.
        case 1:
          return distance * (neighbourSize / (temp * absDistance));
        case 2:
          return distance * ((neighbourSize * neighbourSize) / (temp * temp * absDistance));
        default:
          return distance * (MathUtil.pow(neighbourSize / temp, mode) / absDistance);
      }
    }

    // The crossing force is signed to drive the body back to its own side.
    if (isRepulsion) {
      return -absForce;
    }
    return absForce;
  }

  /**
   * Computes the repulsion between the node and the neighbouring grid planes.
   */
  public Point3d apply(final LayoutNode node,
                                            final ForceContext context, final Point3d result) {
    // With no grid or an inactive node the caller's result is returned as it came.
    if (model.getPartitionGrid() == null || node.isInactive()) {
      return result;
    }

    final double nodeX = node.getX();
    final double nodeY = node.getY();


    // A row border moves only in y: the nodes listed on either side of its plane push it, each
    // contribution keyed on the other node's y and radius.
    if (node.isRowBorder()) {
      final YState row = model.getNodeContext(node).getTopRow();
      double yAcc = 0;
      // leading nodes
      double spacing = row.getLeadingSpacing() + ZERO_VALUE;
      // The arguments are passed as repulsionForce(planeY, node y, node radius, spacing), so the
      // plane is the body and the node the pusher.
      for (Cursor it = row.getLeadingNodes().cursor(); it.ok(); it.next()) {
        final LayoutNode n = (LayoutNode) it.current();
        // radius of the other node
        final double otherRadius = n.getRadius();
        // coordinate of the other node
        final double otherY = n.getY();
        // calc repulsion force on given edge
        yAcc += repulsionForce(nodeY, otherY, otherRadius, spacing, false);
      }
      spacing = row.getTrailingSpacing() + ZERO_VALUE;
      // trailing nodes
      for (Cursor it = row.getTrailingNodes().cursor(); it.ok(); it.next()) {
        final LayoutNode n = (LayoutNode) it.current();
        // radius of the other node
        final double otherRadius = n.getRadius();
        // coordinate of the other node
        final double otherY = n.getY();
        // calc repulsion force on given edge
        yAcc += repulsionForce(nodeY, otherY, otherRadius, spacing, true);
      }
      result.set(0d, yAcc, 0d);
      return result;
    } else if (node.isColumnBorder()) {

      double xAcc = 0;

      // A column border moves only in x, mirroring the row case with the nodes' x coordinates.
      final XState nodeCol = model.getNodeContext(node).getLeftColumn();
      // leading nodes
      double spacing = nodeCol.getLeadingSpacing() + ZERO_VALUE;

      for (Cursor it = nodeCol.getLeadingNodes().cursor(); it.ok(); it.next()) {
        final LayoutNode n = (LayoutNode) it.current();
        // radius of the other node
        final double otherRadius = n.getRadius();
        // coordinate of the other node
        final double otherX = n.getX();
        // calc repulsion force on given edge
        xAcc += repulsionForce(nodeX, otherX, otherRadius, spacing, false);
      }
      spacing = nodeCol.getTrailingSpacing() + ZERO_VALUE;
      // trailing nodes
      for (Cursor it = nodeCol.getTrailingNodes().cursor(); it.ok(); it.next()) {
        final LayoutNode n = (LayoutNode) it.current();
        // radius of the other node
        final double otherRadius = n.getRadius();
        // coordinate of the other node
        final double otherX = n.getX();
        // calc repulsion force on given edge
        xAcc += repulsionForce(nodeX, otherX, otherRadius, spacing, true);
      }
      result.set(xAcc, 0d, 0d);
      return result;
    } else {
      // A regular node is pushed by the four planes bounding its cell, each weighted by the
      // spacing of that plane's facing side.
      double xAcc = 0;
      double yAcc = 0;
      double planeX;

      // planes to left
      final XState nodeCol = model.getNodeContext(node).getLeftColumn();
      planeX = nodeCol.getTrailingSpacing() + ZERO_VALUE;
      // Left and top planes use isRepulsion false and right and bottom planes true, so each pushes
      // the node back into the cell.
      xAcc += repulsionForce(nodeX, nodeCol.getCoordinate(), node.getRadius(), planeX, false);

      // planes to right
      final XState nodeCol2 = model.getNodeContext(node).getRightColumn();
      planeX = nodeCol2.getLeadingSpacing() + ZERO_VALUE;
      xAcc += repulsionForce(nodeX, nodeCol2.getCoordinate(), node.getRadius(), planeX, true);


      double planeY;

      // planes to top
      final YState nodeRow = model.getNodeContext(node).getTopRow();
      planeY = nodeRow.getTrailingSpacing() + ZERO_VALUE;
      yAcc += repulsionForce(nodeY, nodeRow.getCoordinate(), node.getRadius(), planeY, false);

      // planes to bottom
      final YState nodeRow2 = model.getNodeContext(node).getBottomRow();
      planeY = nodeRow2.getLeadingSpacing() + ZERO_VALUE;

      yAcc += repulsionForce(nodeY, nodeRow2.getCoordinate(), node.getRadius(), planeY, true);

      result.set(xAcc, yAcc, 0.0);

      return result;
    }
  }

}
