/*
 * Checks OrganicSettings and the ForceSlider it uses. A slider applied to a unit force returns the
 * value of its chosen function, and each of the three functions is checked once. Full runs check
 * two behaviours: with the spring off and the edge-length setting at 1, repulsion stretches an
 * edge, and raising the minimum-distance value never brings a star's leaves closer. A table pins
 * how setQuality sets the iteration count and both force modes.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import org.junit.jupiter.api.Test;

class OrganicSettingsTest {
  @Test
  void sliderScalesItsForceByTheFunctionOfItsClampedValue() {
    // The unit force always returns (1, 0, 0), so the x of the slider's result is the scaling
    // factor alone.
    Force unit = (node, context, result) -> {
      result.set(1, 0, 0);
      return result;
    };
    ForceSlider slider = new ForceSlider(unit, ForceSlider.FORCE_FUNCTION, 0, 50, 60);
    assertEquals(2500, slider.apply(null, null, new Point3d()).getX());
    // Switching the function and the value on the same slider shows that each setter takes effect
    // on the next apply.
    slider.setFunction(ForceSlider.LENGTH_FUNCTION);
    slider.setValue(0.25);
    assertEquals(0.75, slider.apply(null, null, new Point3d()).getX());
    slider.setFunction(ForceSlider.DISTANCE_FUNCTION);
    slider.setValue(0.75);
    assertEquals(1.75, slider.apply(null, null, new Point3d()).getX());
  }

  @Test
  void withoutSpringAndEdgeLengthSlidersTheRepulsionStretchesTheEdges() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    GraphNode b = graph.createNode();
    graph.setLocation(b, 80, 0);
    graph.createEdge(a, b);
    OrganicSettings settings = new OrganicSettings();
    settings.setSpringValue(0);
    // The edge starts at length 80, and the run ends with the ends more than 120 apart.
    settings.setEdgeLength(1);

    new ForceLayouter(graph, 80, settings).run();

    assertTrue(graph.getX(b) - graph.getX(a) > 120, "distance " + (graph.getX(b) - graph.getX(a)));
  }

  /**
   * Short edges squeeze a star's leaves together and nothing but the minimum-distance force keeps
   * them apart, so a larger value must not bring them closer; at 1 it still parts nodes that
   * start on one spot.
   */
  @Test
  void largerMinDistanceValueNeverBringsNodesCloser() {
    double before = 0;
    // Three runs, at values 0, 0.5 and 1, each compared with the previous closest distance.
    for (double value = 0; value <= 1; value += 0.5) {
      LayoutGraph graph = new LayoutGraph();
      GraphNode centre = graph.createNode();
      for (int i = 0; i < 5; i++) {
        graph.createEdge(centre, graph.createNode());
      }
      for (GraphNode node : graph.getNodeArray()) {
        graph.setSize(node, 30, 30);
      }
      OrganicSettings settings = new OrganicSettings();
      // With repulsion turned off, only the minimum-distance force keeps the leaves apart.
      settings.setRepulsionValue(0);
      settings.setMinDistanceValue(value);

      // A preferred edge length of 20 is shorter than the 30-wide nodes, which crowds the leaves
      // around the centre.
      new ForceLayouter(graph, 20, settings).run();

      double closest = Double.MAX_VALUE;
      GraphNode[] nodes = graph.getNodeArray();
      for (int i = 0; i < nodes.length; i++) {
        for (int j = i + 1; j < nodes.length; j++) {
          closest = Math.min(closest, Math.hypot(graph.getX(nodes[i]) - graph.getX(nodes[j]),
              graph.getY(nodes[i]) - graph.getY(nodes[j])));
        }
      }
      // The closest pair must not get closer as the value grows, and every run must keep it above
      // 20.
      assertTrue(closest >= before && closest > 20, "value " + value + " closest " + closest);
      before = closest;
    }
  }

  @Test
  void qualityBandsSetIterationsAndBothModes() {
    OrganicSettings settings = new OrganicSettings();
    // Each row holds a quality, the expected iteration count, the spring mode and the repulsion
    // mode.
    double[][] bands = {{0, 0, 1, 1}, {0.1, 0, 2, 1}, {0.45, 0, 2, 2}, {0.55, 0, 3, 2},
        {0.65, 0, 3, 3}, {0.75, 0.1, 3, 3}, {0.85, 0.3, 3, 3}, {0.95, 0.6, 3, 3}, {1, 2, 3, 3}};
    for (double[] band : bands) {
      settings.setQuality(band[0]);
      assertEquals(band[1], settings.getIterations(), "q " + band[0]);
      assertEquals((int) band[2], settings.getSpringMode(), "q " + band[0]);
      assertEquals((int) band[3], settings.getRepulsionMode(), "q " + band[0]);
    }
  }
}
