/*
 * The owner of a WeightProvider, which the provider only keeps.
 */
package layout.force;

interface NodeWeighting {
}
