/*
 * Like Swing's cell renderers, returns a component configured to show the given node and value;
 * the selected flag says whether the node is to be shown highlighted.
 */
package graph.view;

import java.awt.Component;

public interface NodeCellRenderer {
    Component getNodeCellRendererComponent(ActionContext context,
                                           NodeView node,
                                           Object value,
                                           boolean selected);
}
