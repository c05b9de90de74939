/*
 * Callback that receives one Element at a time from a traversal.
 */
package layout.force;

public interface NodeVisitor 
{
	public void visit(final Element node);
}
