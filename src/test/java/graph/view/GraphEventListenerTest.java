/*
 * Checks that the listener from GraphPanel.getGraphListener calls graphChanged, counted here
 * through an override, only for events of type 3 whose graph matches the panel's own.
 */
package graph.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import editor.model.GraphEvent;
import editor.model.GraphListener;

class GraphEventListenerTest {
    private int changes;

    @Test
    void thePanelHearsOnlyEventsOfType3AboutItsGraph() {
        GraphPanel panel = new GraphPanel("graph") {
            void graphChanged() {
                changes++;
            }
        };
        GraphListener listener = panel.getGraphListener();

        // new String makes a distinct object equal to "graph", so the graph is matched by equals
        // and not by identity.
        listener.onGraphEvent(new GraphEvent(new String("graph"), 3));
        assertEquals(1, changes);
        listener.onGraphEvent(new GraphEvent("graph", 2));
        listener.onGraphEvent(new GraphEvent("other graph", 3));
        assertEquals(1, changes);
    }
}
