/*
 * The repulsion of GenericLayouterSettings, which casts its repulsion slider's force to this class
 * for the mode accessors; it pushes like SimpleRepulsionForce.
 */
package layout.force;

class RepulsionForce2 extends SimpleRepulsionForce {
}
