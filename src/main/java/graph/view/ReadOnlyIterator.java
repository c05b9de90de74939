/*
 * Iterates a NodeGroup's nodes by wrapping the iterator of NodeGroup.getNodes, which is taken once
 * at construction, and passes hasNext and next through.
 */
package graph.view;

import java.util.Iterator;

// Iterator over the group's nodes that does not support removal
class ReadOnlyIterator implements Iterator {

    private final Iterator nodeIterator;
    
    private final NodeGroup owner;

    ReadOnlyIterator(final NodeGroup owner) {
        this.owner = owner;
        this.nodeIterator = NodeGroup.getNodes(this.owner).iterator();
    }

    public boolean hasNext() {
        return nodeIterator.hasNext();
    }

    public Object next() {
        return nodeIterator.next();
    }

    /**
     * Always throws, so the group's node collection can never be changed through this iterator.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
