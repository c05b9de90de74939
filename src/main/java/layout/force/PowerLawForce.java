/*
 * Computes the attraction on one node as the sum of pull vectors toward every node it shares an
 * edge with, measured against each edge's desired length from the NodeContext. The caller's
 * Point3d is cleared and refilled, and that same object is returned. Exponent, scale and
 * stiffness are plain settings read on every call. When the two endpoints have different neighbor
 * links, the length is scaled by stiffness and the scale exponent replaces the normal one.
 */
package layout.force;

import graph.base.EdgeCursor;
import graph.base.Edge;
import graph.base.GraphNode;

/**
 * Implements attracting forces for connected nodes.
 */
final class PowerLawForce implements Force{
  /**
   * The default of 1 selects the linear branch in apply.
   */
  private int exponent = 1;
  private int scale = 1;
  /**
   * The magnitude of this factor amplifies or mitigates the overall strength
   * of this force
   */
  private double stiffness = 1;
  /** Creates an instance of this class. 
   * Initially linear attraction is used.
   * @see #setExponent(int)
   */
  public PowerLawForce() {
  }
  
  public int getExponent() {
    return exponent;
  }
  
  /**
   * Defines which function is used to compute the attracting forces.
   * @param exponent <code>1</code> for linear, <code>2</code> for quadratic, other values for power law attraction.
   */
  public void setExponent(int exponent) {
    this.exponent = exponent;
  }
  
  public int getScale() {
    return scale;
  }

  /**
   * @param scale the exponent used for nodes on different neighborhood levels
   */
  public void setScale(int scale) {
    this.scale = scale;
  }
  public double getStiffness(){
    return this.stiffness;
  }

  public void setStiffness(final double stiffness){
    this.stiffness = stiffness;
  }
  
  /**
   * Computes linear or quadratic attraction according to 
   * <code>exponent</code>.
   * @see #setExponent(int)
   */
  public Point3d apply(final LayoutNode node, final ForceContext context, final Point3d result) {
    final GraphNode node_n = node.getKey();
    final Point3d p1 = node.getPosition();
    final LayoutNode neighbor = node.getNeighbor();
    // Clearing is required because only additions follow and the caller may pass a vector that
    // still holds values.
    result.clear();
    /* loop through all edges <node,other> and accumulate forces */
    for(final EdgeCursor inc = node_n.edges(); inc.ok(); inc.next()) {
      final Edge edge = inc.edge();
      final GraphNode other_n = edge.opposite(node_n);
      // Self-loops are skipped.
      if(other_n != node_n) {
        final NodeContext nc = context.getNodeContext();
        final LayoutNode other = nc.getLayoutNode(other_n);
        double length = nc.getEdgeInfo(edge).getLength();
        int exp = exponent;
        
        // check wether two nodes are on the same neighborhood level.
        // if this is not the case, we apply a user-defined scaling
        // factor and the scale exponent
        if(neighbor != other.getNeighbor()) {
          length *= stiffness;
          exp = scale;
          // When either endpoint is fixed, both neighbor chains are walked to find whether one
          // node lies on the other's chain; if it does, the edge contributes nothing.
          if(node.isFixed() || other.isFixed()) {
            boolean related = false;
            for(LayoutNode tmp = other.getNeighbor(); tmp != null && !related; tmp = tmp.getNeighbor()) {
              related = tmp == node;
            }
            for(LayoutNode tmp = neighbor; tmp != null && !related; tmp = tmp.getNeighbor()) {
              related = tmp == other;
            }
            // no attraction between a node and its ancestor
            if(related) {
              continue;
            }
          }
        }

        final Point3d p2 = other.getPosition();
        final double px = p2.getX() - p1.getX();
        final double py = p2.getY() - p1.getY();
        final double pz = p2.getZ() - p1.getZ();
        final double pl = Math.sqrt(px*px+py*py+pz*pz);
        //if both points are at the same location do not create attraction.
        if(pl<0.001) {
          continue;
        }

        // Prevents division by zero in the factors below.
        if(length == 0) {
          //may lead to numeric problems.. prevent that
          length = 0.001;
        }
        // The factor multiplies the offset vector, whose length is pl, so the resulting magnitude
        // is pl/length for case 1 and (pl/length)^2 for case 2; for example pl=20 and length=10
        // give 2 linearly and 4 quadratically.
        double factor;
        switch(exp) {
        case 1:
          factor = 1.0/length;
          break;
        case 2:
          factor = pl/(length*length);
          break;
        default:
          factor = MathUtil.pow(pl/length, exp)/pl;
        }
        result.add(px*factor, py*factor, pz*factor);
      }
    }
    return result;
  }

}
