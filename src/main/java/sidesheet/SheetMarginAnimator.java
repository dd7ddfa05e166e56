/*
 * On every animation frame, passes the animated fraction, the start margin and 0 to
 * AnimationMath.lerp. It then writes the result into the layout params through the setMarginValue
 * of the sheet's o field.
 */
package sidesheet;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.sidesheet.SideSheetBehavior;

import u5.AnimationMath;

public final class SheetMarginAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final SideSheetBehavior sheet;
    public final ViewGroup.MarginLayoutParams params;
    public final int startMargin;
    public final View view;

    public SheetMarginAnimator(SideSheetBehavior sideSheetBehavior, ViewGroup.MarginLayoutParams marginLayoutParams, int i, View view) {
        this.sheet = sideSheetBehavior;
        this.params = marginLayoutParams;
        this.startMargin = i;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.sheet.o.setMarginValue(this.params, AnimationMath.lerp(valueAnimator.getAnimatedFraction(), this.startMargin, 0));
        // Changing the params object in place does not lay the view out again, so each frame
        // requests a layout for the new margin to take effect.
        this.view.requestLayout();
    }
}
