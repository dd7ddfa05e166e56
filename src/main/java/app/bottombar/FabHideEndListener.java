/*
 * Animator listener bound to one bottom app bar. When the animation ends, it resets the bar's m0
 * field to null. Its start callback does nothing beyond touching the bar reference.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabHideEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bottomAppBar;

  public FabHideEndListener(BottomAppBar bar) {
    bottomAppBar = bar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    bottomAppBar.getClass();
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    bottomAppBar.getClass();
    // Android also calls onAnimationEnd after a cancel, so m0 is cleared whether the animation
    // finished or was cancelled.
    bottomAppBar.m0 = null;
  }
}
