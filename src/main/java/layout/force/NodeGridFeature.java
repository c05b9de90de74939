/*
 * Holds a grid size, a node grid and a grid mapping for one layout, and on configure registers a
 * start handler, an update handler, a position handler and an event handler that moves each node
 * in the grid as it moves, each of which is given this instance.
 * Package code reads and writes the grid state through the static accessors, which take the
 * feature instance as an explicit argument. Other code does not reach the grid through this
 * object: it reads the data provider registered on the graph under nodeGridKey, so getGrid only
 * works after something has registered that provider.
 */
package layout.force;

import graph.base.NodeMap;
import graph.layout.LayoutGraph;
import graph.model.layout.force.grid.GridMapping;
import graph.model.layout.force.grid.UniformGrid;

/**
 * Feature that provides a {@link UniformGrid} to the layout.
 *
 * @see UniformGrid
 * @see GridMapping
 */
public class NodeGridFeature extends LayoutFeature{
  /**
   * Assigned only through setGridProvider and stays null until then.
   */
  private UniformGrid gridProvider;
  private int gridSize;
  private GridMapping gridMapping;

  /**
   * The key that is used to register the provider
   * in the graph's data provider registry.
   */
  public static final Object nodeGridKey = "NodeGridFeature.DP_KEY_NODE_GRID";

  /**
   * Creates a new instance.
   */
  public NodeGridFeature() {
    // Delegates with a default grid size of 300.
    this(300);
  }

  /**
   * Creates a new instance, using the given grid size.
   *
   * @param gridSize the grid size
   */
  public NodeGridFeature(final int gridSize) {
    this.gridSize = gridSize;
  }

  public void configure(final FeatureContext context) {
    super.configure(context);
    // The handlers receive this instance so they can reach the grid fields through the static
    // accessors below.
    context.addStartHandler(new NodeGridInitializer(this));
    context.addUpdateHandler(new PositionUpdater(this));
    context.addPositionHandler(new PositionHandler(this));
    context.addEventHandler(new EventForwarder(new ForceHost(this)));
  }

  /**
   * Returns the node grid of the graph of <code>nodeContext</code>.
   *
   * @param nodeContext the nodeContext determining the input graph
   * @return the grid for the graph associated with <code>nodeContext</code>
   */
  public static UniformGrid getGrid(final NodeContext nodeContext) {
    return getGrid(nodeContext.getGraph());
  }

  /**
   * Convenience getter to get the grid instance
   * from the graph's data registry.
   *
   * @param graph the graph to be processed
   * @return the node grid for <code>graph</code>
   * @throws NullPointerException thrown if <code>graph</code> is <code>null</code>
   * @throws IllegalStateException thrown if no grid has been registered for <code>graph</code>
   */
  public static UniformGrid getGrid(final LayoutGraph graph) {
    // The provider is read with a null key rather than with a node, which yields one grid for the
    // whole graph.
    final NodeMap data = graph.getDataProvider(nodeGridKey);

    if(data != null) {
      return (UniformGrid) data.get(null);
    } else {
      throw new IllegalStateException("No DataProvider containing the grid found." +
          "Has the feature NodeGridFeature been added to the GenericOrganicLayouter?");
    }
  }

  /**
   * @return Returns the gridProvider.
   */
  static UniformGrid setGridProvider(final NodeGridFeature ngf, final UniformGrid grid){
    // Returns its argument so a caller can store the grid and use it in one expression.
    ngf.gridProvider = grid;
    return grid;
  }

  /**
   * @return Returns the gridSize.
   */
  static int getGridSize(final NodeGridFeature ngf){
    return ngf.gridSize;
  }

  /**
   * @return Returns the gridProvider.
   */
  static UniformGrid getGridProvider(final NodeGridFeature ngf){
    return ngf.gridProvider;
  }

  /**
   * @return Returns the gridMapping.
   */
  static GridMapping setGridMapping(final NodeGridFeature ngf, final GridMapping mapping){
    ngf.gridMapping = mapping;
    return mapping;
  }

  /**
   * @return Returns the gridMapping.
   */
  static GridMapping getGridMapping(final NodeGridFeature ngf){
    return ngf.gridMapping;
  }
}
