/*
 * Replaces the repulsion of the organic settings with a grid-based one, a GridRepulsionForce
 * wrapping a SimpleRepulsionForce and using the grid function. During configuration it also
 * requires the node grid feature class, which is loaded by name and cached.
 */
package layout.force;

/**
 * Basic settings for the organic layout that
 * uses the node grid for the node repulsion forces.
 */
public class NodeGridSettings extends OrganicSettings {
  /**
   * Creates a default instance of this object.
   */
  public NodeGridSettings() {
    // Replaces the slider built by the superclass constructor. The spring slider keeps its force
    // but goes back to the default function.
    repulsionForceSlider = new ForceSlider(
        new GridRepulsionForce(new SimpleRepulsionForce()),
        ForceSlider.DEFAULT_FUNCTION, 0, 50);
    repulsionForceSlider.setFunction(ForceSlider.GRID_FUNCTION);
    
    springForceSlider.setFunction(ForceSlider.DEFAULT_FUNCTION);
  }

  Force createRepulsionForce() {
    return new GridRepulsionForce((SimpleRepulsionForce)super.createRepulsionForce());
  }

  /**
   * Additionally requires the node grid feature {@link NodeGridFeature}.
   */
  protected void configureNodeGrid(final FeatureContext context) {
    super.configureNodeGrid(context);

    // The class lookup runs once and is cached in the static field below.
    requireFeature(context, cachedNodeGridClass==null? (cachedNodeGridClass=loadClass("layout.force.NodeGridFeature")):cachedNodeGridClass);
  }
  
  static Class loadClass(final String name){
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  /**
   * Cached class of the node grid feature.
   */
  static Class cachedNodeGridClass = null;
}
