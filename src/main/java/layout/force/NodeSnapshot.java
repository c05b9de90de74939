/*
 * What a snapshot source hands out for a node of the root graph; GraphAccessor only passes it on.
 */
package layout.force;

public interface NodeSnapshot {
}
