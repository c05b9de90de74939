/*
 * Style slot for the object that StyleRegistry.applyConfig tells when its Style has newly been
 * applied to an element, before the element is refreshed.
 */
package graph.view;

interface StyleListener {
    void styleApplied(GraphElement element);
}
