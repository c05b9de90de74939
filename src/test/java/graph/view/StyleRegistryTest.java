/*
 * Checks StyleRegistry, which keeps maps from type to instance under names. createTypeMap returns
 * a map already holding a PathCalculator and a BendHandler, and register stores a map under a name
 * after checking for both. lookup reads one instance by name and class key, and applyConfig hands
 * an element to the map's StyleListener and then refreshes it. Each test gets a fresh registry and
 * an element that records its refresh calls.
 */
package graph.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class StyleRegistryTest {
    private final StyleRegistry registry = new StyleRegistry(new RegistryToken());
    private final List<String> calls = new ArrayList<>();
    private final GraphElement element = new GraphElement(null) {
        public void refresh() {
            calls.add("refresh");
        }
    };

    @Test
    void aRegisteredStyleIsLookedUpAndAppliedOncePerChange() {
        Map types = registry.createTypeMap();
        // Records whether the listener was handed this very element.
        StyleListener listener = e -> calls.add("applied to " + (e == element));
        types.put(StyleListener.class, listener);
        registry.register("boxes", types);
        registry.register("plain", registry.createTypeMap());
        Set names = registry.getConfigNames();
        assertEquals(Set.of("boxes", "plain"), names);
        assertSame(listener, registry.lookup("boxes", StyleListener.class));
        assertSame(types.get(BendHandler.class), registry.lookup("boxes", BendHandler.class));
        // Lookup goes by the exact class key, so DefaultBendHandler finds nothing even though a
        // BendHandler is stored; an unknown name gives null too.
        assertNull(registry.lookup("boxes", DefaultBendHandler.class));
        assertNull(registry.lookup("none", BendHandler.class));

        registry.applyConfig(element, "boxes");
        // Applying the same name a second time runs neither the listener nor refresh again.
        registry.applyConfig(element, "boxes");
        assertEquals(List.of("applied to true", "refresh"), calls);
        // Switching to plain refreshes again, but this listener is stored only under boxes, so it
        // is not called.
        registry.applyConfig(element, "plain");
        assertEquals(List.of("applied to true", "refresh", "refresh"), calls);

        registry.unregister("boxes");
        // Unregistering an unknown name does nothing. The names set is a live read-only view, so
        // it drops boxes without being fetched again.
        registry.unregister("none");
        assertEquals(Set.of("plain"), names);
        assertThrows(UnsupportedOperationException.class, () -> names.remove("plain"));
    }

    @Test
    void registerNeedsAPathCalculatorThenABendHandlerAndKeepsTheOldStyleWhenRefused() {
        Map types = registry.createTypeMap();
        registry.register("boxes", types);
        Map none = new HashMap();
        Map noBendHandler = registry.createTypeMap();
        noBendHandler.remove(BendHandler.class);

        // The empty map fails the PathCalculator check, and the map lacking only a BendHandler
        // fails the second check, as their messages show.
        Exception noPath = assertThrows(IllegalArgumentException.class, () -> registry.register("boxes", none));
        Exception noBend = assertThrows(IllegalArgumentException.class,
                                        () -> registry.register("boxes", noBendHandler));
        assertEquals("Need PathCalculator instance!", noPath.getMessage());
        assertEquals("Need BendHandler instance!", noBend.getMessage());
        // The refused registrations leave the earlier boxes map in place.
        assertSame(types.get(PathCalculator.class), registry.lookup("boxes", PathCalculator.class));
    }

    @Test
    void applyConfigRefusesAnUnknownName() {
        assertThrows(IllegalArgumentException.class, () -> registry.applyConfig(element, "none"));
        // The refused name leaves the element without a style and without any refresh.
        assertNull(GraphElement.getStyle(element));
        assertTrue(calls.isEmpty());
    }
}
