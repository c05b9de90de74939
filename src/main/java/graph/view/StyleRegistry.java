/*
 * Keeps named Style objects, each a fixed set of component slots filled from a map keyed by
 * interface class. register copies the map's values into a new Style and checks the two mandatory
 * slots before storing it. lookup reads one slot by exact class, and applyConfig attaches a stored
 * Style to a GraphElement, then notifies and refreshes it. The default Style built in the
 * constructor is held apart from the named map and is reached only through getDefaultConfig, while
 * configNames is a live, read-only view of the map's keys.
 */
package graph.view;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** This class manages a list of configurations which can be applied to a
 * {@link GraphElement}. Each configuration is registered under a name and
 * holds one implementation object per base type. There is always a
 * "DEFAULT" configuration that holds the mandatory objects.
 */
public final class StyleRegistry {
    /** The default configuration. */
    private final Style defaultConfig;

    /** The map of name-configurations pairs of all configurations registered
     * to this registry. It never holds {@code null} values. */
    Map configs;

    /**
     * Wraps configs.keySet() once, so it reflects later register and unregister calls without
     * being rebuilt and rejects changes made through it.
     */
    Set configNames;
    
    /** Creates an empty StyleRegistry with just the default configuration. */
    private StyleRegistry() {
        // Only the two mandatory slots are set here; no other slot of the default Style is
        // assigned.
        defaultConfig = new Style("DEFAULT");
        // fill mandatory objects before they are accessed.
        defaultConfig.bendHandler = new DefaultBendHandler();
        defaultConfig.pathCalculator = new DefaultPathCalculator();
        // configs must exist before the next line wraps its key set into configNames.
        configs= new HashMap();
        configNames = Collections.unmodifiableSet(configs.keySet());
    }

    /** Creates a new map of base type-implementation pairs which can be used
     * in configurations. It holds default implementations of the mandatory
     * types.
     */
    public Map createTypeMap() {        
        Map result;
        
        // Each call builds a fresh map with new handler instances, so a caller can add its own
        // entries and pass it to register without affecting other maps.
        result = new HashMap();
        
        result.put(BendHandler.class, new DefaultBendHandler());
        result.put(PathCalculator.class, new DefaultPathCalculator());

        return result;
    }

    /** Registers a configuration built from a map of base types to
     * implementation objects under the given name. Existing configurations
     * are overwritten. The map must hold a {@link PathCalculator} and a
     * {@link BendHandler}.
     */
    public void register(String configName, Map config) {
        Style newConfig;
        
        // Init the look-up table
        newConfig = new Style(configName);
        // Each slot is read by its exact interface class key; keys not listed here are ignored,
        // missing ones leave the slot null, and a value of the wrong type throws
        // ClassCastException before anything is stored. The values are taken at this point, so
        // later changes to the map do not alter a registered configuration.
        newConfig.shapeProvider = (ShapeProvider)config.get(ShapeProvider.class);
        newConfig.edgePainter = (EdgePainter)config.get(EdgePainter.class);
        newConfig.arrowPainter = (ArrowPainter)config.get(ArrowPainter.class);
        newConfig.labelPainter = (LabelPainter)config.get(LabelPainter.class);
        newConfig.portPainter = (PortPainter)config.get(PortPainter.class);
        newConfig.pathCalculator = (PathCalculator)config.get(PathCalculator.class);
        newConfig.selectionPainter = (SelectionPainter)config.get(SelectionPainter.class);
        newConfig.gridPainter = (GridPainter)config.get(GridPainter.class);
        newConfig.hitTester = (HitTester)config.get(HitTester.class);
        newConfig.sizeCalculator = (SizeCalculator)config.get(SizeCalculator.class);
        newConfig.bendHandler = (BendHandler)config.get(BendHandler.class);
        newConfig.portLocator = (PortLocator)config.get(PortLocator.class);
        newConfig.nodeLocator = (NodeLocator)config.get(NodeLocator.class);
        newConfig.styleListener = (StyleListener)config.get(StyleListener.class);
        newConfig.tooltipProvider = (TooltipProvider)config.get(TooltipProvider.class);
        newConfig.highlighter = (Highlighter)config.get(Highlighter.class);

        // Validation runs after the Style is built but before put, so a rejected map leaves any
        // existing configuration of that name in place.
        if (null == newConfig.pathCalculator) {
            throw new IllegalArgumentException("Need PathCalculator instance!");
        }
        if (null == newConfig.bendHandler) {
            throw new IllegalArgumentException("Need BendHandler instance!");
        }
        
        // put replaces any configuration already stored under this name.
        configs.put(configName, newConfig);
    }

    /** Looks up a configuration instance for the specified type in the
     * configuration associated with configName.
     *
     * @param configName name for the configuration;
     * @param type type of the configuration instance to look up.
     * @return found instance of {@code type} in the configuration associated
     *  with {@code configName}, {@code null} if there is no such instance.
     */
    public Object lookup(String configName, Class type) {
        Style config;

        // An unregistered name returns null rather than throwing, unlike applyConfig.
        config = (Style)configs.get(configName);
        if (null == config) {
            return null;
        } else {

            // Types are compared by identity, so an implementation class such as
            // DefaultBendHandler.class matches no slot and yields null, as does any type not
            // listed.
            if (type == ShapeProvider.class) {
                return config.shapeProvider;
            }
            if (type == EdgePainter.class) {
                return config.edgePainter;
            }
            if (type == ArrowPainter.class) {
                return config.arrowPainter;
            }
            if (type == LabelPainter.class) {
                return config.labelPainter;
            }
            if (type == PortPainter.class) {
                return config.portPainter;
            }
            if (type == PathCalculator.class) {
                return config.pathCalculator;
            }
            if (type == SelectionPainter.class) {
                return config.selectionPainter;
            }
            if (type == GridPainter.class) {
                return config.gridPainter;
            }
            if (type == HitTester.class) {
                return config.hitTester;
            }
            if (type == SizeCalculator.class) {
                return config.sizeCalculator;
            }
            if (type == BendHandler.class) {
                return config.bendHandler;
            }
            if (type == PortLocator.class) {
                return config.portLocator;
            }
            if (type == NodeLocator.class) {
                return config.nodeLocator;
            }
            if (type == StyleListener.class) {
                return config.styleListener;
            }
            if (type == TooltipProvider.class) {
                return config.tooltipProvider;
            }
            if (type == Highlighter.class) {
                return config.highlighter;
            }

            return null;
        }
    }
    
    /**
     * The default Style is not in configs, so lookup and getConfigNames never see it; a
     * configuration registered as "DEFAULT" would be a separate Style.
     */
    Style getDefaultConfig() {
        return defaultConfig;
    }

    /** Applies a configuration from the registry to a node. If the node does
     * not use it yet, the configuration's listener is notified and the node
     * is refreshed.
     *
     * @param node node to setup a valid configuration;
     * @param configName name of a configuration registered with this registry.
     * @throws IllegalArgumentException if no configuration has that name.
     */
    public void applyConfig(GraphElement node, String configName) {
        Style config;
        
        config = (Style)configs.get(configName);
        if (config == null) {
            // The exception carries no message, so the name must have been registered beforehand.
            throw new IllegalArgumentException();
        }
        // Styles are compared by identity, so reapplying the same Style does nothing and the
        // listener and refresh run only on an actual change.
        if (GraphElement.getStyle(node) != config) {
            GraphElement.setStyle(node, config);
            // The listener of the newly set Style is notified before node.refresh() runs.
            if (GraphElement.getStyle(node).styleListener != null) {
                GraphElement.getStyle(node).styleListener.styleApplied(node);
            }
            node.refresh();
        }
    }

    /** Returns a view of the registered configuration names. Any changes made in
     * this registry are directly mirrored to the returned set. The
     * view returned is unmodifiable.
     */
    public Set getConfigNames() {
        return configNames;
    }

    public void unregister(String configName) {
        // Removing an unknown name does nothing, and a removed name disappears from the
        // configNames view at once.
        configs.remove(configName);
    }

    // Lets other classes create a registry despite the private constructor.
    StyleRegistry(RegistryToken token) {
        // The token argument is not read; it only selects this constructor.
        this();
    }
}
