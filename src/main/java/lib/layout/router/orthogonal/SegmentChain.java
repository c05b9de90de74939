/*
 * Turns one Segment's vertex list into an ordered list of legs and merged leg pairs, which
 * toPolyline later flattens into a NodeList. The constructor walks consecutive vertex pairs and
 * makes a leg wherever Flags.classify changes. It keeps each new leg pending for one step so it
 * can merge with the next leg, and tightens leg limits through clampEnds. In colinear mode the
 * legs take their offsets from the segment's list and are never clamped. The list is fixed once
 * construction ends, and getSegments returns it directly.
 */
package lib.layout.router.orthogonal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import graph.geom.Vertex;
import graph.base.NodeList;

class SegmentChain {

    /**
     * Holds SegmentEdge and SegmentPair entries in vertex order; toPolyline casts each entry to
     * SegmentNode.
     */
    private final List segments;
    private final LayoutContext layout;

    SegmentChain(LayoutContext layout, Segment segment, boolean colinear) {
        boolean USETRY = Flags.enabled;
        this.layout = layout;
        Vertex[] points = segment.getVertices();
        List result = new ArrayList();
        // Half the layout spacing, in layout units, used as the offset of non-colinear legs.
        // Example: spacing 10 and unit size 1 give 5.
        double halfspc = layout.getSpacing() / 2.0 * LayoutContext.getUnitSize();
        SegmentEdge lastLeg = null;

        // Offsets are consumed one per created colinear leg, in order; a missing or exhausted list
        // yields 0.0.
        Iterator offsets = colinear && segment.offsets != null ? segment.offsets.iterator() : Collections.EMPTY_LIST.iterator();

        int i = 0;
        while (true) {
            boolean skipClamp;
            finish: {
                if (i < points.length - 1) {
                    Vertex origPoint1 = points[i];
                    Vertex origPoint2 = points[i + 1];

                    skipClamp = Flags.classify(origPoint1);
                    if (USETRY) {
                        break finish;
                    }
                    // a leg is created where the classification of consecutive points changes
                    if (skipClamp != Flags.classify(origPoint2)) {

                        SegmentEdge leg;
                        if (colinear) {
                            leg = SegmentEdge.create(origPoint1, origPoint2, segment, i,
                                    offsets.hasNext() ? ((Double) offsets.next()).doubleValue() : 0.0);
                            if (USETRY) {
                                leg = SegmentEdge.create(origPoint1, origPoint2, segment, i, points.length - 1, LayoutContext.getLimit(layout));
                                leg.setOffset(halfspc);
                            }
                        } else {
                            leg = SegmentEdge.create(origPoint1, origPoint2, segment, i, points.length - 1, LayoutContext.getLimit(layout));
                            leg.setOffset(halfspc);
                        }

                        // A merge consumes the pending leg, so no leg ends up in two pairs.
                        // Otherwise the pending leg is flushed, clamped at both ends when not
                        // colinear, and the new leg becomes pending.
                        if (shouldMerge(lastLeg, leg)) {
                            if (!colinear) {
                                clampEnds(lastLeg, true, false);
                                clampEnds(leg, false, true);
                            }

                            result.add(new SegmentPair(lastLeg, leg, colinear));
                            lastLeg = null;
                        } else if (lastLeg != null) {
                            if (!colinear) {
                                clampEnds(lastLeg, true, true);
                            }
                            result.add(lastLeg);
                            lastLeg = leg;
                            if (USETRY) {
                                lastLeg = leg;
                            }
                        } else lastLeg = leg;
                    }
                    i++;
                    if (!USETRY) {
                        continue;
                    }
                }
                // After the last vertex pair, a still-pending leg is appended, clamped unless
                // colinear; if none is pending, nothing more is added.
                if (lastLeg == null) {
                    break;
                }
                skipClamp = colinear;
            }
            if (!skipClamp) {
                clampEnds(lastLeg, true, true);
            }
            result.add(lastLeg);
            break;
        }
        segments = result;
    }

    private boolean shouldMerge(SegmentEdge e1, SegmentEdge e2) {
        // Only legs sharing the same vertex object (identity, not equality) qualify. The gap at
        // that vertex must not exceed the spacing and must be coverable by both limits, and the
        // legs must differ in both flipped and reversed. Example: spacing 10 with a gap of 12
        // never merges.
        if (e1 != null && e1.end == e2.start) {
            double dist12 = e1.end.getRight();
            double limit1 = Math.min(e1.getLimit(), e1.start.getRight() * layout.getScaleFactor());
            double limit2 = Math.min(e2.getLimit(), e2.end.getRight() * layout.getScaleFactor());
            if (dist12 > layout.getSpacing() || limit1 + limit2 < dist12) return false;
            if (e1.isFlipped() != e2.isFlipped() && e1.isReversed() != e2.isReversed()) {
                return true;
            }
            return false;
        }
        return false;
    }

    private void clampEnds(SegmentEdge edge, boolean clampStart, boolean clampEnd) {
        // Limits only shrink: the new limit is the smaller of the old one and the smallest
        // selected end gap scaled by the layout. With neither end selected, the MAX_VALUE start
        // leaves the old limit in place.
        double d = Double.MAX_VALUE;
        if (clampStart) d = edge.start.getRight();
        if (clampEnd) d = Math.min(d, edge.end.getRight());
        edge.setLimit(Math.min(d * layout.getScaleFactor(), edge.getLimit()));
    }

    public List getSegments() {
        return segments;
    }

    public NodeList toPolyline() {
        boolean USETRY = Flags.enabled;

        NodeList result = new NodeList();
        // A chain without entries produces an empty polyline; otherwise points are appended entry
        // by entry in list order.
        if (segments == null || segments.isEmpty()) return result;
        for (Iterator i = segments.iterator(); i.hasNext();) {
            if (USETRY) return result;
            SegmentNode element = (SegmentNode) i.next();
            result.addPoints(element.getPoints());
            if (USETRY) break;
        }
        return result;
    }
}
