/*
 * Style slot for the object that marks highlighted elements; StyleRegistry only stores it.
 */
package graph.view;

interface Highlighter {
}
