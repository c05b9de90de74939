/*
 * Computes an anchor force in the x-y plane that rises and then falls with distance, with no
 * effect beyond limit.
 */
package layout.force;

/**
 Force between a node and an anchor point.
 Strength of the force will vary based on the node's
 distance from the anchor point.
 This implementation uses a exponential force model.
 */
public class ExpRepulsionForce extends AbstractConstraint {
  public ExpRepulsionForce() {
  }

  /**
   Creates new constraint.
   */
  public ExpRepulsionForce(Point3d anchor, double limit) {
    super(anchor, limit);
  }

  public ExpRepulsionForce(Point3d anchor, double limit, boolean doPull) {
    super(anchor, limit, doPull);
  }

  public ExpRepulsionForce(boolean doPull) {
    super(doPull);
  }

  /**
   Calculates the force r * exp(-r), where r is the squared distance
   to the anchor divided by 4 * limit * limit.
   Nodes farther away than the limit are not affected.
   */
  public Point3d apply(LayoutNode v, ForceContext state, Point3d forceInfo) {
    Point3d position = v.getPosition();

    double dx = anchor.getX() - position.getX();
    double dy = anchor.getY() - position.getY();

    double r = dx * dx + dy * dy;
    double d;
    // When enabled, distance is measured from the node's centre. Otherwise it is measured from its
    // edge by subtracting the radius, and then clamped to at least 0.001.
    if (enabled) {
      d = Math.sqrt(r);
    } else {
      d = Math.sqrt(r) - v.getRadius();
    }
    d = Math.max(d, 0.001);

    if (d > limit || d < 0.001) {
      return forceInfo;
    }
    // Example: limit 10 and a squared distance of 100 give r = 0.25 and er = 0.25·e^-0.25 ≈ 0.195.
    r = r / (limit * limit * 4);
    double er = Math.exp(-r) * r;
    // r is reused to hold the x component. Both components are scaled from the unit vector toward
    // the anchor.
    r = dx / d * er;
    dy = dy / d * er;

    // Enabled pulls toward the anchor and disabled pushes away from it.
    r = enabled ? r : -r;
    dy = enabled ? dy : -dy;

    forceInfo.setX(r);
    forceInfo.setY(dy);
    forceInfo.setZ(0);

    return forceInfo;
  }
}
