/*
 * A test on the state of a run, such as the stop test of ConvergenceCriteria.
 */
package layout.force;

interface NodePredicate {
	boolean accepts(ForceContext context);
}
