/*
 * Sums spring-like attraction along a node's edges, and lengthens and re-weights edges whose
 * endpoints lie in grid cells that are apart. The grid is the layout model of the
 * OrganicLayoutConfig, and overlapDistance measures how many cells separate two nodes. Edges
 * between a node and an ancestor on its neighbor chain contribute nothing. For the other edges the
 * exponent is chosen in this order: overlapExponent when the cells are apart, repulsionExponent
 * when the nodes have different neighbors, otherwise attractionExponent.
 */
package layout.force;

import graph.base.EdgeCursor;

/**
 * Implements attracting forces for connected nodes.
 * overlaps are also taken into account.
 */
final class OverlapForce implements Force{
  private int attractionExponent;
  private int repulsionExponent;
  private int overlapExponent;
  private double distanceFactor;
  /**
   * Desired length added per unit of cell distance, so nodes in separated cells get much longer
   * target lengths.
   */
  private static final int OVERLAP_PENALTY = 100;
  private final OrganicLayoutConfig config;
  
  /** Creates an instance of this class. 
   * Initially quadratic attraction is used.
   * @see #setAttractionExponent(int)
   */
  OverlapForce(final OrganicLayoutConfig config) {
    this.config = config;
    attractionExponent = 2;
    repulsionExponent = 1;
    overlapExponent = 1;
    distanceFactor = 1.0;
  }
  
  public int getAttractionExponent() {
    return attractionExponent;
  }
  
  /**
   * Defines which function is used to compute the attracting forces.
   * @param exponent <code>1</code> for linear, <code>2</code> for quadratic, other values for power law attraction.
   */
  public void setAttractionExponent(final int exponent) {
    this.attractionExponent = exponent;
  }

  
  public int getRepulsionExponent(){
    return repulsionExponent;
  }
  /**
   * Defines which function is used for nodes with different neighbors.
   * Defaults to 1.
   */
  public void setRepulsionExponent(final int repulsionExponent){
    this.repulsionExponent = repulsionExponent;
  }
  
  public int getOverlapExponent() {
    return overlapExponent;
  }

  /**
   * Defines which function is used for nodes whose grid cells are apart.
   * Defaults to 1.
   */
  public void setOverlapExponent(final int overlapExponent) {
    this.overlapExponent = overlapExponent;
  }

  public double getDistanceFactor() {
    return distanceFactor;
  }

  /**
   * Defines a scaling that will be applied to edge lengths that connect nodes
   * with different neighbors.
   * Defaults to 1, i.e. no change.
   */
  public void setDistanceFactor(final double distanceFactor) {
    this.distanceFactor = distanceFactor;
  }
  
  private double overlapDistance(final LayoutNode node, final LayoutNode other){
    // Without columns in the layout model there is no grid, and no cell distance applies.
    if(LayoutModel.getColumns(OrganicLayoutConfig.getLayoutModel(config))==null)
      return 0.0;
    
    final PathSegment node1 = OrganicLayoutConfig.getLayoutModel(config).getCell(node);
    final PathSegment node2 = OrganicLayoutConfig.getLayoutModel(config).getCell(other);
    if (node1 == null || node2 == null) {
      return 0;
    }
    int xdist = 0;
    int ydist = 0;
    final int xstart1 = node1.getStartX().getIndex();
    final int xend1 = node1.getEndX().getIndex();
    final int xstart2 = node2.getStartX().getIndex();
    final int xend2 = node2.getEndX().getIndex();
    // Gives the cell index distance along x, where touching ranges count as 1; for example columns
    // 0..2 and 4..5 give 4-2+1=3, and overlapping ranges leave 0.
    if (xstart1 >= xend2) {
      xdist = xstart1 - xend2 + 1;
    } else if (xstart2 >= xend1) {
      xdist = xstart2 - xend1 + 1;
    }
    final int ystart1 = node1.getStartY().getIndex();
    final int yend1 = node1.getEndY().getIndex();
    final int ystart2 = node2.getStartY().getIndex();
    final int yend2 = node2.getEndY().getIndex();
    if (ystart1 >= yend2) {
      ydist = ystart1 - yend2 + 1;
    } else if (ystart2 >= yend1) {
      ydist = ystart2 - yend1 + 1;
    }
    // A separation on only one axis is returned as it is; separations on both axes combine as a
    // Euclidean distance, so 3 and 4 give 5.
    if (ydist==0) {
      return xdist;
    }
    if (xdist==0) {
      return ydist;
    }
    return Math.sqrt(xdist * xdist + ydist * ydist);
  }

  /**
   * Computes linear or quadratic attraction according to 
   * <code>exponent</code>, considering node overlaps as well.
   * @see #setAttractionExponent(int)
   * @see #setRepulsionExponent(int)
   * @see #setOverlapExponent(int)
   */
  public Point3d apply(final LayoutNode node, final ForceContext context, final Point3d result) {
    final graph.base.GraphNode node_n = node.getKey();
    final Point3d p1 = node.getPosition();
    double distance = 0.0;
    result.clear();
    /* loop through all edges <node,other> and accumulate forces */
    for(final EdgeCursor inc = node_n.edges(); inc.ok(); inc.next()) {
      final graph.base.Edge edge = inc.edge();
      final graph.base.GraphNode other_n = edge.opposite(node_n);
      if(other_n != node_n) {
        final NodeContext nc = context.getNodeContext();
        final LayoutNode other = nc.getLayoutNode(other_n);
        //if a descendant has a connection to its ancestor, ignore the corresponding
        //edge for attraction
        if(!OrganicLayoutConfig.checkAncestor(node, other) && !OrganicLayoutConfig.checkAncestor(other, node)){
          double length = nc.getEdgeInfo(edge).getLength();
          int exp = attractionExponent;

          // Reassigned for every edge, so a value from a previous edge never carries over.
          distance = overlapDistance(node, other);
          if(distance>0) {
            // For example, a cell distance of 2 adds 200 to the edge's length.
            length += distance*OVERLAP_PENALTY;
            exp = overlapExponent;
          } else {
            // check wether two nodes are on the same neighborhood level.
            // if this is not the case, we apply a user-defined scaling
            // factor and the repulsion exponent
            final LayoutNode tmp1 = node.getNeighbor();
            final LayoutNode tmp2 = other.getNeighbor();
            if(tmp1 != tmp2) {
              length *= distanceFactor;
              exp = repulsionExponent;
            }
          }
          
          // An exponent of 0 switches this kind of edge off entirely.
          if(exp!=0) {
            final Point3d posOther = other.getPosition();
            final double px = posOther.getX() - p1.getX();
            final double py = posOther.getY() - p1.getY();
            final double pz = posOther.getZ() - p1.getZ();
            final double pl = Math.sqrt(px*px+py*py+pz*pz);
            //if both points are at the same location do not create attraction.
            if(!(pl<0.001)) {
              if(length == 0) {
                //may lead to numeric problems.. prevent that
                length = 0.001;
              }
              // As in the spring force, the magnitude is pl/length for exponent 1 and
              // (pl/length)^2 for exponent 2.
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
        }
      }
    }
    return result;
  }
}
