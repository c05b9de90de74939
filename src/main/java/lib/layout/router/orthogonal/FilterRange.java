/*
 * Filter that accepts no rank at all.
 */
package lib.layout.router.orthogonal;

class FilterRange extends Filter
{

  protected boolean accepts(long rank)
  {
    return false;
  }
}
