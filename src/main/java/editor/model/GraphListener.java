/*
 * Is told of the events of a graph model.
 */
package editor.model;

public interface GraphListener {
    void onGraphEvent(GraphEvent event);
}
