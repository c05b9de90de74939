/*
 * Moves each node's layout from its current center toward the left and top values held by its
 * LayoutNode, capping each step, and returns the largest step taken. For a ProxyGraph, nodes and
 * layouts come from the original graph and its original layout. Nodes that have no LayoutNode are
 * skipped.
 */
package layout.force;

import graph.layout.LayoutGraph;
import graph.layout.NodeLayout;
import graph.layout.NodeLayoutSource;
import graph.layout.ProxyGraph;
import java.util.Iterator;

/**
 * Provides an algorithm to separate the nodes of a {@link LayoutGraph}
 * by moving their layouts towards the computed node positions.
 */
public class NodeSeparation extends LayoutAlgorithmBase{
  /**
   * @see LayoutAlgorithmBase#LayoutAlgorithmBase(ForceLayouter, LayoutGraph)
   */
  public NodeSeparation(final ForceLayouter layouter, final LayoutGraph graph) {
    super(layouter, graph);
  }

  /** 
   * Separates the nodes. If nodes are too close to each other, they are
   * pulled apart iteratively.
   * @param maxFactor the maximum of the movement of a single node
   * @param stepFactor the step factor that can be used for influencing the speed.
   * @return the maximum of single node movements.
   */
  public double separateNodes(final double maxFactor, final double stepFactor){
    final boolean verbose = OrganicSettings.verbose;
    double change = 0.0;
    
    Iterator nodeIterator;
    NodeLayoutSource adapter;
    if(graph instanceof ProxyGraph){
      final LayoutGraph cg = ((ProxyGraph)graph).getOriginalGraph();
      adapter = ((ProxyGraph)graph).getOriginalLayout();
      nodeIterator = cg.nodeObjects();
      if(verbose){
        nodeIterator = graph.nodeObjects();
        adapter = graph;
      }
    } else {
      nodeIterator = graph.nodeObjects();
      adapter = graph;
    }
    
    while(nodeIterator.hasNext()){
      final Object n = nodeIterator.next();
      final LayoutNode ln = layouter.getLayoutNode(n);
      if(ln == null){
        continue;
      }
      
      final NodeLayout nn = adapter.getNodeLayout(n);
      final double centerX = nn.getX() + nn.getWidth()/2;
      final double centerY = nn.getY() + nn.getHeight()/2;
      final double curLeft = ln.getLeft();
      final double curTop = ln.getTop();
      // The offset runs from the layout's center to the LayoutNode's left and top values.
      final double dx = curLeft - centerX;
      final double dy = curTop - centerY;
      final double dist = Math.sqrt(dx*dx + dy*dy);
      
      // Offsets of 1.5 or less count as already in place and leave the node unchanged.
      if(dist>1.5){
        // enforce some minimum movement for dist>1.5
        final double gap = Math.min(maxFactor, dist*stepFactor);
        change = Math.max(change, gap);
        // Shifts the center along the unit vector (dx/dist, dy/dist), then subtracts half the size
        // to get back a top-left location.
        nn.setLocation(centerX + gap*dx/dist - nn.getWidth()/2,
            centerY + gap*dy/dist - nn.getHeight()/2);
        if(verbose){
          break;
        }
      }
    }
    return change;
  }
}
