/*
 * A force that is the sum of a list of forces, which a subclass chooses per node.
 */
package layout.force;

import java.util.List;

abstract class AbstractListForce implements Force {
  protected abstract List getForces(LayoutNode v, ForceContext state);

  public Point3d apply(LayoutNode v, ForceContext state, Point3d result) {
    List forces = getForces(v, state);
    Point3d single = new Point3d();
    for (int i = 0; i < forces.size(); i++) {
      single.reset();
      Point3d f = ((Force) forces.get(i)).apply(v, state, single);
      result.add(f.getX(), f.getY(), f.getZ());
    }
    return result;
  }
}
