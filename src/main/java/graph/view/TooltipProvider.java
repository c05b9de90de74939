/*
 * Style slot for the object that gives tooltips; StyleRegistry only stores it.
 */
package graph.view;

interface TooltipProvider {
}
