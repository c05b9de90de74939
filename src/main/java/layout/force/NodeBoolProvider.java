/*
 * Answers getBool for a key by looking up its ClusterRef in the node map passed at construction and
 * returning its marked flag.
 */
package layout.force;

/**
 * Provides the boolean flag of the node data stored in a node map.
 */
class NodeBoolProvider extends graph.util.DataProviderAdapter {
  private final graph.base.NodeMap networkNode2Data;
  private final ForceLayoutUpdater forceLayoutUpdater;

  NodeBoolProvider(final ForceLayoutUpdater forceLayoutUpdater,
                   final graph.base.NodeMap networkNode2Data) {
    this.forceLayoutUpdater = forceLayoutUpdater;
    this.networkNode2Data = networkNode2Data;
  }

  public boolean getBool(final Object dataHolder) {
    // The stored value must be a ClusterRef, otherwise the cast throws.
    return ((ClusterRef) networkNode2Data.get(dataHolder)).
        isMarked();
  }
}
