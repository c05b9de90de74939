/*
 * Pushes each node away from every other node in the graph, which makes one step quadratic in the
 * node count. The push grows as the gap between the two node surfaces shrinks. Contributions are
 * added to the vector passed in, so the caller must reset it beforehand.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;

final class RepulsionForce implements Force {
  private int exponent = 3;

  public int getExponent() {
    return exponent;
  }

  public void setExponent(int exponent) {
    this.exponent = exponent;
  }

  public Point3d apply(LayoutNode v, ForceContext state, Point3d forceInfo) {
    if (OrganicLayoutConfig.checkPinned(v)) return forceInfo;

    GraphNode node = v.getKey();
    Point3d position = v.getPosition();
    NodeContext context = state.getContext();
    double radius = v.getRadius();

    for (NodeCursor it = context.getGraph().nodes(); it.ok(); it.next()) {
      GraphNode u = it.node();
      if (u == node) continue;

      LayoutNode other = context.getNode(u);
      // A pair is skipped when either node counts as the other's ancestor. Locked or pinned
      // nodes exert no push.
      if (!other.isLocked() && !OrganicLayoutConfig.checkPinned(other) && !OrganicLayoutConfig.checkAncestor(v, other) && !OrganicLayoutConfig.checkAncestor(other, v)) {
        Point3d otherPosition = other.getPosition();

        double dx = position.getX() - otherPosition.getX();
        double dy = position.getY() - otherPosition.getY();
        double dz = position.getZ() - otherPosition.getZ();

        double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
        // coinciding nodes get no force from each other
        if (d == 0.0) continue;

        double m = state.getForceScale();
        // Gap between the two surfaces, kept at 0.001 or more so overlapping nodes still get a
        // finite, strong push.
        double gap = Math.max(d - (radius + other.getRadius()), 0.001);
        double dir;

        // dir is the magnitude (m/gap)^exponent divided by d, which also turns dx, dy and dz into
        // a unit direction. For example, exponent 2, m 10, gap 5 and d 15 give magnitude 4.
        switch (exponent) {
          case 1:
            dir = m / (gap * d);
            break;
          case 2:
            dir = m * m / (gap * gap * d);
            break;
          default:
            dir = MathUtil.pow(m / gap, exponent) / d;
        }
        dx *= dir;
        dy *= dir;
        dz *= dir;

        forceInfo.add(dx, dy, dz);
      }
    }
    return forceInfo;
  }
}
