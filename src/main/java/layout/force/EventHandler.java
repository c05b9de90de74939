/*
 * Receives the ForceEvents of a run.
 */
package layout.force;

interface EventHandler {
	void onEvent(ForceEvent event);
}
