/*
 * Records which layout states bound one node: a pair of x states, a pair of y states, or both
 * pairs at once when built from a cell group. The group constructor reads the x and y state arrays
 * from the LayoutModel, so those arrays must be set first. That constructor also registers the
 * node as a start node at each lower state and as an end node at each upper state. The type
 * constant tells callers which of the three forms they hold.
 */
package layout.force;

import java.util.Iterator;

import graph.model.partition.CellGroup;
import graph.model.partition.PartitionCell;

final class PathSegment {
	public static final byte TYPE_FIRST = 0;
	public static final byte TYPE_SECOND = 1;
	public static final byte TYPE_THIRD = 2;
	/**
	 * One of TYPE_FIRST, TYPE_SECOND or TYPE_THIRD, fixed by the constructor used; the first two
	 * forms leave the other axis null.
	 */
	private final byte type;
	private final LayoutNode node;
	private XState startX;
	private XState endX;
	private YState startY;
	private YState endY;
	

	private final LayoutModel layoutModel;
	
	
	/**
	 * Initialize to place the specified node.
	 */
	PathSegment (LayoutModel layoutModel, LayoutNode node, XState startX, XState endX) {
		// Unlike the group constructor, this form does not register the node with its states.
		this.layoutModel = layoutModel;
		this.startX = startX;
		this.endX = endX;
		this.node = node;
		startY = null;
		endY = null;
		type = TYPE_FIRST;
	}

	PathSegment (LayoutModel layoutModel, LayoutNode node, YState startY, YState endY) {
		this.layoutModel = layoutModel;
		this.endY = endY;
		this.startY = startY;
		this.node = node;
		endX = null;
		startX = null;
		type = TYPE_SECOND;
	}
	
	PathSegment (LayoutModel layoutModel, LayoutNode node, CellGroup group) {
		this.layoutModel = layoutModel;
		this.node = node;
		this.type = TYPE_THIRD;
		
		if (group != null) {
			// Min starts at the largest int and max at the smallest, so the first cell sets both
			// bounds.
			int minColumn = Integer.MAX_VALUE;
			int maxColumn = Integer.MIN_VALUE;
			int minRow = Integer.MAX_VALUE;
			int maxRow = Integer.MIN_VALUE;
			
			Iterator iter = group.getCells().iterator(); 
			while (iter.hasNext()) {
				PartitionCell cell = (PartitionCell) iter.next();
				int xIndex = cell.getColumn().getIndex();
				minColumn = Math.min(minColumn, xIndex);
				maxColumn = Math.max(maxColumn, xIndex);
				
				int yIndex = cell.getRow().getIndex();
				minRow = Math.min(minRow, yIndex);
				maxRow = Math.max(maxRow, yIndex);
			}
			
			// The end state is one past the last covered index: cells in columns 2 to 4 use x
			// states 2 and 5, so each state array has one more entry than there are columns.
			startX = LayoutModel.getXStates(layoutModel)[minColumn];
			endX = LayoutModel.getXStates(layoutModel)[maxColumn + 1];

			startY = LayoutModel.getYStates(layoutModel)[minRow];
			endY = LayoutModel.getYStates(layoutModel)[maxRow + 1];

			// A group without a fixed size raises the model's shared spacing to at least the node
			// radius, which widens every column and row in xSpacingAt and ySpacingAt.
			if (!group.isFixedSize()) {
				LayoutModel.setSpacing(layoutModel, Math.max(LayoutModel.getSpacing(layoutModel), node.getRadius()));
			}
		} else {
			// Without a group the segment spans all x and y states.
			startX = LayoutModel.getXStates(layoutModel)[0];
			// The last index reaches the outermost boundary state.
			endX = LayoutModel.getXStates(layoutModel)[LayoutModel.getXStates(layoutModel).length - 1];
			
			startY = LayoutModel.getYStates(layoutModel)[0];
			endY = LayoutModel.getYStates(layoutModel)[LayoutModel.getYStates(layoutModel).length - 1];
		}
		
		// Register the node at the bounding states of its segment.
		startX.addStartNode(node);
		endX.addEndNode(node);
		
		startY.addStartNode(node);
		endY.addEndNode(node);
	}

	
	
	public boolean isFirstType() {
		return type == TYPE_FIRST;
	}
	
	public boolean isSecondType() {
		return type == TYPE_SECOND;
	}

	
	public LayoutNode getNode() {
		return node;
	}
	
	public YState getEndY() {
		return endY;
	}
	
	public XState getStartX() {
		return startX;
	}
	
	public XState getEndX() {
		return endX;
	}

	public YState getStartY() {
		return startY;
	}
	/*
	 * The bounding states under the names the forces and the updater use.
	 */
	XState getLeftColumn() { return startX; }
	XState getRightColumn() { return endX; }
	YState getTopRow() { return startY; }
	YState getBottomRow() { return endY; }
	Lane getLeftLane() { return startX; }
	Lane getRightLane() { return endX; }
	Lane getTopLane() { return startY; }
	Lane getBottomLane() { return endY; }
	XState getColumnSlot() { return startX; }
	YState getRowSlot() { return startY; }
}
