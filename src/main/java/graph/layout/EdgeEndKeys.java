/*
 * Data provider keys for what an edge needs at its source end and at its target end.
 */
package graph.layout;

public final class EdgeEndKeys {
	public static final Object SOURCE_END= "EdgeEndKeys.SOURCE_END";
	public static final Object TARGET_END= "EdgeEndKeys.TARGET_END";

	private EdgeEndKeys() {
	}
}
