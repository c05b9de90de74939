/*
 * Base of the accessors that map objects of a laid-out graph through the run's GraphState.
 */
package layout.force;

public abstract class AbstractGraphAccessor {
	protected GraphState graphState;
}
