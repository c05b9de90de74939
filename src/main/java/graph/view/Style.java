/*
 * A named configuration: one object per component slot, keyed by the slot's interface. It holds
 * no logic; StyleRegistry fills and reads the fields.
 */
package graph.view;

final class Style {
    final String name;

    ShapeProvider shapeProvider;
    EdgePainter edgePainter;
    ArrowPainter arrowPainter;
    LabelPainter labelPainter;
    PortPainter portPainter;
    PathCalculator pathCalculator;
    SelectionPainter selectionPainter;
    GridPainter gridPainter;
    HitTester hitTester;
    SizeCalculator sizeCalculator;
    BendHandler bendHandler;
    PortLocator portLocator;
    NodeLocator nodeLocator;
    StyleListener styleListener;
    TooltipProvider tooltipProvider;
    Highlighter highlighter;

    Style(String name) {
        this.name = name;
    }
}
