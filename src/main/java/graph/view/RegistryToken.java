/*
 * Selects StyleRegistry's package-private constructor; it carries nothing.
 */
package graph.view;

final class RegistryToken {
}
