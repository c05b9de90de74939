/*
 * What a node of ForceLayoutUpdater's auxiliary graph stands for: a movable node (kind 0) or a
 * lane, through its border node (kind 1).
 */
package layout.force;

final class ClusterRef {
	private final MutableNode node;
	private final byte kind;

	ClusterRef(final ForceLayoutUpdater updater, final MutableNode node, final byte kind) {
		this.node = node;
		this.kind = kind;
	}

	boolean isLane() {
		return kind == 1;
	}

	boolean isMarked() {
		return isLane();
	}

	MutableNode getNode() {
		return node;
	}
}
