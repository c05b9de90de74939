/*
 * Schedule of a force run (cooling or step plan); callers only hand it on.
 */
package graph.util;

public interface Schedule {
}
