/*
 * Button callback that sets a floating action button's horizontal translation to what the bar's A
 * method returns for the stored offset. It then calls the button's m method with a nested callback
 * and true.
 */
package app.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FabTranslationCallback extends FloatingActionButton.a_2 {
  /**
   * Passed unchanged to A each time the callback runs.
   */
  public final int offset;
  public final BottomAppBar bottomAppBar;

  public FabTranslationCallback(BottomAppBar bar, int i) {
    bottomAppBar = bar;
    offset = i;
  }

  @Override
  public void a(FloatingActionButton fab) {
    fab.setTranslationX(bottomAppBar.A(offset));
    fab.m(new FloatingActionButton.a_2() {
      @Override
      public void b() {
        int unusedValue = BottomAppBar.x0;
        bottomAppBar.getClass();
      }
    }, true);
  }
}
