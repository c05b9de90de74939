/*
 * A handler the driver calls with the run context and the node states: as start handler once
 * before the iterations, as pre-update, update or position handler every iteration, and as
 * cleanup handler once at the end.
 */
package layout.force;

public interface LayoutListener {
	void update(ForceContext context, NodeContext nodes);
}
