/*
 * Orders Integer indices ascending by the double stored at that index in the given array; equal
 * values, and NaN against anything, compare as 0.
 */
package lib.layout.router.orthogonal;

import java.util.Comparator;

class LocationComparator implements Comparator
{

  LocationComparator(LayoutContext context, double minMaxLocations[])
  {
    ctx = context;
    minMaxLocs = minMaxLocations;
  }

  public int compare(Object first, Object second)
  {
    int rep1 = ((Integer)first).intValue();
    int rep2 = ((Integer)second).intValue();
    double loc1 = minMaxLocs[rep1];
    double loc2 = minMaxLocs[rep2];
    if (loc1 < loc2)
      return -1;
    if (loc1 > loc2)
      return 1;
    return 0;
  }

  private final double minMaxLocs[];
  private final LayoutContext ctx;
}
