/*
 * An event of a graph model: a type number and the subject it is about, both fixed at creation.
 */
package editor.model;

public final class GraphEvent {
    private final Object subject;
    private final int type;

    public GraphEvent(final Object subject, final int type) {
        this.subject = subject;
        this.type = type;
    }

    public Object getSubject() {
        return subject;
    }

    public int getType() {
        return type;
    }
}
