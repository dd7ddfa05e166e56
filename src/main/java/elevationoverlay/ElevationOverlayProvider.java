/*
 * Reads the elevation overlay theme attributes once, at construction, and tints surface-coloured
 * colors by elevation. applyOverlay leaves a color unchanged unless overlays are enabled and the
 * color, ignoring alpha, equals colorSurface. In that case it blends overlayColor over it at an
 * alpha that grows logarithmically with elevation. It then adds a faint accent tint when an accent
 * color is set, and restores the input alpha.
 */
package elevationoverlay;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;

import colors.ColorMath;

import com.smart.cross6.R;

import packages.HtmlFormatter;

import themes.ThemeAttrs;

/**
 * Computes the overlay that should be shown on top of surfaces to communicate their elevation.
 */
public final class ElevationOverlayProvider {

  /**
   * Alpha of the accent tint: 255 * 0.02 = 5.1, rounded to 5.
   */
  public static final int DEFAULT_OVERLAY_ALPHA = Math.round(255f * 0.02f);

  public final float displayDensity;

  public final boolean enabled;
  public final int overlayColor;
  public final int surfaceColor;
  public final int accentColor;

  public ElevationOverlayProvider(Context context) {
    // Missing attributes fall back to false and to color 0. An accent of 0 later turns the accent
    // step off.
    boolean enabled = ThemeAttrs.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int overlayColor = HtmlFormatter.resolveColor(context, R.attr.elevationOverlayColor, 0);
    int accentColor = HtmlFormatter.resolveColor(context, R.attr.elevationOverlayAccentColor, 0);
    int surfaceColor = HtmlFormatter.resolveColor(context, R.attr.colorSurface, 0);
    float displayDensity = context.getResources().getDisplayMetrics().density;
    this.enabled = enabled;
    this.overlayColor = overlayColor;
    this.accentColor = accentColor;
    this.surfaceColor = surfaceColor;
    this.displayDensity = displayDensity;
  }

  public int applyOverlay(@ColorInt int color, float elevation) {
    // Only surfaces whose opaque color equals colorSurface get an overlay.
    if (enabled && ColorMath.setAlpha(color, 255) == surfaceColor) {
      float overlayAlpha = 0;
      // A zero or negative density or elevation keeps the alpha at 0 and avoids dividing by zero.
      if (!(displayDensity <= 0) && !(elevation <= 0)) {
        // Example: elevation 8 at density 2 gives 4, and log1p(4) is about 1.609. Then 4.5 * 1.609
        // + 2 is about 9.24, so the alpha is about 0.092.
        float dpassist = elevation / displayDensity;
        float log1pm = (float) Math.log1p((double) dpassist);
        float alphax = 4.5f * log1pm + 2.0f;
        overlayAlpha = Math.min(alphax / 100.0f, 1.0f);
      }
      int originalAlpha = Color.alpha(color);
      // Blending works on the opaque color, with the input alpha saved first and restored on
      // return.
      color = HtmlFormatter.layer(overlayAlpha, ColorMath.setAlpha(color, 255), overlayColor);

      if (overlayAlpha > 0 && accentColor != 0) {
        color = ColorMath.composite(ColorMath.setAlpha(accentColor, DEFAULT_OVERLAY_ALPHA), color);
      }
      return ColorMath.setAlpha(color, originalAlpha);
    }
    return color;
  }
}
