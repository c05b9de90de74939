/*
 * Returns x squared for positive input and treats zero or negative x as saturated, returning 0.
 */
package layout.force;

/* package */
class QuadraticFunction implements ScalarFunction{
  public double value(final double x) {
    if(isSaturated(x)) {
      return 0;
    } else {
      return x*x;
    }
  }

  public boolean isSaturated(final double x) {
    return x<=0;
  }

  public String getName() {
    return "Quad";
  }
}
