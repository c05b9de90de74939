/*
 * Forwards graph events to its GraphPanel: only events whose type is 3 and whose subject equals
 * the panel's current graph trigger graphChanged.
 */
package graph.view;

/**
 * Listener that tells its panel when an event of type 3 concerns the
 * panel's graph.
 */
class GraphEventListener implements editor.model.GraphListener {
    private final GraphPanel owner;
    
    GraphEventListener(final GraphPanel owner) {
        this.owner = owner;
    }
    
    public void onGraphEvent(editor.model.GraphEvent event) {
        if (event.getType() == 3 
            && event.getSubject().equals(GraphPanel.getGraph(owner))) {
            owner.graphChanged();
        }
    }

}
