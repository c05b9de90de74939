/*
 * Mirrors each force event onto the grid provider of the owner's feature, copying the event node's
 * position first and then its width, height and depth.
 */
package layout.force;

class EventForwarder implements EventHandler
{
	private final ForceHost owner;

	EventForwarder(final ForceHost owner) {
		this.owner = owner;
	}

	public void onEvent(final ForceEvent event) {
		// The provider is fetched anew for each of the two calls rather than held.
		NodeGridFeature.getGridProvider(ForceHost.getFeature(owner)).setLocation(event.getLayoutNode().getNode(),
		                                                   event.getX(), event.getY(), event.getZ());
		NodeGridFeature.getGridProvider(ForceHost.getFeature(owner)).setSize(event.getLayoutNode().getNode(),
		                                                        event.getWidth(), event.getHeight(),
		                                                        event.getDepth());
	}
}
