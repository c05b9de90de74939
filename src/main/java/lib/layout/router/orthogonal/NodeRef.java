/*
 * Immutable holder pairing a Node with an integer start and span, read back through static
 * accessors that take the reference as argument.
 */
package lib.layout.router.orthogonal;


class NodeRef {

    private final Node node;
    private final int span;
    private final int start;

    private NodeRef(Node node, int start, int span) {
        this.node = node;
        this.start = start;
        this.span = span;
    }

    NodeRef(Node node, int start, int span, AccessTag tag) {
        this(node, start, span);
    }
    static Node getNode(NodeRef ref) {
        return ref.node;
    }
    static int getSpan(NodeRef ref) {
        return ref.span;
    }
    static int getStart(NodeRef ref) {
        return ref.start;
    }
}
