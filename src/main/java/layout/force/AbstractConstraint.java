/*
 * Base of the anchor forces: an anchor point, a distance limit beyond which the force does not
 * act, and the flag that chooses pulling toward the anchor (true) or pushing away from it. The
 * flag is ToggleableForce's enabled, so disable turns a pull into a push; DistanceForce2 reads
 * anchor and flag under the names position and isSpring, which the toggles keep equal.
 */
package layout.force;

public abstract class AbstractConstraint extends ToggleableForce {
  /**
   * Limit used when the constructor is given none.
   */
  static final double DEFAULT_LIMIT = 100;

  protected final Point3d anchor;
  protected final Point3d position;
  protected final double limit;
  protected boolean isSpring;

  protected AbstractConstraint() {
    this(new Point3d(), DEFAULT_LIMIT, true);
  }

  protected AbstractConstraint(boolean pull) {
    this(new Point3d(), DEFAULT_LIMIT, pull);
  }

  protected AbstractConstraint(Point3d anchor, double limit) {
    this(anchor, limit, true);
  }

  protected AbstractConstraint(Point3d anchor, double limit, boolean pull) {
    super(pull);
    this.anchor = anchor;
    this.position = anchor;
    this.limit = limit;
    this.isSpring = pull;
  }

  void enable() {
    super.enable();
    isSpring = true;
  }

  void disable() {
    super.disable();
    isSpring = false;
  }
}
