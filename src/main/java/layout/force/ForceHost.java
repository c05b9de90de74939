/*
 * Host of grid-bound event handlers: it hands them the node grid feature whose grid they update.
 */
package layout.force;

class ForceHost {
	private final NodeGridFeature feature;

	ForceHost(NodeGridFeature feature) {
		this.feature = feature;
	}

	static NodeGridFeature getFeature(ForceHost host) {
		return host.feature;
	}
}
