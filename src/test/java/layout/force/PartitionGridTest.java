/*
 * Checks BoundsFitter and LayoutModel on partition grids, where each node is confined to a grid
 * cell. The start helper builds a fixture: it attaches the grid, assigns cells, runs onDetach,
 * then a first update with a fresh RunState. After that, planes sets the three column positions
 * and onAttach writes them back to the grid. Other cases call the model's update handler, cell
 * force and lane force, each checked by the sign or value of its result. A final full organic run
 * must keep every node in its cell and leave a grid that LayoutState calls valid.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellGrid;
import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.RowDescriptor;
import graph.layout.grouping.Grouping;
import graph.model.partition.CellGroup;
import graph.util.Maps;
import java.util.Collections;
import org.junit.jupiter.api.Test;

class PartitionGridTest {
  /**
   * The fields are shared by every case, and start fills in state, context and node.
   */
  private final LayoutGraph graph = new LayoutGraph();
  private final CellGrid grid = new CellGrid(1, 2);
  private final LayoutModel model = new LayoutModel();
  private final BoundsFitter fitter = new BoundsFitter(model);
  private RunState state;
  private RunContext context;
  private GraphNode node;

  /**
   * One 20 x 20 node in the left cell (any node made before it goes into the right cell); the
   * border nodes get their planes and the nodes their segments.
   */
  private void start(double x, double y) {
    // Attaching the grid adds nodes to the graph, and the loop below puts all of them in the right
    // cell.
    grid.attach(graph);
    NodeMap cells = Maps.createNodeMap();
    for (GraphNode n : graph.getNodeArray()) {
      cells.set(n, new CellGroup(Collections.singletonList(grid.getCell(0, 1)), true));
    }
    node = graph.createNode();
    graph.setSize(node, 20, 20);
    // The location is the top-left corner, so the node's centre is (x, y).
    graph.setLocation(node, x - 10, y - 10);
    cells.set(node, new CellGroup(Collections.singletonList(grid.getCell(0, 0)), true));
    graph.addDataProvider(CellGrid.CELL_ID_KEY, cells);
    // onDetach has to run before the update, which is what gives the border nodes their planes and
    // the nodes their segments.
    fitter.onDetach(graph);
    state = new RunState(graph, 80);
    context = new RunContext(state, 1);
    fitter.update(context, state);
  }

  private void planes(double x0, double x1, double x2) {
    // The three X states are the column borders: the left edge, the border between the columns and
    // the right edge.
    model.getXStates()[0].setPosition(x0);
    model.getXStates()[1].setPosition(x1);
    model.getXStates()[2].setPosition(x2);
  }

  @Test
  void tooNarrowColumnPushesItsRightPlaneOut() {
    grid.getColumn(0).setMinimumWidth(30);
    start(40, 5);
    // The plane at 20 leaves the left column only 20 wide, under its minimum of 30.
    planes(0, 20, 100);
    fitter.onAttach(graph);

    // Only the real node remains, so onAttach removes the nodes the grid added.
    assertEquals(1, graph.nodeCount());
    assertEquals(30, grid.getColumn(0).getWidth(), 1e-9);
    // The left column grows to 30 and the right column now starts at 30.
    assertEquals(30, grid.getColumn(1).getOrigin(), 1e-9);
  }

  /** A unit-charge node counts as fixed and keeps the bends, but only in its own run. */
  @Test
  void onlyAFixedNodeOfTheSameRunKeepsTheBends() {
    start(40, 5);
    final MutableNode fixed = new NodeState(node, 40, 5, 20, 20) {
      public double getCharge() {
        return 1;
      }
    };
    // This second update sees the unit-charge state for node, so the fitter treats node as fixed.
    fitter.update(context, new RunState(graph, 80) {
      public MutableNode getMutableNode(Object n) {
        return n == node ? fixed : super.getMutableNode(n);
      }
    });
    // A self-loop with one bend point at (60, 0).
    Edge loop = graph.createEdge(node, node);
    graph.getLayout(loop).addPoint(60, 0);
    fitter.onAttach(graph);
    // The node counted as fixed in this run, so the bend point stays.
    assertEquals(1, graph.getLayout(loop).pointCount());

    fitter.onDetach(graph);
    state = new RunState(graph, 80);
    // A fresh run has no fixed node, so the next attach drops the bend.
    fitter.update(new RunContext(state, 1), state);
    fitter.onAttach(graph);
    assertEquals(0, graph.getLayout(loop).pointCount());
  }

  @Test
  void updaterLaysLanesOutAndClampsAFreeNodeIntoItsCell() {
    grid.getColumn(0).setMinimumWidth(100);
    grid.getColumn(0).setInsets(10, 10);
    grid.getColumn(1).setMinimumWidth(150);
    grid.getRow(0).setMinimumHeight(80);
    // The node's centre starts at (-50, 200), outside the left cell on both axes.
    start(-50, 200);

    model.getUpdateHandler().update(context, state);

    XState[] columns = model.getXStates();
    assertEquals(0, columns[0].getPosition(), 1e-9);
    assertEquals(100, columns[1].getPosition(), 1e-9);
    // The columns take their minimum widths in order: 0 to 100, then 100 to 250.
    assertEquals(250, columns[2].getPosition(), 1e-9);
    // The single row takes its minimum height of 80.
    assertEquals(80, model.getYStates()[1].getPosition(), 1e-9);
    LayoutNode s = state.getLayoutNode(node);
    // The node is clamped to the left inset of 10 plus half its width of 10, giving x 20.
    assertEquals(20, s.getX(), 1e-9);
    // The node is clamped to the row height of 80 minus half its height of 10, giving y 70.
    assertEquals(70, s.getY(), 1e-9);
  }

  @Test
  void updaterRanksLockedNodesApartSoTheirLaneFitsBetweenThem() {
    // This node is made before start, so it goes into the right cell, with its centre at (10, 5).
    GraphNode right = graph.createNode();
    graph.setSize(right, 20, 20);
    graph.setLocation(right, 0, -5);
    grid.getColumn(0).setMinimumWidth(100);
    start(0, 5);
    // Both nodes are made inactive, so the update has to move the lanes around them instead of
    // moving the nodes freely.
    state.getMutableNode(node).setInactive(true);
    state.getMutableNode(right).setInactive(true);

    model.getUpdateHandler().update(context, state);

    assertEquals(10, state.getLayoutNode(right).getX(), 1e-9);
    // Node ends at or left of -10, which leaves room between the two nodes for the left column's
    // minimum width of 100.
    assertTrue(state.getLayoutNode(node).getX() <= -10);
    // the lanes take their ranks too, so the column between them is as wide as its minimum
    assertEquals(100, model.getXStates()[1].getPosition() - model.getXStates()[0].getPosition(), 1e-9);
  }

  @Test
  void planeRepulsionPushesANodeBackIntoItsCell() {
    start(-5, 40);
    // The node's centre at x -5 lies left of the column's left plane at 0.
    planes(0, 100, 200);
    LayoutNode s = state.getLayoutNode(node);
    // The cell force pushes it right, back into its cell.
    assertTrue(model.getCellForce().apply(s, context, new Point3d()).getX() > 0);

    state.getMutableNode(node).setX(105);
    // Past the plane at 100 the push turns negative.
    assertTrue(model.getCellForce().apply(s, context, new Point3d()).getX() < 0);
  }

  @Test
  void laneForcePushesACrossedPlaneBack() {
    start(50, 40);
    // The border plane at 50 now lies left of the plane at 100, so the two planes have crossed.
    planes(100, 50, 200);
    Force lanes = model.getLaneForce();
    // The lane force pushes each crossed plane back toward its own side: plane 1 to the right and
    // plane 0 to the left.
    assertTrue(lanes.apply(model.getXStates()[1].getLaneNode(), context, new Point3d()).getX() > 0);
    assertTrue(lanes.apply(model.getXStates()[0].getLaneNode(), context, new Point3d()).getX() < 0);
  }

  @Test
  void organicLayoutKeepsEveryNodeInItsCellAndTheGridValid() {
    LayoutGraph g = new LayoutGraph();
    CellGrid cells = new CellGrid(2, 2);
    cells.attach(g);
    NodeMap groups = Maps.createNodeMap();
    NodeMap cellOf = Maps.createNodeMap();
    GraphNode[] nodes = new GraphNode[6];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = g.createNode();
      g.setSize(nodes[i], 20, 20);
      g.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
      // Node i goes in row i / 3 and column i % 2, which is the same indexing the checks below
      // use.
      cellOf.set(nodes[i], cells.getCell(i / 3, i % 2));
      groups.set(nodes[i], new CellGroup(Collections.singletonList(cellOf.get(nodes[i])), false));
      cells.getColumn(i % 2).setInsets(5, 5);
      cells.getColumn(i % 2).setMinimumWidth(90);
      cells.getRow(i % 2).setMinimumHeight(70);
    }
    for (int i = 0; i < nodes.length; i++) {
      g.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
    }
    g.addDataProvider(CellGrid.CELL_ID_KEY, groups);
    g.addDataProvider(CellGrid.CELL_KEY, cellOf);

    new ForceLayouter(g, 80, new OrganicLayoutConfig(false)).run();

    // No node the grid added may be left in the graph.
    assertEquals(nodes.length, g.nodeCount());
    for (int i = 0; i < nodes.length; i++) {
      ColumnDescriptor col = cells.getColumn(i % 2);
      RowDescriptor row = cells.getRow(i / 3);
      double x = g.getX(nodes[i]) - col.getOrigin();
      double y = g.getY(nodes[i]) - row.getOrigin();
      // Each node's 20 x 20 box must lie wholly inside its cell, measured from the column and row
      // origins.
      assertTrue(x >= 0 && x + 20 <= col.getWidth() && y >= 0 && y + 20 <= row.getHeight());
    }
    for (int i = 0; i < 2; i++) {
      assertTrue(cells.getColumn(i).getWidth() >= 90 && cells.getRow(i).getHeight() >= 70);
    }
    ColumnDescriptor first = cells.getColumn(0);
    RowDescriptor top = cells.getRow(0);
    // Each column must start where the one before it ends, and the same holds for the rows, so the
    // grid has no gaps.
    assertEquals(first.getOrigin() + first.getWidth(), cells.getColumn(1).getOrigin(), 1e-9);
    assertEquals(top.getOrigin() + top.getHeight(), cells.getRow(1).getOrigin(), 1e-9);
    assertTrue(new LayoutState(g, new Grouping(g)).isValidLayout());
  }
}
