/*
 * Iterates a NodeGroup's nodes by wrapping the iterator of NodeGroup.getNodes, which is taken once
 * at construction, and passes hasNext and next through.
 */
package graph.view;

import java.util.Iterator;

// Iterator over the group's nodes that does not support removal
class ReadOnlyIterator implements Iterator {

    private final Iterator parentsShell;
    
    private final NodeGroup owner;

    ReadOnlyIterator(final NodeGroup owner) {
        this.owner = owner;
        this.parentsShell = NodeGroup.getNodes(this.owner).iterator();
    }

    public boolean hasNext() {
        return parentsShell.hasNext();
    }

    public Object next() {
        return parentsShell.next();
    }

    /**
     * Always throws, so the group's node collection can never be changed through this iterator.
     */
    public void remove() {
        throw new UnsupportedOperationException();
    }
}
