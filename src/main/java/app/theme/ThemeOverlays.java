package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.smart.cross6.R;

import l.c_2;

public final class ThemeOverlays {

  /**
   * Index order matters: entry 0 is read below as android:theme and entry 1 as app:theme.
   */
  public static final int[] THEME_ATTRS =
      new int[] {android.R.attr.theme, R.attr.theme};
  public static final int[] THEME_OVERLAY_ATTRS =
      new int[] {R.attr.materialThemeOverlay};


  /**
   * Wraps the given {@link Context} with the theme overlay set by {@code materialThemeOverlay} and
   * applies the {@code theme} attribute of the {@link AttributeSet} on top of it.
   *
   * @param context the {@link Context} to wrap.
   * @param attrs the {@link AttributeSet} to read the overlay and theme attributes from.
   * @param defStyleAttr the default style attribute for the {@link AttributeSet}.
   * @param defStyleRes the default style resource for the {@link AttributeSet}.
   * @return the wrapped {@link Context}, or the given one if there is no overlay or it is already
   *     applied.
   */
  @NonNull
  public static Context wrapWithThemeOverlay(
      @NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray a = context
            .obtainStyledAttributes(attrs, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
    // A resource id of 0 means no overlay was found in attrs, the default style or the theme.
    final int themeOverlay = a.getResourceId(0, 0);
    a.recycle();

    // If these attrs are already applied to the context, then do nothing.
    final boolean applyThemeOverlay =
        context instanceof c_2
                && ((c_2) context).a == themeOverlay
            ? false
            : themeOverlay != 0;
    // A context that is already a c_2 whose a equals this overlay is returned as is, so the same
    // overlay is never wrapped twice. An id of 0 also leaves the context unwrapped.
    if (applyThemeOverlay) {
      // Make a context with a theme overlay.
      c_2 overlayContext = new c_2(context, themeOverlay);

      // Apply the theme set in the attrs (android:theme, else app:theme) on top of the overlay.
      final TypedArray ta = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      int baseResId = ta.getResourceId(0, 0);
      int appTheme = ta.getResourceId(1, 0);
      ta.recycle();

      // android:theme wins, and app:theme is used only when android:theme is unset.
      if (baseResId == 0) {
        baseResId = appTheme;
      }

      if (baseResId != 0) {
        // Passing true for force lets this theme override values the overlay already set.
        overlayContext.getTheme().applyStyle(baseResId, true);
      }
      return overlayContext;
    }
    return context;
  }
}
