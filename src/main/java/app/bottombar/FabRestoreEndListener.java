/*
 * Animator listener bound to one bottom app bar. When the animation ends, it resets the bar's n0_3
 * field to null. Its start callback only touches the bar reference.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public final class FabRestoreEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bottomAppBar;

  public FabRestoreEndListener(BottomAppBar bar) {
    bottomAppBar = bar;
  }

  @Override
  public void onAnimationStart(Animator animator) {
    bottomAppBar.getClass();
  }

  @Override
  public void onAnimationEnd(Animator animator) {
    bottomAppBar.getClass();
    bottomAppBar.getClass();
    // Android calls onAnimationEnd after a cancel as well, so n0_3 is cleared on both paths.
    bottomAppBar.n0_3 = null;
  }
}
