/*
 * A port of a node, as NodeBinding pairs it with a GraphEditor; nothing reads it yet.
 */
package graph.view;

interface Port {
}
