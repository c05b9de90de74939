/*
 * Configures the generic force layout on top of the base settings. It turns off default updating
 * and installs a ForceFactory's pre-update, post-update and position handlers, plus two sliders
 * for the factory's fallback and main forces. Spring and repulsion forces are a PowerLawForce and
 * a RepulsionForce2, and the mode accessors cast the slider forces back to exactly those types.
 */
package layout.force;

/**
 * Basic settings for the generic force layout.
 */
public class GenericLayouterSettings extends OrganicSettings {  
  public GenericLayouterSettings() {
  }

  public void configure(final FeatureContext context) {
    super.configure(context);
    // disable the default update handling
    context.setDefaultUpdating(false);
    final LayoutContext factory = LayoutContext.createFactory();
    context.addUpdateHandler(factory.getPostUpdater());
    context.addPreUpdateHandler(factory.getPreUpdater());
    context.addPositionHandler(factory.createUpdater());
    
    // Both sliders share the range 0 to 200 and the base settings' maximum value.
    final double maxValue = getMaxValue();
    final ForceSlider fallbackSlider =
        new ForceSlider(factory.getFallbackForce(), ForceSlider.DEFAULT_FUNCTION, 0.0, 200.0, maxValue);
    context.addForce(fallbackSlider);

    final ForceSlider mainSlider =
        new ForceSlider(factory.getMainForce(), ForceSlider.DEFAULT_FUNCTION, 0.0, 200.0, maxValue);
    context.addForce(mainSlider);

  }
  
  /**
   * Creates an attracting power law force for this layout algorithm.
   */
  Force createSpringForce() {
    return new PowerLawForce();
  }
  
  /**
   * Creates a repelling force for this layout algorithm.
   */
  Force createRepulsionForce() {
    return new RepulsionForce2();
  }
  
  /** 
   * Sets the exponent for repulsion.
   * @see RepulsionForce2#setExponent(int)
   */
  @Override
  public void setRepulsionMode(final int exponent) {
    ((RepulsionForce2)repulsionForceSlider.getForce()).setExponent(exponent);
  }
  
  /** 
   * Sets the exponent for spring force.
   * @see PowerLawForce#setExponent(int)
   */
  @Override
  public void setSpringMode(final int exponent) {
    ((PowerLawForce)springForceSlider.getForce()).setExponent(exponent);
  }
  
  /**
   * Returns the current repulsion exponent
   * @return the current repulsion exponent
   */
  @Override
  public int getRepulsionMode() {
    // The cast throws ClassCastException if the repulsion slider holds a force of another type.
    return ((RepulsionForce2)repulsionForceSlider.getForce()).getExponent();
  }
  
  /**
   * Returns the current spring exponent
   * @return the spring exponent
   */
  @Override
  public int getSpringMode() {
    return ((PowerLawForce)springForceSlider.getForce()).getExponent();
  }
}
