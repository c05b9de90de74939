/*
 * Shrinks a layout toward the centre of an ellipse so that the corners of its nodes' bounding
 * boxes fall inside it. initialize hides every node whose weight is exactly 1.0, pullTowardCenter
 * asks overlapFraction for each corner of each remaining node and keeps the smallest factor, then
 * scales all remaining node centres toward the ellipse centre by that factor before the hidden
 * nodes are shown again unchanged. Node sizes are never scaled, only positions.
 */
package layout.force;

import graph.base.GraphNode;
import graph.base.NodeCursor;
import graph.base.NodeList;
import graph.layout.LayoutGraph;
import graph.util.GraphHider;

/**
 * Pulls nodes towards the center of an ellipse if corners of their bounding boxes
 * lie outside of that ellipse.
 */
public class OverlapRemover
        implements LayoutListener {
    /**
     * Ellipse centre and radii fixed at construction and used by every call.
     */
    private double centerX;
    private double centerY;
    private double radiusX;
    private double radiusY;

    /**
     * Creates a new instance of OverlapRemover.
     */
    public OverlapRemover(double centerX, double centerY, double radiusX, double radiusY) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
    }

    /**
     * Hides the nodes with weight 1.0, scales the positions of the remaining nodes
     * towards the center of the ellipse and shows the hidden nodes again.
     */
    public void update(ForceContext context, NodeContext state) {
        // While hidden, nodes are absent from theGraph.nodes(), which is how pullTowardCenter
        // skips them.
        LayoutGraph theGraph = state.getGraph();
        GraphHider hider = new GraphHider(theGraph);
        NodeList nodesToHide = new NodeList();

        for (NodeCursor nodeIt = theGraph.nodes(); nodeIt.ok(); nodeIt.next()) {
            GraphNode n = nodeIt.node();

            // collect the nodes with weight 1.0
            if (state.getMutableNode(n).getWeight() == 1.0) {
                nodesToHide.add(n);
            }
        }
        // Hiding before the pull means weight-1.0 nodes neither limit the scale factor nor get
        // moved.
        hider.hide(nodesToHide);

        pullTowardCenter(context, state);

        // show the hidden nodes again
        hider.unhideAll();
    }

    private void pullTowardCenter(ForceContext context, NodeContext state) {
        // Starts at 1, meaning no scaling, and only ever decreases through Math.min.
        double scaleFactor = 1;
        LayoutGraph theGraph = state.getGraph();
        for (NodeCursor it = theGraph.nodes(); it.ok(); it.next()) {
            LayoutNode node = state.getLayoutNode(it.node());
            // Half the width and height, so the signed offsets below reach the four corners of the
            // box around the node centre.
            double halfWidth = node.getWidth() * 0.5;
            double nodeX = node.getX();
            double halfHeight = node.getHeight() * 0.5;
            double nodeY = node.getY();
            // Each of the four corners is tested, and the box as a whole is bounded by its worst
            // corner.
            double overlapFactor = overlapFraction(centerX, centerY, radiusX, radiusY, nodeX, nodeY, halfWidth, halfHeight);
            scaleFactor = Math.min(scaleFactor, overlapFactor);
            overlapFactor = overlapFraction(centerX, centerY, radiusX, radiusY, nodeX, nodeY, -halfWidth, halfHeight);
            scaleFactor = Math.min(scaleFactor, overlapFactor);
            overlapFactor = overlapFraction(centerX, centerY, radiusX, radiusY, nodeX, nodeY, halfWidth, -halfHeight);
            scaleFactor = Math.min(scaleFactor, overlapFactor);
            overlapFactor = overlapFraction(centerX, centerY, radiusX, radiusY, nodeX, nodeY, -halfWidth, -halfHeight);
            scaleFactor = Math.min(scaleFactor, overlapFactor);
            // 0 is the lowest any factor can go, so the remaining nodes need not be examined.
            if (scaleFactor == 0.0) {
               break;
             }
        }
        // The same factor is applied to every visible node, so relative positions keep their
        // shape.
        if (scaleFactor < 1.0) {
            //scale is necessary
            for (NodeCursor it = theGraph.nodes(); it.ok(); it.next()) {
                MutableNode layoutNode = state.getMutableNode(it.node());
                double nx = layoutNode.getX();
                double ny = layoutNode.getY();
                // Each centre moves along its line to the ellipse centre; with factor 0.75 a node
                // 12 above the centre ends 9 above it.
                nx = centerX + (nx - centerX) * scaleFactor;
                ny = centerY + (ny - centerY) * scaleFactor;
                layoutNode.setX(nx);
                layoutNode.setY(ny);
            }
        }
    }

    /**
     * Calculates the fraction a node is outside the ellipse.
     * Intersects the bounding-box, translated by the given offset parameters,
     * with the interior of the ellipse to determine this value.
     * @param ellipseCenterX the center x-coordinate of the ellipse
     * @param ellipseCenterY the center y-coordinate of the ellipse
     * @param ellipseRadX the radius in x-direction of the ellipse
     * @param ellipseRadY the radius in y-direction of the ellipse
     * @param boxCenterX the x-coordinate of the bounding box
     * @param boxCenterY the y-coordinate of the bounding box
     * @param boxOffsetX the x-distance of a bounding box corner from the given center.
     * @param boxOffsetY the y-distance of a bounding box corner from the given center.
     */
    static double overlapFraction(double ellipseCenterX, double ellipseCenterY,
                                  double ellipseRadX, double ellipseRadY,
                                  double boxCenterX, double boxCenterY,
                                  double boxOffsetX, double boxOffsetY) {
        // calc the point P(px, py) of the bounding box
        double x = boxCenterX + boxOffsetX;
        double y = boxCenterY + boxOffsetY;
        // Dividing by the radii maps the ellipse onto the unit circle, so the inside test below is
        // a plain squared-distance check.
        double px = x - ellipseCenterX;
        px /= ellipseRadX;
        double py = y - ellipseCenterY;
        py /= ellipseRadY;
        // A corner already inside or on the ellipse needs no contraction, so it returns the
        // neutral factor 1.
        if (px * px + py * py <= 1) {
            // the point is inside of the ellipse
            return 1;
        } else {
            // translate the center of the bounding box
            // to the ellipse coordinate system
            double cx = boxCenterX - ellipseCenterX;
            // C, the box centre in the same unit-circle coordinates; its length is the distance
            // the scaling shrinks.
            cx /= ellipseRadX;
            double cy = boxCenterY - ellipseCenterY;
            cy /= ellipseRadY;

            // calc the length between the origin and the center of the bounding box
            double distToCenter = Math.sqrt(cx * cx + cy * cy);
            // offset of P from the center
            double l1 = px - cx;
            // l is the corner's offset from the box centre; cd works out to C and cs to P, giving
            // a line through P parallel to the direction from the origin to C.
            double l2 = py - cy;
            // cd equals the center of the bounding box
            double cd1 = px - l1;
            double cd2 = py - l2;
            // cs equals the point P
            double cs1 = l1 + cd1;
            double cs2 = l2 + cd2;
            // calculate the intersection points
            double p = cd1 * cd1 + cd2 * cd2;
            // q is the cross product P × C and d the discriminant |C|² − q² of the
            // line–unit-circle intersection; a negative d means the line misses the circle.
            double q = l1 * cs2 - cs1 * l2;
            double d = 1 * 1 * p - (q * q);
            // When the line misses, control falls through to return 0.
            if (d >= 0) {
                d = Math.sqrt(d);
                // calc the intersection of the line from (0|0) to the center
                // of the bounding box with the ellipse boundary
                double dx = (q * cd2 + cd1 * d) / p;
                // Only the root with the plus sign is taken as the intersection point.
                double dy = (-q * cd1 + cd2 * d) / p;
                // calc distance between the intersection point and P
                double lx = (dx - px) * (dx - px);
                double ly = (dy - py) * (dy - py);
                // Example: radii 10, box centre (0, 12), corner (0, 13): P = (0, 1.3), C = (0,
                // 1.2), q = 0, d = 1.44, intersection (0, 1), distance to P 0.3, result (1.2 −
                // 0.3) / 1.2 = 0.75; scaling the centre to 9 puts that corner at 10, on the
                // ellipse.
                double distToIntersection = Math.sqrt(lx + ly);
                // check whether this distance is smaller than the distance of the center
                if (distToIntersection < distToCenter) {
                    // and return its distance proportion
                    return (distToCenter - distToIntersection) / distToCenter;
                }
            }
        }
        // Any other outside corner yields 0, which drives the shared minimum in pullTowardCenter
        // to 0.
        return 0;
    }
}
