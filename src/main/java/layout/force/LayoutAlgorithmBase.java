/*
 * Base for algorithms that work on a ForceLayouter and its graph. The constructor rejects null for
 * either argument with IllegalArgumentException, checking the graph first, so subclasses can use
 * both fields without null checks.
 */
package layout.force;

import graph.layout.LayoutGraph;

/**
 * Provides the base class for force directed layout algorithms
 * that work on a layouter and its graph.
 */
public abstract class LayoutAlgorithmBase{
  /**
   * The (superordinate) layouter.
   */
  protected ForceLayouter layouter;
  /**
   * The graph.
   */
  protected LayoutGraph graph;
  
  /**
   * Creates a new instance.
   * @param layouter the layouter that will provide necessary info for the algorithm.
   * @param graph the graph 
   * @throws IllegalArgumentException if <code>layouter</code> or <code>graph</code> is <code>null</code>
   */
  protected LayoutAlgorithmBase(final ForceLayouter layouter, final LayoutGraph graph){
    if(graph == null){
      throw new IllegalArgumentException("LayoutGraph must not be null");
    }
    if(layouter == null){
      throw new IllegalArgumentException("Layouter must not be null");
    }
    this.layouter = layouter;
    this.graph = graph;
  }
}
