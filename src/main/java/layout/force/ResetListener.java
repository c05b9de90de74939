/*
 * Step listener that applies the layout options pending on its LayoutContext on the next update
 * and then drops them. Later updates do nothing until new options are stored.
 */
package layout.force;

class ResetListener implements LayoutListener {
	private final LayoutContext layoutContext;

	ResetListener (LayoutContext layoutContext) {
		this.layoutContext = layoutContext;
	}
	
	/** 
	 * Applies the pending layout options once and clears them.
	 *
	 * @param context Force context.
	 * @param snapshots Source for graph and node snapshots
	 */
	public void update (ForceContext context, NodeContext snapshots) {
		if (layoutContext.getLayoutOptions() != null){
			layoutContext.getLayoutOptions().apply();			
			// Clearing the field makes the next update skip, so each set of options is applied
			// once.
			this.layoutContext.layoutOptions = null;
 		}
	}
}
