/*
 * A one-argument function with a display name and a test for arguments at which it is saturated.
 */
package layout.force;

public interface ScalarFunction
{
	/**
	 * Returns the value of this function for the given argument.
	 */
	public double value(final double alpha);

	public String getName();

	/**
	 * Returns whether this function is saturated for the given argument.
	 */
	public boolean isSaturated(final double alpha);
}
