/*
 * Extends the force settings with a LayoutModel and a LayoutContext, both created per instance.
 * configure adds the model's lane force, update and start handlers, plus sliders for its
 * horizontal, vertical and cell forces. In compact mode it also replaces default updating with the
 * LayoutContext's handlers and adds sliders for its fallback and main forces. Static helpers
 * answer per-node questions for the forces: unit charge, pinned state, and ancestry along the
 * neighbor chain.
 */
package layout.force;

/**
 * Basic settings for the organic layout with a layout model.
 */
public class OrganicLayoutConfig extends OrganicSettings {
  private final boolean compactMode;
  private final LayoutModel layoutModel;
  private final LayoutContext groupSettings;
  
  public OrganicLayoutConfig(final boolean compactMode) {
    this.compactMode = compactMode;
    this.groupSettings = new LayoutContext(); 
    this.layoutModel = new LayoutModel();
  }

  public void configure(final FeatureContext context) {
    super.configure(context);
    context.addForce(layoutModel.getLaneForce());
    context.addUpdateHandler(layoutModel.getUpdateHandler());
    context.addStartHandler(layoutModel.getStartHandler());
    
    final ForceSlider horizontalSlider = new ForceSlider(layoutModel.getHorizontalForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
    context.addForce(horizontalSlider);

    final ForceSlider verticalSlider = new ForceSlider(layoutModel.getVerticalForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
    context.addForce(verticalSlider);
    final ForceSlider cellSlider = new ForceSlider(layoutModel.getCellForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
    context.addForce(cellSlider);
    if(compactMode) {
      // disable the default update handling
      context.setDefaultUpdating(false);
      context.addUpdateHandler(groupSettings.getPostUpdater());
      context.addPreUpdateHandler(groupSettings.getPreUpdater());
      context.addPositionHandler(groupSettings.createUpdater());
      final ForceSlider fallbackSlider =
          new ForceSlider(groupSettings.getFallbackForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
      context.addForce(fallbackSlider);

      final ForceSlider mainSlider = 
          new ForceSlider(groupSettings.getMainForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
      context.addForce(mainSlider);
    }
  }
  
  /**
   * Creates an attracting force for this layout algorithm.
   */
  Force createSpringForce() {
    // OverlapForce keeps this config and reads the layout model through getLayoutModel each time
    // it computes.
    return new OverlapForce(this);
  }
  
  /**
   * Creates a repelling force for this layout algorithm.
   */
  Force createRepulsionForce() {
    return new RepulsionForce();
  }
  
  /** 
   * Sets the exponent for repulsion.
   * @see RepulsionForce#setExponent(int)
   */
  @Override
  public void setRepulsionMode(final int exponent) {
    ((RepulsionForce)repulsionForceSlider.getForce()).setExponent(exponent);
  }
  
  /** 
   * Sets the exponent for attraction.
   * @see OverlapForce#setAttractionExponent(int)
   */
  @Override
  public void setSpringMode(final int exponent) {
    ((OverlapForce)springForceSlider.getForce()).setAttractionExponent(exponent);
  }

  /**
   * Returns the current repulsion exponent
   * @return the current repulsion exponent
   */
  @Override
  public int getRepulsionMode() {
    return ((RepulsionForce)repulsionForceSlider.getForce()).getExponent();
  }
  
  /**
   * Returns the current exponent for attraction
   * @return the attraction exponent
   */
  @Override
  public int getSpringMode() {
    return ((OverlapForce)springForceSlider.getForce()).getAttractionExponent();
  }

  private static boolean hasUnitWeight(final LayoutNode node){
    return node.getCharge() == 1;
  }

  private static boolean isPinned(final LayoutNode node){
    // A node counts as pinned when either its hidden flag or its visible flag is set.
    return node.isHidden() || node.isVisible();
  }

  /**
   * Returns false unless node is fixed; otherwise walks the neighbor chain that starts at
   * ancestor's neighbor and reports whether node appears on it. For example, with chain c to b to
   * a, node=a fixed and ancestor=c, the result is true.
   */
  private static boolean isAncestor(final LayoutNode node, final LayoutNode ancestor){
    if(!node.isFixed()){
      return false;
    }

    LayoutNode tmp = ancestor.getNeighbor();
    for(; tmp != null; tmp = tmp.getNeighbor()){
      if(tmp == node){
        break;
      }
    }

    // tmp is non-null only when the loop broke on a match.
    return tmp != null;
  }

  static boolean checkUnitWeight(final LayoutNode node){
    return hasUnitWeight(node);
  }

  static boolean checkPinned(final LayoutNode node){
    return isPinned(node);
  }

  /**
   * OverlapForce calls this in both argument orders to skip edges between a node and its ancestor.
   */
  static boolean checkAncestor(final LayoutNode node, final LayoutNode ancestor){
    return isAncestor(node, ancestor);
  }

  /**
   * Border nodes count as locked: ForceLayoutUpdater places them with their lanes and never
   * clamps them.
   */
  static boolean isLocked(final LayoutNode node){
    return isPinned(node);
  }

  /**
   * Ordinary nodes that the forces leave in place (locked, that is inactive) are the ones
   * ForceLayoutUpdater ranks between the lanes; every other free node follows the forces and is
   * clamped into its cell after each step, so the finished layout keeps it inside the insets.
   */
  static boolean isMovable(final LayoutNode node){
    return !isPinned(node) && !node.isFixed() && node.isLocked();
  }

  // --------------------------------------------------------------------------
  //  Utility functions
  // --------------------------------------------------------------------------


  static LayoutModel getLayoutModel(final OrganicLayoutConfig config){
    // Gives package code such as OverlapForce access to the private layout model.
    return config.layoutModel;
  }

}
