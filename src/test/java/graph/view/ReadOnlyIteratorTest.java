/*
 * Checks that a NodeGroup's iterator yields its nodes in list order and refuses remove with
 * UnsupportedOperationException, leaving NodeGroup.getNodes unchanged.
 */
package graph.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class ReadOnlyIteratorTest {
    @Test
    void aGroupsNodesAreWalkedButNotRemoved() {
        NodeGroup group = new NodeGroup(List.of("a", "b"));
        List<Object> walked = new ArrayList<>();
        for (Object node : group) {
            walked.add(node);
        }
        assertEquals(List.of("a", "b"), walked);

        Iterator iterator = group.iterator();
        // next is called first, so remove is refused for being unsupported rather than for lacking
        // a current element.
        iterator.next();
        assertThrows(UnsupportedOperationException.class, iterator::remove);
        assertEquals(List.of("a", "b"), new ArrayList<>(NodeGroup.getNodes(group)));
    }
}
