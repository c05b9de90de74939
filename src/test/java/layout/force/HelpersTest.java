/*
 * Covers three small helpers of the force layout. Viewport centring places a graph inside a grid
 * cell, taking the cell's insets into account. ScaleFactorUpdater stores factors for ring nodes
 * under CoolDownCalculator.KEY, and DataRemover later takes that provider off the graph.
 * AbstractNeighborLookup sums the forces listed for a node in a node map, and WeightProvider falls
 * back to 0 for a node with no state.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellGrid;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class HelpersTest {
  @Test
  void viewportCentresTheGraphWithItsInsetsInTheCell() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode n = graph.createNode();
    graph.setSize(n, 20, 20);
    CellGrid grid = new CellGrid(1, 1);
    grid.getColumn(0).setOrigin(100);
    grid.getColumn(0).setWidth(200);
    // The column spans 100 to 300 and has a left inset of 10 and no right inset.
    grid.getColumn(0).setInsets(10, 0);
    grid.getRow(0).setHeight(80);
    Viewport viewport = new Viewport(new EdgeKey(grid.getCell(0, 0)), graph);

    viewport.centerOn();

    // The width of 30 is the node's 20 plus the left inset of 10.
    assertEquals(30, viewport.getWidth(), 1e-9);
    // A 30-wide box centred on the column middle at 200 spans 185 to 215, and the node starts
    // after the inset, at 195.
    assertEquals(195, graph.getX(n), 1e-9);
    // The row is 80 high and the node 20, so centring places the node's top at 30.
    assertEquals(30, graph.getY(n), 1e-9);
  }

  @Test
  void ringNodesGetAScaleFactorThatCleanupDisposes() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] ring = new GraphNode[4];
    for (int i = 0; i < 4; i++) ring[i] = graph.createNode();
    for (int i = 0; i < 4; i++) graph.createEdge(ring[i], ring[(i + 1) % 4]);
    GraphNode tail = graph.createNode();
    // The tail hangs off ring node 0 and belongs to no cycle.
    graph.createEdge(ring[0], tail);
    RunState nodes = new RunState(graph, 80);
    CoolDownCalculator coolDown = new CoolDownCalculator(0.01);

    new ScaleFactorUpdater(coolDown).update(new RunContext(nodes, 1), nodes);
    // A node on the four-node cycle gets the factor 0.025, while the tail gets no entry at all.
    assertEquals(0.025, graph.getDataProvider(CoolDownCalculator.KEY).get(ring[2]));
    assertNull(graph.getDataProvider(CoolDownCalculator.KEY).get(tail));
    assertEquals(0.04, new ScaleFactorUpdater(new CoolDownCalculator(0.04)).computeFactor(4), 1e-9);

    new DataRemover(coolDown).update(new RunContext(nodes, 1), nodes);
    // DataRemover takes the whole provider off the graph, not just its values.
    assertNull(graph.getDataProvider(CoolDownCalculator.KEY));
  }

  @Test
  void neighborLookupSumsTheForcesListedForTheNodeAndWeightsFallBackTo0() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode n = graph.createNode();
    GraphNode other = graph.createNode();
    RunState nodes = new RunState(graph, 80);
    graph.setNodeMap("forces", graph.createNodeMap());
    // Node n lists two DistanceForce2 instances, each built with a target point and the value 100.
    graph.getDataProvider("forces").set(n, Arrays.asList(
        new DistanceForce2(new Point3d(50, 0, 0), 100), new DistanceForce2(new Point3d(0, 75, 0), 100)));
    AbstractNeighborLookup lookup = new AbstractNeighborLookup() {
      protected NodeMap getNeighborMap(LayoutGraph g) {
        return g.getDataProvider("forces");
      }
    };
    RunContext context = new RunContext(nodes, 1);

    // The lookup adds up every force listed for the node into one vector: x 0.5 and y 0.25.
    Point3d sum = lookup.apply(nodes.getLayoutNode(n), context, new Point3d());
    assertEquals(0.5, sum.getX(), 1e-9);
    assertEquals(0.25, sum.getY(), 1e-9);
    // A node with no entry in the map gets a zero vector rather than an error.
    assertEquals(0, lookup.apply(nodes.getLayoutNode(other), context, new Point3d()).getX());
    assertEquals(0.5, new WeightProvider(null, nodes).getValue(n));
    // A node from a foreign graph has no state in the RunState, so the weight falls back to 0.
    assertEquals(0, new WeightProvider(null, nodes).getValue(new LayoutGraph().createNode()));
  }
}
