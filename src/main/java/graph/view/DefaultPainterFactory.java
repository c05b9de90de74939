/*
 * The factory NodeCellRendererPainter.DEFAULT_FACTORY holds; nothing asks it for instances yet.
 */
package graph.view;

final class DefaultPainterFactory implements editor.model.InstanceFactory {
}
