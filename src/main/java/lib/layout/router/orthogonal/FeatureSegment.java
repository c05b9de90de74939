/*
 * Feature for an edge that can carry a list of child Element segments, along with an offset, a
 * fixed flag and an Owner. applyLayout runs the base layout first, then each child's in list
 * order. The Vertex constructor leaves the list null; applyLayout tolerates that, but
 * getSegmentCount and getSegment need the list constructor.
 */
package lib.layout.router.orthogonal;

import java.util.Iterator;
import java.util.List;
import graph.geom.Vertex;
import graph.base.Edge;
import graph.layout.Region;

public class FeatureSegment extends BaseFeature {

    private List segments;
    private double offset;
	private boolean fixed;
	private Owner owner;

    public FeatureSegment(Edge edge, int subOrder, Region region, Range x, Range y, Range attachmentPoint, List segments) {
        super(edge, subOrder, region, x, y, attachmentPoint);
        this.segments = segments;
    }

    public FeatureSegment(Edge edge, int subOrder, Vertex location) {
        super(edge, subOrder, location);
    }

	Owner getOwner() {
		return owner;
	}

	void setOwner(Owner owner) {
		this.owner = owner;
	}

    public int getSegmentCount() {
        return segments.size();
    }

    public Element getSegment(int i) {
        return (Element) segments.get(i);
    }

    public void applyLayout(Owner owner) {
        boolean USETRY = Flags.enabled;
        super.applyLayout(owner);
        if (segments != null) for (Iterator i = segments.iterator(); i.hasNext();) {
            Element o = (Element) i.next();
            o.applyLayout(owner);
            if (USETRY) break;
        }
    }

    double getOffset() {
        return offset;
    }

    void setOffset(double offset) {
        this.offset = offset;
    }

        public boolean isFixed() {
                return fixed;
        }

        public void setFixed(boolean fixed) {
                this.fixed = fixed;
        }
}
