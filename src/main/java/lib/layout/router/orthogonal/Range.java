/*
 * Closed interval min..max on one axis; the constructor orders its two ends, so (5, 1) is 1..5.
 * Ends of -Double.MAX_VALUE or Double.MAX_VALUE stand for an unbounded side.
 */
package lib.layout.router.orthogonal;

public class Range {
	private final double min;
	private final double max;

	public Range(double end1, double end2) {
		this.min = Math.min(end1, end2);
		this.max = Math.max(end1, end2);
	}

	public double getMin() {
		return min;
	}

	public double getMax() {
		return max;
	}

	double getFarEnd() {
		return max;
	}

	/**
	 * The value moved into the range: 5 in 10..20 gives 10, 15 stays 15.
	 */
	double clamp(double value) {
		return Math.max(min, Math.min(max, value));
	}

	/**
	 * Distance from the value to the range, 0 inside it.
	 */
	double distanceFrom(double value) {
		return value < min ? min - value : value > max ? value - max : 0d;
	}

	/**
	 * Gap between the two ranges, 0 when they meet or overlap: 0..2 and 5..9 give 3.
	 */
	double distanceTo(Range other) {
		return Math.max(0d, Math.max(other.min - max, min - other.max));
	}

	boolean containsValue(double value) {
		return value >= min && value <= max;
	}

	/**
	 * True when the common part is longer than epsilon; ranges that only touch do not overlap.
	 */
	boolean overlapsWithin(Range other, double epsilon) {
		return Math.min(max, other.max) - Math.max(min, other.min) > epsilon;
	}

	boolean overlaps(Range other) {
		return overlapsWithin(other, 0d);
	}

	/**
	 * True when the ranges share at least one value; touching counts.
	 */
	boolean intersects(Range other) {
		return min <= other.max && other.min <= max;
	}

	static Range intersect(Range first, Range second) {
		return first.intersects(second) ?
			new Range(Math.max(first.min, second.min), Math.min(first.max, second.max)) : null;
	}

	static Range span(Range first, Range second) {
		return new Range(Math.min(first.min, second.min), Math.max(first.max, second.max));
	}

	public String toString() {
		return "[" + min + ", " + max + "]";
	}
}
