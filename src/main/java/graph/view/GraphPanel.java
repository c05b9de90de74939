/*
 * A panel that shows one graph. It hears the graph model through its GraphEventListener, which
 * calls graphChanged when an event concerns the panel's graph; the panel then repaints.
 */
package graph.view;

import javax.swing.JPanel;

class GraphPanel extends JPanel {
    private final Object graph;
    private final editor.model.GraphListener graphListener = new GraphEventListener(this);

    GraphPanel(final Object graph) {
        this.graph = graph;
    }

    /** Returns the listener to register with the graph model. */
    editor.model.GraphListener getGraphListener() {
        return graphListener;
    }

    void graphChanged() {
        repaint();
    }

    static Object getGraph(final GraphPanel panel) {
        return panel.graph;
    }
}
