/*
 * Pulls a node along one axis toward the centres of the neighbouring grid slots, with a strength
 * that depends on the distance. The slot distances, clamped to at least 300, set the scale.
 */
package layout.force;

final class DistanceForce implements Force {
  private int exponent;
  private final LayoutModel model;
  private static final double MIN_DISTANCE = 300;

  DistanceForce(LayoutModel model) {
    this.model = model;
    this.exponent = 2;
  }

  public int getExponent() {
    return exponent;
  }

  public void setExponent(int exponent) {
    this.exponent = exponent;
  }

  /**
   * The result is signed toward pos2. For example, with exponent 2, distance 600 and scale 200
   * (raised to 300), the result is 600·600/90000 = 4.
   */
  private double pairForce(double pos1, double pos2, double distanceScale) {
    double distance = pos2 - pos1;
    double absDist = Math.abs(distance);
    // Near-coincident positions give zero force, which also avoids dividing by zero in the default
    // case.
    if (absDist < 0.001) return 0.0d;
    double factor;
    switch (exponent) {
      case 1:
        factor = Math.max(MIN_DISTANCE, distanceScale);
        factor = 1 / factor;
        break;
      case 2:
        factor = Math.max(MIN_DISTANCE, distanceScale);
        factor = absDist / (factor * factor);
        break;
      default:
        factor = Math.max(MIN_DISTANCE, distanceScale);
        factor = MathUtil.pow(absDist / factor, exponent) / absDist;
    }
    return factor * distance;
  }

  /**
   * The slot on the left uses distance index-1 and the slot on the right uses index, so a first or
   * last column sees only one neighbour.
   */
  private double forceX(LayoutNode v) {
    double result = 0;
    int index = model.getCell(v).getColumnSlot().getIndex();
    if (index > 0) {
      result += pairForce(v.getLeft(), LayoutModel.getColumnSlots(model)[index - 1].getCenter(), LayoutModel.getColumnDistance(model, index - 1));
    }
    if (index + 1 < LayoutModel.getColumnSlots(model).length) {
      result += pairForce(v.getLeft(), LayoutModel.getColumnSlots(model)[index + 1].getCenter(), LayoutModel.getColumnDistance(model, index));
    }
    return result;
  }

  private double forceY(LayoutNode v) {
    double result = 0;
    int index = model.getCell(v).getRowSlot().getIndex();
    if (index > 0) {
      result += pairForce(v.getTop(), LayoutModel.getRowSlots(model)[index - 1].getCenter(), LayoutModel.getRowDistance(model, index - 1));
    }
    if (index + 1 < LayoutModel.getRowSlots(model).length) {
      result += pairForce(v.getTop(), LayoutModel.getRowSlots(model)[index + 1].getCenter(), LayoutModel.getRowDistance(model, index));
    }
    return result;
  }

  /**
   * A hidden node gets only the x force and a visible node gets only the y force. Any other node
   * gets the vector back unchanged.
   */
  public Point3d apply(LayoutNode v, ForceContext state, Point3d forceInfo) {
    if (v.isHidden()) {
      forceInfo.set(forceX(v), 0, 0);
      return forceInfo;
    } else if (v.isVisible()) {
      forceInfo.set(0, forceY(v), 0);
      return forceInfo;
    } else {
      return forceInfo;
    }
  }
}
