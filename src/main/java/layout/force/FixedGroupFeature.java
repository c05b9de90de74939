/*
 * On configure, requires a grouping feature class loaded by name, then adds a group start handler
 * and a FixedGroupHandler. The FixedGroupHandler serves as update handler and, wrapped in a
 * GroupingAdapter, as position handler.
 */
package layout.force;

/**
 * Performs necessary preprocessing and postprocessing of 
 * nodes used to mark fixed groups.
 */
public class FixedGroupFeature extends LayoutFeature {
  
  /**
   * Cached class of the feature that this feature requires.
   */
  static Class cachedGroupClass = null;

  public void configure(final FeatureContext context) {
    super.configure(context);
    
    // The class lookup runs once, and the result is cached in a static field shared by all
    // instances.
    requireFeature(context, cachedGroupClass==null? (cachedGroupClass = loadClass("layout.force.GroupingFeature")):cachedGroupClass);
    
    context.addStartHandler(new GroupInitializer());
    
    final FixedGroupHandler handler = new FixedGroupHandler(context);
    context.addUpdateHandler(handler);
    context.addPositionHandler(new GroupingAdapter(this, handler));
  }
  
  static Class loadClass(final String name){
    try {
      return Class.forName(name);
    } catch(ClassNotFoundException ex) {
      // A missing class surfaces as NoClassDefFoundError, so configuration fails instead of
      // skipping the requirement.
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }
  
  /** Object that is used to mark fixed grouping nodes. */
  public static final Object FIXED_GROUP_KEY = "y.layout.organic.generic.FixedGroupingFeature.FIXED_GROUP_NODE_DP_KEY";
}
