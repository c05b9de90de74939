/*
 * The stage base fills a cost array from computeCost.
 */
package lib.layout.router.orthogonal;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

/**
 * The anonymous stage doubles each route distance. computeCosts must therefore call computeCost
 * once for each index and store the result at that index of dest, so 1, 2, 3 become 2, 4, 6.
 */
class AbstractRouterStageTest {

	@Test
	void computeCostsFillsEachEntryFromComputeCost() {
		final AbstractRouterStage stage = new AbstractRouterStage() {
			protected double computeCost(WayPoint wp, Node port, OrthogonalInterval left,
					PortCandidate right, double routeDistance) {
				return 2 * routeDistance;
			}
		};
		final double[] dest = new double[3];
		// Nulls are enough here because the overriding computeCost reads only routeDistance.
		stage.computeCosts(null, null, new OrthogonalInterval[3], new PortCandidate[3], dest,
			new double[] {1, 2, 3});
		assertArrayEquals(new double[] {2, 4, 6}, dest);
	}
}
