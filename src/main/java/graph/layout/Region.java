/*
 * Region a feature is placed in; features only keep it.
 */
package graph.layout;

public interface Region {
}
