/*
 * The result of a layout run that a ResultHandler receives.
 */
package layout.force;

interface LayoutResult {
}
