/*
 * Immutable holder that keeps a GraphEditor and a Port exactly as passed, with no null checks, and
 * returns them through getters.
 */
package graph.view;

/** Pairs a graph editor with a port. */

final class NodeBinding {
    private final GraphEditor node;
    private final Port port;

    public NodeBinding(final GraphEditor node, 
                       final Port port) {
        this.node = node;
        this.port = port;
    }

    public GraphEditor getNode() {
        return node;
    }

    public Port getPort() {
        return port;
    }
}
