/*
 * A column or row of a partition grid seen along its own axis: where it starts, how large it is
 * and how large it must be at least.
 */
package layout.force;

interface Slot {
	double getPosition();

	double getSize();

	double getMinSize();
}
