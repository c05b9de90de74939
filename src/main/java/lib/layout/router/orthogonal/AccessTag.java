/*
 * Marker argument of the package constructors that take a tag; it carries nothing.
 */
package lib.layout.router.orthogonal;

final class AccessTag {
}
