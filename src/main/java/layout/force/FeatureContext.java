/*
 * Collects what the features of a run register: start, pre-update, update and position handlers,
 * the forces and the handlers of the ForceEvents raised as nodes move, each in registration order,
 * the feature classes already configured, and whether the driver's default update step stays on.
 */
package layout.force;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FeatureContext {
	private final List startHandlers = new ArrayList();
	private final List preUpdateHandlers = new ArrayList();
	private final List updateHandlers = new ArrayList();
	private final List positionHandlers = new ArrayList();
	private final List forces = new ArrayList();
	private final List eventHandlers = new ArrayList();
	private final Set features = new HashSet();
	private boolean defaultUpdating = true;

	public void addStartHandler(LayoutListener handler) {
		startHandlers.add(handler);
	}

	public void addPreUpdateHandler(LayoutListener handler) {
		preUpdateHandlers.add(handler);
	}

	public void addUpdateHandler(LayoutListener handler) {
		updateHandlers.add(handler);
	}

	public void addPositionHandler(LayoutListener handler) {
		positionHandlers.add(handler);
	}

	public void addForce(Force force) {
		forces.add(force);
	}

	void addEventHandler(EventHandler handler) {
		eventHandlers.add(handler);
	}

	public void setDefaultUpdating(boolean defaultUpdating) {
		this.defaultUpdating = defaultUpdating;
	}

	boolean isDefaultUpdating() {
		return defaultUpdating;
	}

	void addFeature(Class featureClass) {
		features.add(featureClass);
	}

	boolean hasFeature(Class featureClass) {
		return features.contains(featureClass);
	}

	List getStartHandlers() {
		return startHandlers;
	}

	List getPreUpdateHandlers() {
		return preUpdateHandlers;
	}

	List getUpdateHandlers() {
		return updateHandlers;
	}

	List getPositionHandlers() {
		return positionHandlers;
	}

	List getForces() {
		return forces;
	}

	List getEventHandlers() {
		return eventHandlers;
	}
}
