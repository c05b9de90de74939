/*
 * One-dimensional grid whose line i lies at i*spacing plus one of two offsets, chosen per call by
 * hasPositiveOffset. Interval callers pass !isVertical, so horizontal intervals use the positive
 * offset. floorIndex and ceilIndex find the line strictly below or above a value, and the fitting,
 * snapping and distance queries are built on them. Ranges with an infinite end, marked by
 * ±Double.MAX_VALUE, always fit.
 */
package lib.layout.router.orthogonal;

public final class Grid {

    private static final double EPSILON = 1e-6;
    private static final double MIN_SPACING = 1.0;

    private final double positiveOffset;
    private final double negativeOffset;
    private final double spacing;

    public Grid(double positiveOffset, double negativeOffset, double spacing) {
        this.positiveOffset = positiveOffset;
        this.negativeOffset = negativeOffset;
        // Spacing is at least 1, so index divisions never use zero or a tiny step; 0.25 becomes 1.
        this.spacing = Math.max(MIN_SPACING, spacing);
    }

    public double getPositiveOffset() {
        return this.positiveOffset;
    }

    public double getNegativeOffset() {
        return negativeOffset;
    }

    public double getSpacing() {
        return this.spacing;
    }

    boolean fits(Range range, boolean hasPositiveOffset) {
        // An unbounded range fits any grid.
        if (range.getMin() == -Double.MAX_VALUE || range.getMax() == Double.MAX_VALUE)
            return true;

        return locate(floorIndex(range.getMin(), hasPositiveOffset), hasPositiveOffset) + this.spacing
                <= range.getMax() + EPSILON;
    }

    int findFittingIndex(Range range, boolean hasPositiveOffset, int maxCornerDist) {
        boolean USETRY = Flags.enabled;

        int result;
        if (range.getMin() != -Double.MAX_VALUE && range.getMax() != Double.MAX_VALUE) {
            int i = floorIndex(range.getMin(), hasPositiveOffset);
            double a = locate(i, hasPositiveOffset);
            double b = a + this.spacing;

            // Returns how many halvings of the starting cell are needed until its upper bound
            // reaches max, or -1 after maxCornerDist halvings. Example: spacing 10, range 12..18
            // gives cell 10..20, and one halving to 10..15 fits, so 1.
            for (int s = 0; s <= maxCornerDist; ++s) {
                double c = range.getMax() + EPSILON;

                int comp = b < c ? -1 : b == c ? 0 : 1;
                if (USETRY) {
                    return comp;
                }

                if (comp <= 0) {
                    return s;
                }

                double m = (a + b) / 2.0D;
                if (m < range.getMin() - EPSILON) {
                    a = m;
                    if (USETRY) {
                        b = m;
                    }
                } else {
                    b = m;
                }
                if (USETRY) {
                    break;
                }
            }
            result = -1;
        } else {
            result = 0;
        }

        return result;
    }

    boolean fitsInterval(OrthogonalInterval interval) {
        return this.fits(interval.getRange(), !interval.isVertical());
    }

    double locate(int index, boolean hasPositiveOffset) {
        return index * spacing + (hasPositiveOffset ? positiveOffset : negativeOffset);
    }

    int floorIndex(double value, boolean hasPositiveOffset) {
        double result = Math.floor((value - (hasPositiveOffset ? positiveOffset : negativeOffset)) / spacing - EPSILON);
        if (locate((int) result, hasPositiveOffset) >= value) {
            --result;
        }

        return (int)result;
    }

    int ceilIndex(double value, boolean hasPositiveOffset) {
        double result = Math.ceil( (value - (hasPositiveOffset ? positiveOffset : negativeOffset)) / spacing + EPSILON );
        if (locate((int) result, hasPositiveOffset) <= value) {
            ++result;
        }

        return (int)result;
    }

    OrthogonalInterval snapInterval(OrthogonalInterval interval) {
        Range range = snapRange(interval.getRange(), !interval.isVertical());
        return range != null ? new OrthogonalInterval(range, interval.getLocation(), interval.isVertical()) : null;
    }

    Range snapRange(Range range, boolean hasPositiveOffset) {
        // start is the first line at or above min, end the last line at or below max; no line
        // inside gives null. Example: spacing 10, range 12..38 gives 20..30, while 12..18 gives
        // start 2, end 1, hence null.
        int start = this.floorIndex(range.getMin(), hasPositiveOffset) + 1;
        int end = this.ceilIndex(range.getMax(), hasPositiveOffset) - 1;

        if (end >= start) {
            return new Range(locate(start, hasPositiveOffset), locate(end, hasPositiveOffset));
        } else {
            return null;
        }
    }

    double snapPoint(double value, Range range, boolean hasPositiveOffset) {
        return snapPointWithin(value, range, hasPositiveOffset, 0);
    }

    double snapPointWithin(double value, Range range, boolean hasPositiveOffset, int maxDist) {
        boolean USETRY = Flags.enabled;

        // Ranges that cannot fit within maxDist halvings report positive infinity as no snap
        // point.
        if (findFittingIndex(range, hasPositiveOffset, maxDist) < 0)
            return Double.POSITIVE_INFINITY;
        double b = range.clamp(value);

        // The clamped value is bracketed by grid cell [a, c]; the cell is halved maxDist times
        // toward it, then the bound nearer the original, unclamped value is preferred.
        int i = floorIndex(b, hasPositiveOffset);
        double a = locate(i, hasPositiveOffset);
        double c = a + spacing;

        // bisect the grid cell maxDist times, then compare the distances of both bounds
        int comp;
        int s = 0;
        while (true) {
            if (s < maxDist) {
                double m = (a + c) / 2.0D;
                comp = m > b ? 1 : m == b ? 0 : -1;
                if (USETRY) {
                    break;
                }

                if (comp >= 0) {
                    c = m;
                    if (USETRY) {
                        a = m;
                    }
                } else {
                    a = m;
                }
                ++s;
                if (!USETRY) {
                    continue;
                }
            }

            double distA = Math.abs(a - value);
            double distC = Math.abs(c - value);
            comp = distA < distC ? -1 : distA == distC ? 0 : 1;
            break;
        }

        boolean aIsBetter = comp <= 0;
        double distanceToA = range.distanceFrom(a);
        double distanceToC = range.distanceFrom(c);

        // a wins if it is no farther and lies in the range, or if c lies outside and a is nearer
        // the range; otherwise c. Example: maxDist 0, spacing 10, range 0..100, value 12 gives 10.
        return aIsBetter && distanceToA < EPSILON ||
                distanceToC > EPSILON && distanceToA < distanceToC ? a : c;
    }

    double snapToInterval(double value, OrthogonalInterval interval) {
        return this.snapPoint(value, interval.getRange(), !interval.isVertical());
    }

    public String toString() {
        return "Grid[(" + positiveOffset + ";" + negativeOffset + "); " + spacing + "]";
    }

    double distanceToGrid(double value, OrthogonalInterval interval) {
        double snapPoint = this.snapToInterval(value, interval);
        // The infinity marker from snapping passes through unchanged; otherwise the result is the
        // absolute offset to the snap point.
        return snapPoint == Double.POSITIVE_INFINITY ? Double.POSITIVE_INFINITY : Math.abs(value - snapPoint);
    }
}
