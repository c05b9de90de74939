/*
 * A factory a component keeps for making its instances; callers only store it.
 */
package editor.model;

public interface InstanceFactory {
}
