/*
 * A radio button that tints its button either from a tint given in XML attributes or from colors
 * derived from the current theme. The constructor reads both settings. onAttachedToWindow applies
 * the theme colors only when no tint is already set. The theme-derived tint list is built once and
 * then cached.
 */
package app.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.activity.x_2;
import androidx.appcompat.widget.t_2;

import app.theme.ThemeOverlays;

import com.smart.cross6.R;

import compat.ButtonTintHelper;

import packages.HtmlFormatter;

import res.ColorResources;

import styling.StyledAttributes;

public final class MaterialRadioButton extends t_2 {
    /**
     * Order matters here: a ColorStateList uses the first state set that matches, and the colors
     * built below follow these four entries index by index.
     */
    public static final int[][] ENABLED_CHECKED_STATES = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    /**
     * Cached theme-derived tint, null until first requested.
     */
    public ColorStateList tintList;
    public boolean useMaterialThemeColors;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        // The context is wrapped with a theme overlay before reaching the superclass, so
        // getContext() below returns the wrapped context rather than the one passed in.
        super(ThemeOverlays.wrapWithThemeOverlay(context, attrs, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton), attrs);
        Context context2 = getContext();
        TypedArray attributes = StyledAttributes.obtain(context2, attrs, x_2.T, R.attr.radioButtonStyle, R.style.Widget_MaterialComponents_CompoundButton_RadioButton);
        // Index 0 is applied as the button tint only if the attribute was set; index 1 defaults to
        // false.
        if (attributes.hasValue(0)) {
            ButtonTintHelper.setButtonTintList(this, ColorResources.getColorStateList(context2, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        // The TypedArray must be recycled once reading is done and not used afterwards.
        attributes.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, whether from XML or set in code, takes priority over the theme colors.
        if (useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only once; the theme colors are resolved at that moment and reused on every later
        // call.
        if (tintList == null) {
            int colorControlActivated = HtmlFormatter.resolveColor(this, R.attr.colorControlActivated);
            int colorOnSurface = HtmlFormatter.resolveColor(this, R.attr.colorOnSurface);
            int colorSurface = HtmlFormatter.resolveColor(this, R.attr.colorSurface);
            // One color per entry of ENABLED_CHECKED_STATES, blended over the surface color
            int[] colors = {
                    HtmlFormatter.blendColors(1f, colorSurface, colorControlActivated),
                    HtmlFormatter.blendColors(0.54f, colorSurface, colorOnSurface),
                    HtmlFormatter.blendColors(0.38f, colorSurface, colorOnSurface),
                    HtmlFormatter.blendColors(0.38f, colorSurface, colorOnSurface)
            };
            // In state order, enabled-checked uses the activated color with factor 1,
            // enabled-unchecked uses the on-surface color with factor 0.54, and both disabled
            // states use the on-surface color with factor 0.38.
            tintList = new ColorStateList(ENABLED_CHECKED_STATES, colors);
        }
        return tintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint by setting null, rather than restoring a tint read from
        // XML.
        ButtonTintHelper.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
