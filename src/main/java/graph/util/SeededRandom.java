/*
 * Random generator started from a given seed, so that a run can be repeated. nextInt(lo, hi) gives
 * a value in [lo, hi).
 */
package graph.util;

import java.util.Random;

public class SeededRandom extends Random {
	public SeededRandom(int seed) {
		super(seed);
	}
}
