/*
 * Spring that pulls a node toward a fixed point held in forceModel, ignoring the z axis.
 */
package layout.force;

/**
 A simple linear spring force.
 */
public class SpringForce implements Force {
  private double stiffness = 0;
  private double restLength = 0;
  private Point3d forceModel = new Point3d();

  public SpringForce() {
  }

  public SpringForce(Point3d forceModel, double stiffness, double restLength) {
    this.stiffness = stiffness;
    this.restLength = restLength;
    this.forceModel = forceModel;
  }

  public double getStiffness() {
    return stiffness;
  }

  public void setStiffness(double stiffness) {
    this.stiffness = stiffness;
  }

  public double getRestLength() {
    return restLength;
  }

  public void setRestLength(double restLength) {
    this.restLength = restLength;
  }

  public Point3d getForceModel() {
    return forceModel;
  }

  public void setForceModel(Point3d forceModel) {
    this.forceModel = forceModel;
  }

  public Point3d apply(LayoutNode node, ForceContext state, Point3d forceInfo) {
    Point3d position = node.getPosition();

    double dx = forceModel.getX() - position.getX();
    double dy = forceModel.getY() - position.getY();
    double d = Math.sqrt(dx * dx + dy * dy);

    // The threshold distance is restLength minus stiffness. For example, restLength 10 and
    // stiffness 2 give 8.
    double length = restLength - stiffness;

    // When no force applies, the vector comes back unchanged. Because length > 0 is required here,
    // d is never zero in the division below.
    if (stiffness <= 0 || length <= 0 || d < length) return forceInfo;

    // Magnitude grows linearly past the threshold and points toward the anchor. For example, d 12,
    // length 8 and stiffness 2 give 2.
    double coeff = (d - length) / stiffness;
    dx = dx / d * coeff;
    dy = dy / d * coeff;

    forceInfo.setX(dx);
    forceInfo.setY(dy);
    forceInfo.setZ(0);

    return forceInfo;
  }
}
