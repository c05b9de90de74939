/*
 * Checks that GraphAccessor maps the elements of a ProxyGraph copy back to the original graph. It
 * also checks that the accessor hands out the node and edge states that a RunState keeps for those
 * copies. A second case builds a GraphState whose every method returns null and checks that each
 * lookup then yields null instead of failing.
 */
package layout.force;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import graph.base.Edge;
import graph.base.GraphNode;
import graph.layout.LayoutGraph;
import graph.layout.ProxyGraph;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

class GraphAccessorTest {
  @Test
  void mapsTheLaidOutCopiesToTheOriginalGraphAndTheirStates() {
    LayoutGraph graph = new LayoutGraph();
    GraphNode a = graph.createNode();
    Edge e = graph.createEdge(a, graph.createNode());
    // The ProxyGraph copy is what the RunState lays out, so the accessor has to map its copies
    // back to a and e.
    ProxyGraph copy = new ProxyGraph(graph);
    RunState state = new RunState(copy, 80);
    GraphAccessor accessor = new GraphAccessor(state);
    GraphNode aCopy = copy.getNodeArray()[0];
    Edge eCopy = copy.getEdgeArray()[0];

    assertSame(copy, accessor.getRootNode());
    assertSame(a, accessor.findNode(aCopy));
    assertSame(e, accessor.findEdge(eCopy));
    assertSame(state.getLayoutNode(aCopy), accessor.getNodeState(aCopy));
    // Edge states start at the preferred length given to the RunState, here 80.
    assertEquals(80, accessor.getEdgeState(eCopy).getLength(), 1e-9);
    assertSame(state.getNodeSnapshot(aCopy), accessor.getNodeSnapshot(state, aCopy));
    assertEquals(80, ((EdgeState) accessor.getEdgeSnapshot(state, eCopy)).getLength(), 1e-9);
    // A node from an unrelated graph has no state, so the lookup yields null instead of throwing.
    assertNull(accessor.getNodeState(new LayoutGraph().createNode()));
    // A null lookup key, by contrast, throws.
    assertThrows(NullPointerException.class, () -> accessor.findNode(null));
  }

  @Test
  void withoutANodeContextNothingIsFound() {
    // Each call on this proxy returns null, so the accessor sees no root graph and no node context
    // at all.
    GraphState none = (GraphState) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {GraphState.class}, (proxy, method, args) -> null);
    GraphAccessor accessor = new GraphAccessor(none);

    assertNull(accessor.getRootNode());
    assertNull(accessor.findNode(new Object()));
    // Even with a real RunState passed in, the snapshot lookup stays null once the GraphState
    // gives no context.
    assertNull(accessor.getNodeSnapshot(new RunState(new LayoutGraph(), 80), new Object()));
  }
}
