/*
 * A group of nodes, taken from the given collection when the group is made. Its iterator walks
 * the nodes but refuses to remove any.
 */
package graph.view;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

class NodeGroup implements Iterable {
    private final List nodes;

    NodeGroup(final Collection nodes) {
        this.nodes = new ArrayList(nodes);
    }

    public Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    static Collection getNodes(final NodeGroup group) {
        return group.nodes;
    }
}
