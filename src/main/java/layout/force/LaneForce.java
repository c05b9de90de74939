/*
 * Pushes a node back between its neighboring lanes in the layout model. For the column or row
 * where the node's cell starts, the centers of the previous and next lanes act as borders, and
 * each border's gap is at least MIN_GAP. computeRepulsion turns one border into a signed scalar
 * force, and horizontalForce and verticalForce add up the two borders. apply writes the
 * resulting component into the caller's vector according to the node's hidden and visible flags.
 */
package layout.force;

/**
 * Special force handling lanes.
 * Nodes are pushed back into the order defined by their lanes.
 */
final class LaneForce implements Force{
  /**
   * Lower bound for every border gap, so lanes with tiny or zero gaps still repel.
   */
  static final private double MIN_GAP = 30;
  private int exponent;
  private final LayoutModel model;
  
  /**
   * Creates an instance of this class.
   * @param model the model that provides the restrictions and distances.
   */
  LaneForce(final LayoutModel model) {
    this.model = model;
    // The default of 3 selects the general power branch in computeRepulsion.
    exponent = 3;
  }
  
  /**
   * @return Returns the exponent.
   */
  public int getExponent(){
    return exponent;
  }

  /**
   * Controls the mapping function used to compute force values.
   * @param exponent the exponent used by the force function
   */
  public void setExponent(final int exponent){
    this.exponent = exponent;
  }
  
  /**
   * Computes repulsive force resulting from restricted node ordering
   * between two nodes.
   * @param value4node coordinate of the node which we want to compute forces for.
   * @param value4other coordinate of the node which we use for computation.
   * @param gapSize the size of the gap that both values have to surround.
   * @param lesser determines whether 'other' is bounding a gap from below.
   * @return the magnitude of the repulsive force. The sign is determined by
   *         the signs of the partialPos input values.
   */
  private double computeRepulsion(final double value4node,
      final double value4other, final double gapSize, final boolean lesser) {
    final double partialPos = value4node - value4other;

    // With lesser set, the node's value must stay below the border; otherwise it must stay above.
    // Equality counts as the wrong side in both cases.
    final boolean wrongPlace = (lesser && partialPos>=0) || (!lesser && partialPos<=0);

    final double dist = Math.abs(partialPos);

    // a node on the wrong side of the lane border is pushed back
    if(wrongPlace){
      // A crossed border gives a push that grows with distance plus gap; for example dist 10, gap
      // 30 and exponent 3 give 40^3 = 64000, negated when lesser so the node moves back down.
      final double value = MathUtil.pow(dist + gapSize, exponent);
      return lesser ? -value : value;
    }

    // dist is never zero here because equality was already treated as the wrong side. On the
    // correct side the magnitude is (gap/dist)^exponent, signed by partialPos so it points away
    // from the border; for example gap 30, dist 10 and exponent 1 give 3.
    double factor;
    switch(exponent) {
    case 1:
      factor = gapSize/(dist*dist);
      return partialPos*factor;
    case 2:
      factor = gapSize*gapSize/(dist*dist*dist);
      return partialPos*factor;
    default:
      factor = MathUtil.pow(gapSize/dist, exponent)/dist;
      return partialPos*factor;
    }
  }
  
  /**
   * Computes force for the x coordinate of nodes so that consistency
   * regarding lane structure is enforced.
   * @param node the node that we want to influence.
   * @return magnitude of x-coordinate for the force, 0 if no constraint applies.
   */
  private double horizontalForce(final LayoutNode node){
    double result = 0.0;
    
    // Only the lane where the cell starts is used, so a cell spanning several lanes is bounded by
    // the lanes just before and just after its start.
    final int laneID = model.getCell(node).getStartX().getIndex();
    if(laneID>0){
      // The previous lane exists only for laneID>0, and its gap is the one at index laneID-1.
      result += computeRepulsion(
          node.getLeft(),
          LayoutModel.getColumns(model)[laneID-1].getCenter(), 
          Math.max(MIN_GAP, LayoutModel.getColumnGap(model, laneID-1)),
          false);
    }

    if(laneID+1<LayoutModel.getColumns(model).length){
      result += computeRepulsion(
          node.getLeft(), 
          LayoutModel.getColumns(model)[laneID+1].getCenter(), 
          Math.max(MIN_GAP, LayoutModel.getColumnGap(model, laneID)),
          true);
    }

    return result;
  }
  
  /**
   * Computes force for the y coordinate of nodes so that consistency
   * regarding lane structure is enforced.
   * @param node the node that we want to influence.
   * @return magnitude of y-coordinate for the force, 0 if no constraint applies.
   */
  private double verticalForce(final LayoutNode node){
    double result = 0.0;
    
    // Uses the same scheme as horizontalForce, with rows and the node's top coordinate.
    final int laneID = model.getCell(node).getStartY().getIndex();
    if(laneID>0){
      result += computeRepulsion(
          node.getTop(), 
          LayoutModel.getRows(model)[laneID-1].getCenter(),
          Math.max(MIN_GAP, LayoutModel.getRowGap(model, laneID-1)),
          false);
    }

    if(laneID+1<LayoutModel.getRows(model).length){
      result += computeRepulsion(
          node.getTop(), 
          LayoutModel.getRows(model)[laneID+1].getCenter(),
          Math.max(MIN_GAP, LayoutModel.getRowGap(model, laneID)),
          true);
    }

    return result;
  }
  
  
  
  /**
   * Computes lane compatibility forces.
   */
  @Override
  public Point3d apply(final LayoutNode node, final ForceContext context,
      final Point3d result) {
    if(node.isHidden()){
      // set replaces the whole vector, so each branch yields a force along a single axis.
      result.set(horizontalForce(node), 0.0, 0.0);
      if(!OrganicSettings.verbose){
        return result;
      } 
    }
    if(node.isVisible()){
      result.set(0.0, verticalForce(node), 0.0);
    }
    return result;
  }
  
}
