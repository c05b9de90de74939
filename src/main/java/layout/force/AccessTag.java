/*
 * Token that only code of this package can create; constructors that take one stay closed to
 * outside callers.
 */
package layout.force;

final class AccessTag {
	AccessTag() {
	}
}
