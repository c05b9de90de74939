/*
 * The one mutable 3-D vector of the package: node positions and velocities, the scratch vector a
 * force writes its result into, and the centre of a node context. reset and clear both set it to
 * zero; constrain lets this point, used as a centre, pull a displacement toward itself.
 */
package layout.force;

public class Point3d {
	private double x;
	private double y;
	private double z;

	public Point3d() {
	}

	public Point3d(double x, double y, double z) {
		set(x, y, z);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public void set(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
	}

	public void scale(double factor) {
		x *= factor;
		y *= factor;
		z *= factor;
	}

	/**
	 * Scales to length 1; the zero vector stays zero.
	 */
	public void normalize() {
		double length = Math.sqrt(x * x + y * y + z * z);
		if (length > 0) scale(1 / length);
	}

	public boolean isZero() {
		return x == 0 && y == 0 && z == 0;
	}

	public void reset() {
		set(0, 0, 0);
	}

	public void clear() {
		reset();
	}

	/**
	 * Adds to the displacement the unit vector from the position toward this point, so a slider
	 * around the caller sets how hard nodes are held together around the centre.
	 */
	public void constrain(Point3d position, Point3d displacement) {
		double dx = x - position.x;
		double dy = y - position.y;
		double dz = z - position.z;
		double length = Math.sqrt(dx * dx + dy * dy + dz * dz);
		if (length > 0) displacement.add(dx / length, dy / length, dz / length);
	}
}
