/*
 * Holds the shared state of the partition layout and exposes it through static accessors. That
 * state is the x and y state arrays, the columns and rows between them, a map from LayoutNode to
 * PathSegment, the partition grid and one spacing value. The helper objects built here
 * (ForceLayoutUpdater, BoundsFitter, PlaneRepulsion, DistanceForce, LaneForce) receive this
 * instance and reach its fields through those accessors. The arrays and the map are filled only
 * through the setters, so spacing, stateOf and the stability checks need them to be set first.
 */
package layout.force;

import java.util.HashMap;

import graph.layout.grid.ColumnDescriptor;
import graph.layout.grid.CellGrid;
import graph.layout.grid.RowDescriptor;

final class LayoutModel {
	
	private CellGrid partitionGrid;
    private HashMap nodeMap;
	private final BoundsFitter boundsFitter;
	/**
	 * Field initialisers run before the constructor body, so updateHandler and laneForce receive a
	 * model whose other helpers are still null.
	 */
	private final ForceLayoutUpdater updateHandler = new ForceLayoutUpdater(this);
	private final PlaneRepulsion planeRepulsion;
	private final DistanceForce distanceForce;
	private final LaneForce laneForce = new LaneForce(this);
	private XState xStates[];
	private YState yStates[];
    private double spacing;
	private ColumnDescriptor xEdges[];
	private RowDescriptor yEdges[];
	
	/**
	 * Out-of-range positions give null, which the spacing methods turn into 0.0.
	 */
	private ColumnDescriptor xEdgeAt(int pos) {
		if(pos >= 0 && pos < xEdges.length) {
			return xEdges[pos];
		}
		else {
			return null;
		}
	}
	private RowDescriptor yEdgeAt(int pos) {
    	if(pos >= 0 && pos < yEdges.length) {
    		return yEdges[pos];
    	}
    	else {
    		return null;
    	}
    }
	/**
	 * Horizontal selects the row spacing, otherwise the column spacing.
	 */
	private double spacingOf(int segmentIndex, boolean horizontal) {
		if(horizontal) {
			return ySpacingAt(segmentIndex);
		}
		else {
			return xSpacingAt(segmentIndex);
		}
	}
	private double xSpacingAt(int segmentIndex) {
		ColumnDescriptor edge = xEdgeAt(segmentIndex);
		if (edge == null) return 0.0;
    	// The result is the larger of the minimum size and insets plus twice the spacing. For
    	// example, insets 4 and 6 with spacing 10 give 30, which beats a minimum of 25.
    	return Math.max(edge.getMinimumSize(), edge.getLeadingInset() + edge.getTrailingInset() + (2.0 * spacing));
    }
    private double ySpacingAt(int segmentIndex) {
		RowDescriptor edge = yEdgeAt(segmentIndex);
		if (edge == null) return 0.0;
    	return Math.max(edge.getMinimumSize(), edge.getLeadingInset() + edge.getTrailingInset() + (2.0 * spacing));
    }
    
    /**
     * Returns null for a node that is not in the map.
     */
    PathSegment stateOf(LayoutNode node) {
    	return (PathSegment) nodeMap.get(node);
    }

    /**
     * Determine if state objects are aligned and spaced properly.
     * Verify that they are in order.
     */
    private boolean isXStable () {
        XState prev = xStates[0];
        if (!prev.isPlaced()) {
            // definitely not stable
            return false;
        }

        for (int i = 1; i < xStates.length; ++i) {
            XState xs = xStates[i];
            // Edge i−1 lies between states i−1 and i. For example, prev at 0 with trailing extent
            // 5, xs with leading extent 7 and a column minimum of 20 require xs to be at 20 or
            // more.
            double spacing = Math.max(
            xs.getLeadingExtent() + prev.getTrailingExtent(),
            	xEdges[i - 1].getMinimumSize());

            // The check also requires the positions to be strictly increasing, so the states stay
            // in order.
            if (!xs.isPlaced() || xs.getPosition() < prev.getPosition() + spacing) {
            	return false;
            }
            prev = xs;
        }
        return true;
    }

    private boolean isYStable() {
    	YState prev = yStates[0];
    	if (!prev.isPlaced()) {
    		return false;
    	}
    	for (int i = 1; i<  yStates.length; ++i) {
    		YState ys = yStates[i];
    		// Same rule as for x: each pair of adjacent y states must be separated by the larger
    		// of their summed extents and the row minimum.
    		double spacing = Math.max(
    				ys.getLeadingExtent() + prev.getTrailingExtent(),
    				yEdges[i - 1].getMinimumSize());

    		if (!ys.isPlaced() || ys.getPosition() < prev.getPosition() + spacing) {
    			return false;
    		}
    		prev = ys;
    	}
        return true;
    }
    
    public LayoutModel() {
    	this.distanceForce = new DistanceForce(this); 
    	this.boundsFitter = new BoundsFitter(this);
    	planeRepulsion = new PlaneRepulsion(this);
    }
    
    /**
     * getStartHandler and getBoundsListener return the same BoundsFitter.
     */
    public LayoutListener getUpdateHandler() {
		return updateHandler;
	}
    
    public LayoutListener getStartHandler() {
		return boundsFitter;
	}

	public ForceListener getBoundsListener() {
		return boundsFitter;
	}

	public Force getHorizontalForce() {
		return distanceForce;
	}
	
	public PlaneRepulsion getStepper() {
		return planeRepulsion;
	}
	
	public LaneForce getReset() {
		return laneForce;
	}

	

    
	static YState[] getYStates(LayoutModel model) 
	{
	    return model.yStates;
	}

	
	static XState[] getXStates(LayoutModel model) 
	{
	    return model.xStates;
	}

	
	static double ySpacingOf(LayoutModel model, int segmentIndex) 
	{
	    return model.ySpacingAt(segmentIndex);
	}

	
	static double spacingOf(LayoutModel model, int segmentIndex, boolean horizontal) 
	{
	    return model.spacingOf(segmentIndex, horizontal);
	}

	static CellGrid getPartitionGrid(LayoutModel model) 
	{
	    return model.partitionGrid;
	}

	
	static boolean isXStable(LayoutModel model) 
	{
	    return model.isXStable();
	}

	static boolean isYStable(LayoutModel model) 
    {
        return model.isYStable();
    }
    
	static ColumnDescriptor[] getXEdges(LayoutModel model) 
    {
        return model.xEdges;
    }
    
    static RowDescriptor[] getYEdges(LayoutModel model) 
    {
        return model.yEdges;
    }

    
    /**
     * Each setter returns the value it stored.
     */
    static ColumnDescriptor[] setXEdges(LayoutModel model, ColumnDescriptor[] newXEdges) 
    {
        return model.xEdges = newXEdges;
    }

    static RowDescriptor[] setYEdges(LayoutModel model, RowDescriptor[] newYEdges) 
    {
        return model.yEdges = newYEdges;
    }

    
    static XState[] setXStates(LayoutModel model, XState[] newXStates) 
    {
        return model.xStates = newXStates;
    }

    static YState[] setYStates(LayoutModel model, YState[] newYStates) 
    {
        return model.yStates = newYStates;
    }

    static CellGrid setPartitionGrid(LayoutModel model, CellGrid newPartitionGrid) 
    {
        return model.partitionGrid = newPartitionGrid;
    }
    
    static HashMap setNodeMap(LayoutModel model, HashMap newNodeMap)
    {
        return model.nodeMap = newNodeMap;
    }

    
    static ColumnDescriptor getXEdgeAt(LayoutModel model, int pos) 
    {
        return model.xEdgeAt(pos);
    }
    
    static HashMap getNodeMap(LayoutModel model) 
    {
        return model.nodeMap;
    }

    
    static RowDescriptor getYEdgeAt(LayoutModel model, int pos) 
    {
        return model.yEdgeAt(pos);
    }

    static double setSpacing(LayoutModel model, double newSpacing) 
    {
        return model.spacing = newSpacing;
    }

    static double xSpacingOf(LayoutModel model, int segmentIndex) 
    {
        return model.xSpacingAt(segmentIndex);
    }
    
    static double getSpacing(LayoutModel model)
    {
        return model.spacing;
    }
    
    
    /*
     * The names the helpers use: instance forms of the accessors above for BoundsFitter, the
     * segment lookup under three names, and the static accessors under the forces' names. The
     * static getColumns and getRows give the planes, the instance forms the descriptors.
     */
    CellGrid getPartitionGrid() { return partitionGrid; }
    CellGrid setPartitionGrid(CellGrid v) { return partitionGrid = v; }
    ColumnDescriptor[] getColumns() { return xEdges; }
    ColumnDescriptor[] setColumns(ColumnDescriptor[] v) { return xEdges = v; }
    RowDescriptor[] getRows() { return yEdges; }
    RowDescriptor[] setRows(RowDescriptor[] v) { return yEdges = v; }
    XState[] getXStates() { return xStates; }
    XState[] setXStates(XState[] v) { return xStates = v; }
    YState[] getYStates() { return yStates; }
    YState[] setYStates(YState[] v) { return yStates = v; }
    HashMap getNodeMap() { return nodeMap; }
    HashMap setNodeMap(HashMap v) { return nodeMap = v; }
    ColumnDescriptor getColumn(int i) { return xEdgeAt(i); }
    RowDescriptor getRow(int i) { return yEdgeAt(i); }
    double setSpacing(double d) { return spacing = d; }
    PathSegment getCell(LayoutNode node) { return stateOf(node); }
    PathSegment getNodeContext(LayoutNode node) { return stateOf(node); }
    PathSegment getLaneCell(LayoutNode node) { return stateOf(node); }
    public Force getVerticalForce() { return distanceForce; }
    public Force getCellForce() { return planeRepulsion; }
    public Force getLaneForce() { return laneForce; }
    static XState[] getColumns(LayoutModel model) { return model.xStates; }
    static YState[] getRows(LayoutModel model) { return model.yStates; }
    static XState[] getColumnSlots(LayoutModel model) { return model.xStates; }
    static YState[] getRowSlots(LayoutModel model) { return model.yStates; }
    static double getColumnGap(LayoutModel model, int i) { return model.xSpacingAt(i); }
    static double getRowGap(LayoutModel model, int i) { return model.ySpacingAt(i); }
    static double getColumnDistance(LayoutModel model, int i) { return model.xSpacingAt(i); }
    static double getRowDistance(LayoutModel model, int i) { return model.ySpacingAt(i); }
    static double getPreferredDistance(LayoutModel model, int i, boolean horizontal) { return model.spacingOf(i, horizontal); }
    static CellGrid getLanes(LayoutModel model) { return model.partitionGrid; }
    static boolean isXFixed(LayoutModel model) { return model.isXStable(); }
    static boolean isYFixed(LayoutModel model) { return model.isYStable(); }
}
