/*
 * What a snapshot source hands out for an edge of the root graph; GraphAccessor only passes it on.
 */
package layout.force;

public interface EdgeSnapshot {
}
