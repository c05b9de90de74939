/*
 * A force that pulls a node toward a fixed position (spring) or pushes it away, with a strength
 * that fades linearly to zero at the distance limit; position, limit and isSpring come from
 * AbstractConstraint.
 */
package layout.force;

/**
 * Force towards (spring) or away from a position that only acts within the distance limit.
 */
public class DistanceForce2 extends AbstractConstraint {
    public DistanceForce2() {
    }

    public DistanceForce2(Point3d pos, double limit) {
        super(pos, limit);
    }

    public DistanceForce2(boolean isSpringForce) {
        super(isSpringForce);
    }

    public DistanceForce2(Point3d position, double limit, boolean isSpringForce) {
        super(position, limit, isSpringForce);
    }

    /**
     * Leaves result untouched when the node is beyond the limit, otherwise writes a fresh x/y
     * vector into it and zeroes z.
     */
    public Point3d apply(LayoutNode node,
                                              ForceContext context, Point3d result) {
        final Point3d pos = node.getPosition();
        final double dx = position.getX() - pos.getX();
        final double dy = position.getY() - pos.getY();
        final double dh;
        // Only the repulsive form subtracts the node radius, so it measures from the node's edge
        // rather than its centre.
        if (isSpring) {
            dh = Math.sqrt((dx * dx) + (dy * dy));
        } else {
            dh = Math.sqrt((dx * dx) + (dy * dy)) - node.getRadius();
        }
        // Clamping to 0.001 keeps the division below finite when the node sits on the position or
        // overlaps it.
        final double d = Math.max(dh, 0.001);

        if (d > limit || d < 0.001) {
            return result;
        }

        // Example: limit 100, d 25 gives proportion 0.75; the result is the unit direction times
        // 0.75, shrinking to 0 as d approaches the limit.
        final double proportion = 1.0 - d / limit;

        final double ax = dx / d * proportion;
        final double ay = dy / d * proportion;

        // dx, dy point from the node to the position, so the spring keeps that sign and the
        // repulsion flips it.
        result.setX(isSpring ? ax : -ax);
        result.setY(isSpring ? ay : -ay);
        result.setZ(0.d);
        return result;
    }

}
