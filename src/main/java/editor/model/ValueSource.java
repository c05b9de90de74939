/*
 * Extracts from a model node the value a view shows for it.
 */
package editor.model;

public interface ValueSource {
    Object get(Object modelNode);
}
