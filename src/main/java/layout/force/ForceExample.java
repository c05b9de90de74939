/*
 * The example of layout.force: lays out a ring of six nodes and a star of five (a centre and four
 * leaves, the centre tied to the first ring node) through ForceLayouter, once with OrganicSettings
 * and once with NodeGridSettings, printing the iterations and every node's centre before and after;
 * lays six nodes out in a 2x2 partition grid with OrganicLayoutConfig; lays out a graph of two
 * groups with each group-aware configuration; and runs OverlapRemover, NodeSeparation and the
 * anchor forces, printing what each did. Each run is one static method.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.layout.grid.CellGrid;
import graph.layout.grouping.Grouping;
import graph.model.partition.CellGroup;
import graph.model.partition.PartitionCell;
import graph.util.Maps;

import java.util.Collections;

public class ForceExample {
  /**
   * The edge length handed to every ForceLayouter and to the RunState in runTools.
   */
  static final double EDGE_LENGTH = 80;

  /**
   * Each run builds its own graph, so no run starts from positions another run produced.
   */
  public static void main(String[] args) {
    runOrganic();
    runNodeGrid();
    runPartitionGrid();
    runGroups();
    runTools();
  }

  static void runOrganic() {
    LayoutGraph graph = ringAndStar();
    // ringAndStar builds an identical graph for this run and the next one. Their printed results
    // therefore differ only by the settings passed.
    run("OrganicSettings", graph, new ForceLayouter(graph, EDGE_LENGTH, new OrganicSettings()));
  }

  static void runNodeGrid() {
    LayoutGraph graph = ringAndStar();
    run("NodeGridSettings", graph, new ForceLayouter(graph, EDGE_LENGTH, new NodeGridSettings()));
  }

  /**
   * Nodes 0-5 form the ring, node 6 is the star's centre and nodes 7-10 its leaves. The nodes
   * start scattered over a 100 x 100 square.
   */
  static LayoutGraph ringAndStar() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode[] nodes = new GraphNode[11];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 30, 30);
      // The positions are spread out deterministically, with no random seed. Node 1 goes to (37,
      // 53), node 2 to (74, 6) and node 3 to (11, 59).
      graph.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
    }
    for (int i = 0; i < 6; i++) {
      // The modulo closes the ring with the edge from node 5 back to node 0.
      graph.createEdge(nodes[i], nodes[(i + 1) % 6]);
    }
    for (int i = 7; i < nodes.length; i++) {
      graph.createEdge(nodes[6], nodes[i]);
    }
    // This edge joins ring and star into one connected graph of 11 nodes and 11 edges.
    graph.createEdge(nodes[0], nodes[6]);
    return graph;
  }

  static void run(String name, LayoutGraph graph, ForceLayouter layouter) {
    GraphNode[] nodes = graph.getNodeArray();
    // The starting centres are captured as strings before run, because the layout moves the nodes
    // in place.
    String[] before = new String[nodes.length];
    for (int i = 0; i < nodes.length; i++) {
      before[i] = centre(graph, nodes[i]);
    }
    layouter.run();
    System.out.println(name + ": " + layouter.getIterations() + " iterations");
    for (int i = 0; i < nodes.length; i++) {
      System.out.println(String.format("  node %2d %s -> %s", i, before[i], centre(graph, nodes[i])));
    }
  }

  static void runPartitionGrid() {
    LayoutGraph graph = new LayoutGraph();
    CellGrid grid = new CellGrid(2, 2);
    grid.attach(graph);
    for (int i = 0; i < 2; i++) {
      grid.getColumn(i).setMinimumWidth(120);
      grid.getColumn(i).setInsets(10, 10);
      grid.getRow(i).setMinimumHeight(100);
      grid.getRow(i).setInsets(10, 10);
    }
    NodeMap groups = Maps.createNodeMap();
    NodeMap cells = Maps.createNodeMap();
    GraphNode[] nodes = new GraphNode[6];
    for (int i = 0; i < nodes.length; i++) {
      nodes[i] = graph.createNode();
      graph.setSize(nodes[i], 30, 30);
      graph.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
      // The arguments are i / 3 and i % 2. Nodes 0 and 2 go to (0, 0), node 1 to (0, 1), node 4 to
      // (1, 0), and nodes 3 and 5 to (1, 1), so every cell gets at least one node.
      PartitionCell cell = grid.getCell(i / 3, i % 2);
      groups.set(nodes[i], new CellGroup(Collections.singletonList(cell), false));
      cells.set(nodes[i], cell);
    }
    for (int i = 0; i < nodes.length; i++) {
      graph.createEdge(nodes[i], nodes[(i + 1) % nodes.length]);
    }
    graph.addDataProvider(CellGrid.CELL_ID_KEY, groups);
    graph.addDataProvider(CellGrid.CELL_KEY, cells);
    new ForceLayouter(graph, EDGE_LENGTH, new OrganicLayoutConfig(false)).run();

    System.out.println("OrganicLayoutConfig in a 2x2 partition grid:");
    for (int i = 0; i < 2; i++) {
      System.out.printf("  column %d origin %6.1f width %6.1f   row %d origin %6.1f height %6.1f%n",
          i, grid.getColumn(i).getOrigin(), grid.getColumn(i).getWidth(),
          i, grid.getRow(i).getOrigin(), grid.getRow(i).getHeight());
    }
    for (int i = 0; i < nodes.length; i++) {
      // The column and row come from the assigned cell, not from the position. Comparing them with
      // the printed origins and extents shows whether each node landed in its cell.
      PartitionCell cell = (PartitionCell) cells.get(nodes[i]);
      System.out.printf("  node %d %s in column %d, row %d%n", i, centre(graph, nodes[i]),
          cell.getColumn().getIndex(), cell.getRow().getIndex());
    }
    LayoutState state = new LayoutState(graph, new Grouping(graph));
    System.out.println("  valid grid layout: " + state.isValidLayout());
  }

  /**
   * Nodes 0 and 1 are the group nodes of groups A (nodes 2-4) and B (nodes 5-7); nodes 8 and 9 are
   * free.
   */
  static void runGroups() {
    String[] names = {"OrganicLayoutConfig (compact)", "GenericLayouterSettings",
        "FixedGroupFeature (group B fixed)"};
    for (int run = 0; run < names.length; run++) {
      LayoutGraph graph = new LayoutGraph();
      GraphNode[] nodes = new GraphNode[10];
      NodeMap parents = Maps.createNodeMap();
      for (int i = 0; i < nodes.length; i++) {
        nodes[i] = graph.createNode();
        graph.setSize(nodes[i], 30, 30);
        graph.setLocation(nodes[i], i * 37 % 100, i * 53 % 100);
        // Nodes 2-4 get parent node 0 and nodes 5-7 get parent node 1. Nodes 0, 1, 8 and 9 have no
        // parent.
        if (i > 1 && i < 8) parents.set(nodes[i], nodes[i < 5 ? 0 : 1]);
      }
      graph.addDataProvider(Grouping.PARENT_KEY, parents);
      // Read as pairs: 2-3 and 3-4 lie inside A, 5-6 and 6-7 inside B, 4-5 links the two groups,
      // and 8-2 and 9-7 tie the free nodes to them.
      int[] edges = {2, 3, 3, 4, 5, 6, 6, 7, 4, 5, 8, 2, 9, 7};
      for (int i = 0; i < edges.length; i += 2) {
        graph.createEdge(nodes[edges[i]], nodes[edges[i + 1]]);
      }
      LayoutFeature[] features = {new OrganicLayoutConfig(true)};
      if (run == 1) features = new LayoutFeature[] {new GenericLayouterSettings()};
      if (run == 2) {
        NodeMap fixed = Maps.createNodeMap();
        fixed.setBool(nodes[1], true);
        // FixedGroupHandler.initialize reads this map and records offsets only for node 1's
        // descendants (5, 6, 7). Each update then puts them back at the group position plus those
        // offsets, so group B keeps its shape.
        graph.addDataProvider(FixedGroupFeature.FIXED_GROUP_KEY, fixed);
        features = new LayoutFeature[] {new OrganicLayoutConfig(true), new FixedGroupFeature()};
      }
      new ForceLayouter(graph, EDGE_LENGTH, features).run();
      System.out.println(names[run] + ":");
      for (int g = 0; g < 2; g++) {
        // The box starts at the extremes so the first node replaces every entry. The lower bound
        // uses -Double.MAX_VALUE because Double.MIN_VALUE is positive.
        double[] box = {Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, -Double.MAX_VALUE};
        for (int i = 2 + 3 * g; i < 5 + 3 * g; i++) {
          box[0] = Math.min(box[0], graph.getX(nodes[i]));
          box[1] = Math.min(box[1], graph.getY(nodes[i]));
          box[2] = Math.max(box[2], graph.getX(nodes[i]) + graph.getWidth(nodes[i]));
          box[3] = Math.max(box[3], graph.getY(nodes[i]) + graph.getHeight(nodes[i]));
        }
        // 'A' + g is an int; %c prints it as the character A or B.
        System.out.printf("  group %c bounds (%6.1f, %6.1f) - (%6.1f, %6.1f), group node %s%n",
            'A' + g, box[0], box[1], box[2], box[3], centre(graph, nodes[g]));
      }
      for (int i = 2; i < nodes.length; i++) {
        System.out.println("  node " + i + " " + centre(graph, nodes[i]));
      }
    }
  }

  static void runTools() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode centre = graph.createNode();
    for (int i = 0; i < 5; i++) {
      // The first pass reuses the centre node instead of creating one. That yields five nodes,
      // with the centre at (0, 0) and four leaves.
      GraphNode n = i == 0 ? centre : graph.createNode();
      graph.setSize(n, 20, 20);
      graph.setLocation(n, i * 37 % 100, i * 53 % 100);
      if (n != centre) graph.createEdge(centre, n);
    }
    ForceLayouter layouter = new ForceLayouter(graph, EDGE_LENGTH, new OrganicSettings());
    layouter.run();
    printCentres("laid out", graph);
    // Adding 10, half the 20 x 20 size, turns the top-left corner into the centre. The value is
    // captured by the anonymous feature below.
    double cx = graph.getX(centre) + 10;
    double cy = graph.getY(centre) + 10;
    ForceLayouter squeeze = new ForceLayouter(graph, EDGE_LENGTH, new LayoutFeature() {
      public void configure(FeatureContext context) {
        context.addStartHandler(new OverlapRemover(cx, cy, 60, 60));
      }
    });
    // With no iterations allowed, the change printed next cannot come from force steps.
    squeeze.getConvergenceCriteria().setMaxIterations(0);
    squeeze.run();
    printCentres("OverlapRemover, circle r=60", graph);
    NodeSeparation separation = new NodeSeparation(layouter, graph);
    for (int round = 1; round <= 3; round++) {
      double step = separation.separateNodes(15, 0.5);
      printCentres(String.format("NodeSeparation round %d, largest step %.1f", round, step), graph);
    }

    LayoutNode node = new NodeState(null, 30, 40, 20, 20);
    Point3d anchor = new Point3d();
    DistanceForce2 push = new DistanceForce2(anchor, 100);
    // The third and fourth forces differ only by this call, so their printed vectors show what
    // disabling changes.
    push.disable();
    Force[] forces = {new SpringForce(anchor, 10, 40), new ExpRepulsionForce(anchor, 100),
        new DistanceForce2(anchor, 100), push};
    System.out.println("anchor forces on a 20 x 20 node at (30, 40), anchor (0, 0):");
    for (int i = 0; i < forces.length; i++) {
      // A fresh result vector is used each time because forces such as BaseForce add into the
      // vector they are given.
      Point3d f = forces[i].apply(node, null, new Point3d());
      System.out.printf("  %s%s (%.3f, %.3f)%n", forces[i].getClass().getSimpleName(),
          forces[i] == push ? " switched off (push)" : "", f.getX(), f.getY());
    }
    RunState nodes = new RunState(graph, EDGE_LENGTH);
    ScaledForce scaled = new ScaledForce();
    scaled.setScale(2);
    Point3d f = scaled.apply(nodes.getLayoutNode(centre), new RunContext(nodes, 1), new Point3d());
    System.out.printf("  ScaledForce (edge force; scale 2 only for selected nodes) on the star's centre"
        + " (%.3f, %.3f)%n", f.getX(), f.getY());
  }

  /**
   * Nodes are numbered by their index in getNodeArray.
   */
  private static void printCentres(String title, LayoutGraph graph) {
    System.out.println(title + ":");
    GraphNode[] nodes = graph.getNodeArray();
    for (int i = 0; i < nodes.length; i++) {
      System.out.println(String.format("  node %d ", i) + centre(graph, nodes[i]));
    }
  }

  /**
   * Adds half the width and height to the top-left corner. A 30 x 30 node at (37, 53) prints as (
   * 52.0, 68.0).
   */
  static String centre(LayoutGraph graph, GraphNode node) {
    return String.format("(%6.1f, %6.1f)", graph.getX(node) + graph.getWidth(node) / 2,
        graph.getY(node) + graph.getHeight(node) / 2);
  }
}
