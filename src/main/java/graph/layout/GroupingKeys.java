/*
 * Data provider keys for edge grouping and ports: the group object of an edge at its source or at
 * its target, and the port wanted at each end.
 */
package graph.layout;

public final class GroupingKeys {
	public static final Object SOURCE_GROUP= "GroupingKeys.SOURCE_GROUP";
	public static final Object TARGET_GROUP= "GroupingKeys.TARGET_GROUP";
	public static final Object SOURCE_PORT= "GroupingKeys.SOURCE_PORT";
	public static final Object TARGET_PORT= "GroupingKeys.TARGET_PORT";

	private GroupingKeys() {
	}
}
