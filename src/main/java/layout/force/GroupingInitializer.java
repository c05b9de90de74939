/*
 * Something that (re)reads the fixed grouping from the node states of a run.
 */
package layout.force;

interface GroupingInitializer {
	void initialize(NodeContext nodes);
}
