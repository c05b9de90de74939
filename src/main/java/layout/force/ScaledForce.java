/*
 * Computes the BaseForce result and multiplies it by a scale only for selected nodes. The default
 * scale of 1 leaves every result unchanged.
 */
package layout.force;

public class ScaledForce extends BaseForce
{
	private double scale= 1.0;
	
	public double getScale() {
		return scale;
	}
	
	public void setScale(final double scale) {
		this.scale= scale;
	}
	
	public Point3d apply(final LayoutNode node, final ForceContext state, final Point3d result)
	{
		super.apply(node, state, result);
		if (node.isSelected()) result.scale(scale);
		return result;
	}
}
