/*
 * Holds an immutable string and returns it unchanged from toString.
 */
package graph.view;

final class NameToken {
    final private String text;

    NameToken(String text) {
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
