/*
 * Routes toggle callbacks to the owner: true calls enable on it, and false passes it to the static
 * disable method.
 */
package app.ads;

public final class ToggleHandler implements ToggleCallback {
  public final ToggleOwner target;

  public ToggleHandler(ToggleOwner target) {
    this.target = target;
  }

  @Override
  public final void onToggled(boolean toggled) {
    if (toggled) {
      target.enable();
    } else {
      ToggleOwner.disable(target);
    }
  }
}
