/*
 * A part of a force layout run that adds its forces and handlers to a FeatureContext. configure
 * records the feature in the context and calls the configureNodeGrid hook, so settings that need
 * the node grid can require it there; requireFeature configures another feature class once.
 */
package layout.force;

public abstract class LayoutFeature {
	public void configure(FeatureContext context) {
		context.addFeature(getClass());
		configureNodeGrid(context);
	}

	protected void configureNodeGrid(FeatureContext context) {
	}

	/**
	 * Creates the feature through its no-argument constructor and configures it, unless a feature
	 * of that class is already configured in the context.
	 */
	protected void requireFeature(FeatureContext context, Class featureClass) {
		if (context.hasFeature(featureClass)) return;
		try {
			((LayoutFeature) featureClass.getDeclaredConstructor().newInstance()).configure(context);
		} catch (ReflectiveOperationException ex) {
			throw new IllegalArgumentException("Cannot create feature " + featureClass.getName(), ex);
		}
	}
}
