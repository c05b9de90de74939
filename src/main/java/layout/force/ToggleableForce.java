/*
 * Base force carrying an enabled flag, which stays true unless changed through the constructor or
 * the toggles.
 */
package layout.force;

public abstract class ToggleableForce implements Force {
  protected boolean enabled = true;

  protected ToggleableForce() {
  }

  protected ToggleableForce(boolean enabled) {
    this.enabled = enabled;
  }

  void enable() {
    enabled = true;
  }

  void disable() {
    enabled = false;
  }

  boolean isEnabled() {
    return enabled;
  }

  boolean isDisabled() {
    return !enabled;
  }
}
