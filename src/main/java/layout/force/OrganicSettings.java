/*
 * Holds five ForceSlider instances, each pairing a force with a scalar function and a value range,
 * and hands all of them to the feature context on configure. The spring, repulsion, edge length
 * and spacing forces come from package-level factory methods that subclasses override. Because of
 * that, the same constructor produces subclass-specific forces, and the mode accessors cast the
 * slider forces back to the types these methods return here. Getters and setters expose each
 * slider's value and function, and setQuality maps one number onto the iterations value and the
 * spring and repulsion exponents.
 */
package layout.force;

/**
 * Basic settings for the organic layout.
 */
public class OrganicSettings extends LayoutFeature {
  /**
   * Contains all slider configurations. 
   */
  ForceSlider 
    springForceSlider,
    repulsionForceSlider, 
    edgeLengthSlider, 
    minDistanceSlider,
    iterationsSlider;
  /**
   * Creates a default instance of this object.
   */
  public OrganicSettings() {
    super();
    final boolean verbose = OrganicSettings.verbose;
    // The factory methods run inside this constructor, so an overriding method must not depend on
    // its own class's fields being set yet. Every slider is built with DEFAULT_FUNCTION and then
    // switched to the function it uses, and the last two constructor arguments give its range.
    springForceSlider = new ForceSlider(createSpringForce(), ForceSlider.DEFAULT_FUNCTION, 0, 50);
    springForceSlider.setFunction(ForceSlider.FORCE_FUNCTION);
    springForceSlider.setValue(1);
    
    repulsionForceSlider = new ForceSlider(createRepulsionForce(), ForceSlider.DEFAULT_FUNCTION, 0, 50);
    repulsionForceSlider.setFunction(ForceSlider.FORCE_FUNCTION);
    repulsionForceSlider.setValue(1);
    
    edgeLengthSlider = new ForceSlider(createEdgeLengthForce(), ForceSlider.DEFAULT_FUNCTION, 0, 200);
    edgeLengthSlider.setFunction(ForceSlider.LENGTH_FUNCTION);
    edgeLengthSlider.setValue(0.3);
    
    // The iterations setting is a slider around a spacing force, so setIterations and
    // getIterations change that slider's value, not a loop count.
    iterationsSlider = new ForceSlider(createSpacingForce(), ForceSlider.DEFAULT_FUNCTION, 0, 10000);
    iterationsSlider.setFunction(ForceSlider.FORCE_FUNCTION);
    iterationsSlider.setValue(0);
    
    // The force is created directly rather than through a factory method, so subclasses cannot
    // replace it.
    minDistanceSlider = new ForceSlider(new MinDistanceForce(), ForceSlider.DEFAULT_FUNCTION, 0, 1);
    minDistanceSlider.setFunction(ForceSlider.DISTANCE_FUNCTION);
    minDistanceSlider.setValue(0.01);
    
    if(verbose) {
      graph.layout.ConstraintGraph.counter++;
    }
  }
  
  /**
   * Creates the force for the edgeLengthSlider.
   */
  ScaledForce createEdgeLengthForce(){
    return new ScaledForce();
  }
  
  /**
   * Creates a <code>PowerLawForce</code> for the springForceSlider.
   */
  Force createSpringForce(){
    return new PowerLawForce();
  }
  
  /**
   * Creates the force for the repulsionForceSlider.
   */
  Force createRepulsionForce(){
    return new SimpleRepulsionForce();
  }
  
  /**
   * Creates the force for the iterationsSlider.
   */
  Force createSpacingForce(){
    return new PositionUpdater2();
  }

  /**
   * Adds all sliders to the context.
   */
  public void configure(final FeatureContext context) {
    super.configure(context);
    // All five sliders are registered on every configure call.
    context.addForce(springForceSlider);
    context.addForce(repulsionForceSlider);
    context.addForce(minDistanceSlider);
    context.addForce(edgeLengthSlider);
    context.addForce(iterationsSlider);
  }
  
  /**
   * Returns the current value for the repulsion variable.
   * <b/>
   * @see #getRepulsionFunction
   * <b/>
   * @return the current value for the repulsion variable.
   */ 
  public double getRepulsionValue(){
    return repulsionForceSlider.getValue();
  }

  /**
   * Sets the repulsion value for the organic layout to be applied.
   * <b/>
   * @param scale the new repulsion value.
   * <b/>
   * @see #setRepulsionFunction
   */ 
  public void setRepulsionValue(final double scale){
    repulsionForceSlider.setValue(scale);
  }

  /**
   * Returns the function that is used in conjunction with the repulsion variable.
   * <b/>
   * @see #setRepulsionFunction
   * <b/>
   * @return the function that is used in conjunction with the repulsion variable
   */ 
  public ScalarFunction getRepulsionFunction(){
    return repulsionForceSlider.getFunction();
  }

  /**
   * Sets the function that is used in conjunction with the repulsion variable.
   * <b/>
   * @param function the function used in conjunction with the repulsion variable.
   * <b/>
   * @see #getRepulsionFunction
   */ 
  public void setRepulsionFunction(final ScalarFunction function){
    repulsionForceSlider.setFunction(function);
  }
  
  /**
   * Returns the current value for the spring force variable.
   * <b/>
   * @see #getSpringFunction
   * <b/>
   * @return the current value for the spring force variable.
   */ 
  public double getSpringValue(){
    return springForceSlider.getValue();
  }


  /**
   * Sets the spring force value for the organic layout to be applied.
   * <b/>
   * @param scale the new spring force value.
   * <b/>
   * @see #setSpringFunction
   */ 
  public void setSpringValue(final double scale){
    springForceSlider.setValue(scale);
  }

  /**
   * Returns the function that is used in conjunction with the spring force variable.
   * <b/>
   * @see #setSpringFunction
   * <b/>
   * @return the function that is used in conjunction with the spring force variable
   */ 
  public ScalarFunction getSpringFunction(){
    return springForceSlider.getFunction();
  }

  /**
   * Sets the function that is used in conjunction with the spring force variable.
   * <b/>
   * @param function the function used in conjunction with the spring force variable.
   * <b/>
   * @see #getSpringFunction
   */ 
  public void setSpringFunction(final ScalarFunction function){
    springForceSlider.setFunction(function);
  }

  /**
   * Returns the minimum distance between two nodes.
   * 
   * @see #setMinDistanceValue(double)
   * @return the minimum distance between two nodes.
   */
  public double getMinDistanceValue() {
    return minDistanceSlider.getValue();
  }
  
  /**
   * Sets the minimum distance between two nodes.
   * <b/>
   * @param distance the minimum distance for node spacing.
   * <b/>
   * @see #getMinDistanceValue()
   */
  public void setMinDistanceValue(final double distance) {
    minDistanceSlider.setValue(distance);
  }
  
  /**
   * Returns the function that is used in conjunction with the minimum distance variable.
   * <b/>
   * @see #setMinDistanceFunction
   * <b/>
   * @return the function that is used in conjunction with the minimum distance variable.
   */
  public ScalarFunction getMinDistanceFunction() {
    return minDistanceSlider.getFunction();
  }

  /**
   * Sets the function that is used in conjunction with the minimum distance variable.
   * <b/>
   * @param function the function used in conjunction with the minimum distance variable.
   * <b/>
   * @see #getMinDistanceFunction
   */
  public void setMinDistanceFunction(final ScalarFunction function) {
    minDistanceSlider.setFunction(function);
  }

  /**
   * Returns the current value for the edge length variable.
   * <b/>
   * @see #getEdgeLengthFunction
   * <b/>
   * @return the current value for the edge length variable.
   */ 
  public double getEdgeLength(){
    return edgeLengthSlider.getValue();
  }

  /**
   * Sets the value of the iterations slider.
   * <b/>
   * @param maxIterations the new value of the iterations slider.
   * <b/>
   * @see #getIterations()
   */ 
   public void setIterations(final double maxIterations) {
     iterationsSlider.setValue(maxIterations);
  }

  /**
   * Returns the current value of the iterations slider.
   * <b/>
   * @see #setIterations(double)
   * <b/>
   * @return the current value of the iterations slider
   */ 
  public double getIterations() {
    return iterationsSlider.getValue();
  }

  /**
   * Sets the edge length value for the organic layout to be applied.
   * <b/>
   * @param edgeLength the new edge length value.
   * <b/>
   * @see #getEdgeLengthFunction
   */ 
  public void setEdgeLength(final double edgeLength){
    edgeLengthSlider.setValue(edgeLength);
  }

  /**
   * Returns the function that is used in conjunction with the edge length variable.
   * <b/>
   * @see #setEdgeLengthFunction
   * <b/>
   * @return the function that is used in conjunction with the edge length variable.
   */
  public ScalarFunction getEdgeLengthFunction(){
    return edgeLengthSlider.getFunction();
  }

  /**
   * Sets the function that is used in conjunction with the edge length variable.
   * <b/>
   * @param function the function used in conjunction with the edge length variable.
   * <b/>
   * @see #getEdgeLengthFunction()
   */ 
  public void setEdgeLengthFunction(final ScalarFunction function){
    edgeLengthSlider.setFunction(function);
  }


  /** 
   * Sets the exponent for repulsion.
   * @see SimpleRepulsionForce#setExponent(int)
   */
  public void setRepulsionMode(final int exponent) {
    // The cast needs the force from createRepulsionForce to be a SimpleRepulsionForce; a subclass
    // that returns another type overrides these mode methods, as GenericLayouterSettings does.
    final SimpleRepulsionForce rf = (SimpleRepulsionForce) repulsionForceSlider.getForce();
    rf.setExponent(exponent);
  }
  
  /** 
   * Sets the exponent for the spring force.
   * @see PowerLawForce#setExponent(int)
   */
  public void setSpringMode(final int exponent) {
    // The same rule applies to PowerLawForce and createSpringForce.
    final PowerLawForce sf = (PowerLawForce) springForceSlider.getForce();
    sf.setExponent(exponent);
  }
  
  /**
   * Returns the current repulsion exponent
   * @return the current repulsion exponent
   */
  public int getRepulsionMode() {
    final SimpleRepulsionForce rf = (SimpleRepulsionForce) repulsionForceSlider.getForce();    
    return rf.getExponent();
  }
  
  /**
   * Returns the current spring exponent
   * @return the spring exponent
   */
  public int getSpringMode() {
    final PowerLawForce sf = (PowerLawForce) springForceSlider.getForce();    
    return sf.getExponent();
  }
  
  /**
   * Bands are tested in ascending order, and with verbose off the first band that matches sets all
   * three values and returns. For example q=0.75 gives iterations 0.1 with spring and repulsion
   * modes 3, and q of 1 or more reaches the final settings with iterations 2.
   */
  public void setQuality(final double q) {
    final boolean verbose = OrganicSettings.verbose;
    // Exact zero is tested first, so q=0 gets linear spring and repulsion instead of the q<0.2
    // settings; a negative q falls into the q<0.2 band.
    if(q==0) {
      setIterations(0);
      setSpringMode(1);
      setRepulsionMode(1);
      if(!verbose) {
        return;
      }
    }
    if(q<0.2) {
      setIterations(0);
      setSpringMode(2);
      setRepulsionMode(1);
      if(!verbose) {
        return;
      }
    }
    if(q<0.4) {
      setIterations(0);
      setSpringMode(2);
      setRepulsionMode(2);
      if(!verbose) {
        return;
      }
    }
    // Applies the same settings as the band below 0.4.
    if(q<0.5) {
      setIterations(0);
      setSpringMode(2);
      setRepulsionMode(2);
      if(!verbose) {
        return;
      }
    }
    if(q<0.6) {
      setIterations(0);
      setSpringMode(3);
      setRepulsionMode(2);
      if(!verbose) {
        return;
      }
    }
    if(q<0.7) {
      setIterations(0);
      setSpringMode(3);
      setRepulsionMode(3);
      if(!verbose) {
        return;
      }
    }
    if(q<0.8) {
      setIterations(0.1);
      setSpringMode(3);
      setRepulsionMode(3);
      if(!verbose) {
        return;
      }
    }
    if(q<0.9) {
      setIterations(0.3);
      setSpringMode(3);
      setRepulsionMode(3);
      if(!verbose) {
        return;
      }
    }
    if(q<1.0) {
      setIterations(0.6);
      setSpringMode(3);
      setRepulsionMode(3);
      if(!verbose) {
        return;
      }
    }
    setIterations(2);
    setSpringMode(3);
    setRepulsionMode(3);
  }
  
  /**
   * Returns the largest value of the five sliders.
   */
  double getMaxValue() {
    return Math.max(Math.max(Math.max(springForceSlider.getValue(), repulsionForceSlider.getValue()),
        Math.max(edgeLengthSlider.getValue(), minDistanceSlider.getValue())), iterationsSlider.getValue());
  }

  /**
   * Static, so it is shared by every instance and read by NodeSeparation, LaneForce and the
   * settings in this class.
   */
  public static boolean verbose;

}
