/*
 * Represents an axis-parallel piece of line as a coordinate range along its own axis plus one
 * fixed location on the other axis, with a flag for the axis. The two-point constructor infers the
 * orientation from which coordinate stays constant; the other constructors take range, location
 * and orientation directly. Most queries only make sense for a given pairing: overlap, range
 * distance, intersect and span need equal orientations, while contains needs opposite ones, and
 * each throws IllegalArgumentException on the wrong pairing. The static corner helpers feed the
 * interval's two end points to a Rectangle2D.
 */
package lib.layout.router.orthogonal;

import graph.geom.Point;
import java.awt.geom.Rectangle2D;

public class OrthogonalInterval {

    /**
     * Tolerance for deciding that two endpoint coordinates coincide.
     */
    private static final double EPSILON = 1e-6;

    private final Range range;
    private final double location;
    private final boolean vertical;

    OrthogonalInterval(double x1, double y1, double x2, double y2) {
        // Endpoints that coincide on both axes give no direction, so construction fails instead of
        // picking one. Example: (3,1)-(3,5) has equal x, giving vertical, range 1..5, location 3.
        if (Math.abs(y1 - y2) < EPSILON && Math.abs(x1 - x2) < EPSILON) {
            throw new IllegalStateException("Not able to calculate the orientation.");
        }

        // Only an x difference below EPSILON makes the interval vertical; any other input,
        // including one where both coordinates differ, is stored as horizontal at y1.
        this.vertical = Math.abs(x1 - x2) < EPSILON;
        this.range = this.vertical ? new Range(y1, y2) : new Range(x1, x2);
        this.location = this.vertical ? x1 : y1;
    }

    public OrthogonalInterval(double start, double end, double location, boolean vertical) {
        this(new Range(start, end), location, vertical);
    }

    public OrthogonalInterval(Range range, double location, boolean vertical) {
        // Every query dereferences range, so a null range is rejected here.
        if (range == null) {
            throw new IllegalArgumentException("range must not be null");
        }
        this.range = range;
        this.location = location;
        this.vertical = vertical;
    }

    public boolean isVertical() {
        return vertical;
    }

    public double getMin() {
        return range.getMin();
    }

    public double getMax() {
        return range.getMax();
    }

    public double getLength() {
        return range.getMax() - range.getMin();
    }

    public Range getRange() {
        return this.range;
    }

    public double getLocation() {
        return location;
    }

    public Point toLineSegment() {
        double farEnd = range.getFarEnd();
        // Arguments are swapped by orientation so that location lands in the x slot for vertical
        // intervals and in the y slot for horizontal ones.
        return vertical ? new Point(location, farEnd) : new Point(farEnd, location);
    }

    public boolean contains(OrthogonalInterval other) {
        if (vertical == other.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have same orientation");
        }

        // True when the two perpendicular intervals cross: each range holds the other's location.
        // Example: vertical x=3 over y 0..10 and horizontal y=5 over x 0..4 give 3 in 0..4 and 5
        // in 0..10, so true.
        return range.containsValue(other.location) && other.range.containsValue(location);
    }

    public double rangeDistance(OrthogonalInterval other) {
        if (vertical != other.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }

        return getRange().distanceTo(other.getRange());
    }

    public double distanceTo(OrthogonalInterval other) {
        if (vertical != other.vertical) {
            // For perpendicular intervals, the result sums the gap from each range to the other's
            // location. For parallel ones, it adds the gap between the ranges to the difference of
            // the locations.
            return getRange().distanceFrom(other.getLocation()) + other.getRange().distanceFrom(getLocation());
        }

        return getRange().distanceTo(other.getRange()) + Math.abs(getLocation() - other.getLocation());
    }

    double locationDistance(OrthogonalInterval other) {
        if (vertical != other.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }
        return Math.abs(location - other.location);
    }

    public boolean overlaps(OrthogonalInterval other) {
        return overlapsWithin(other, 0.0);
    }

    public boolean overlapsWithin(OrthogonalInterval other, double epsilon) {
        if (vertical != other.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }

        return range.overlapsWithin(other.range, epsilon);
    }

    public boolean rangeOverlaps(OrthogonalInterval other) {
        if (vertical != other.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }
        return range.overlaps(other.range);
    }

    public boolean rangeIntersects(OrthogonalInterval other) {
        if (vertical != other.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }

        return range.intersects(other.range);
    }

    public static OrthogonalInterval intersect(OrthogonalInterval first, OrthogonalInterval second) {
        if (first.vertical != second.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }

        Range range = Range.intersect(first.range, second.range);
        // Yields null when Range.intersect finds no common part; the result takes the second
        // interval's location, and the first one's is dropped.
        return range != null ? new OrthogonalInterval(range.getMin(), range.getMax(), second.location, second.isVertical()) : null;
    }

    public static OrthogonalInterval span(OrthogonalInterval first, OrthogonalInterval second) {
        if (first.vertical != second.vertical) {
            throw new IllegalArgumentException("orthogonal intervals have different orientation");
        }

        Range range = Range.span(first.range, second.range);
        // Like intersect, the spanning interval keeps only the second interval's location.
        return new OrthogonalInterval(range.getMin(), range.getMax(), second.location, second.isVertical());
    }

    /**
     * True when both intervals have the same orientation and agree in location, min and max
     * within EPSILON.
     */
    boolean matches(OrthogonalInterval other) {
        return vertical == other.vertical && Math.abs(location - other.location) < EPSILON
                && Math.abs(getMin() - other.getMin()) < EPSILON && Math.abs(getMax() - other.getMax()) < EPSILON;
    }

    public String toString() {
        return "OrthogonalInterval{" +
                "range=" + range +
                ", location=" + location +
                ", isVertical=" + vertical +
                '}';
    }

    private double endY() {
        // These four helpers pair up into (x, y) points: startX with startY gives
        // the low end, endX with endY gives the high end, for both
        // orientations.
        return vertical ? getMax() : location;
    }

    private double endX() {
        return vertical ? location : getMax();
    }

    private double startY() {
        return vertical ? getMin() : location;
    }

    private double startX() {
        return vertical ? location : getMin();
    }

    static boolean anyCornerWithin(Rectangle2D rect, OrthogonalInterval interval) {
        double x1 = interval.startX();
        double y1 = interval.startY();
        double x2 = interval.endX();
        double y2 = interval.endY();

        // The two tests check the low end point (x, y) and the high
        // end point (x, y); one inside suffices here.
        return rect.contains(x1, y1) || rect.contains(x2, y2);
    }

    static boolean allCornersWithin(Rectangle2D rect, OrthogonalInterval interval) {
        double x1 = interval.startX();
        double y1 = interval.startY();
        double x2 = interval.endX();
        double y2 = interval.endY();
        // Both end points must pass the test.
        return rect.contains(x1, y1) && rect.contains(x2, y2);
    }
}
