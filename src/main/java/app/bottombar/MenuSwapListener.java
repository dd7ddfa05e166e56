/*
 * Animator listener that acts only when a menu animation ends without being cancelled. In that
 * case it rebuilds the bar's menu from the nonzero id held in u0, if there is one. It then passes
 * the menu view, gravity and animate flag to the bar's E method.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class MenuSwapListener extends AnimatorListenerAdapter {

  /**
   * Set by onAnimationCancel. Android still calls onAnimationEnd after a cancel, so this flag is
   * the only thing that skips the swap then.
   */
  public boolean cancelled;
  public final int menuGravity;
  public final boolean animate;
  public final ActionMenuView menuView;
  public final BottomAppBar bottomAppBar;

  public MenuSwapListener(BottomAppBar bar, ActionMenuView menuView, int i, boolean z) {
    bottomAppBar = bar;
    this.menuView = menuView;
    menuGravity = i;
    animate = z;
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    if (!cancelled) {
      int previousMenu = bottomAppBar.u0;
      boolean hadMenu = previousMenu != 0;
      // u0 is zeroed before the menu is cleared and rebuilt through l, so a later end event cannot
      // rebuild it again. hadMenu tells E whether that rebuild happened.
      if (previousMenu != 0) {
        bottomAppBar.u0 = 0;
        bottomAppBar.getMenu().clear();
        bottomAppBar.l(previousMenu);
      }
      bottomAppBar.E(menuView, menuGravity, animate, hadMenu);
    }
  }
}
