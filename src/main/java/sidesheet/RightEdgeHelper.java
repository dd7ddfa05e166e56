/*
 * Right-side counterpart of LeftEdgeHelper. Offsets are measured from the sheet's A value
 * downward, the hide test uses the view's left edge, and margins are written to rightMargin.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class RightEdgeHelper extends SheetEdgeHelper {

    public final SideSheetBehavior<? extends View> sheet;

    public RightEdgeHelper(SideSheetBehavior<? extends View> behavior) {
        this.sheet = behavior;
    }

    @Override
    public final float getFraction(int i) {
        // The fraction grows as the offset moves down from A toward the max offset. For example,
        // with A = 1080, z = 300 and C = 16, max = 764: 1080 gives 0, 764 gives 1, and 922 gives
        // 158 / 316 = 0.5.
        float parentWidth = this.sheet.A;
        return (parentWidth - i) / (parentWidth - getMaxOffset());
    }

    @Override
    public final int getMinOffset() {
        return this.sheet.A;
    }

    @Override
    public final int getMaxOffset() {
        // Clamped at 0, so a z + C larger than A cannot produce a negative offset.
        return Math.max(0, this.sheet.A - this.sheet.z - this.sheet.C);
    }

    // A fling counts only when it is mostly horizontal and fast enough.
    @Override
    public final boolean isFlingVelocity(float f, float f2) {
        if (Math.abs(f) > Math.abs(f2)) {
            if (Math.abs(f) > 500.0f) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean shouldHide(View view) {
        // Uses the midpoint of A and the max offset. With the example values, (1080 + 764) / 2 =
        // 922, so a view whose left edge is past 922 should hide.
        return view.getLeft() > (this.sheet.A + getMaxOffset()) / 2;
    }

    @Override
    public final int getDirection() {
        return 0;
    }

    @Override
    public final boolean isDirectionalVelocity(float f) {
        return f < 0.0f;
    }

    @Override
    public final boolean shouldSettle(View view, float f) {
        float right = view.getRight();
        // Projects the right edge by the velocity times y, and counts it when the result is more
        // than 0.5 from 0.
        float abs = Math.abs((f * this.sheet.y) + right);
        return abs > 0.5f;
    }

    @Override
    public final void clampMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        int i3 = this.sheet.A;
        // Sets the right margin to how far i lies below A: i = 1000 with A = 1080 gives 80. An i
        // above A changes nothing.
        if (i <= i3) {
            setMarginValue(marginLayoutParams, i3 - i);
        }
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.rightMargin;
    }

    @Override
    public final void setMarginValue(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.rightMargin = i;
    }

    @Override
    public final int getInnerOffset() {
        return this.sheet.A;
    }

    @Override
    public final int getOuterOffset() {
        return getMaxOffset();
    }

    @Override
    public final <V extends View> int getViewOuterEdge(V v) {
        return v.getLeft() - this.sheet.C;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getRight();
    }
}
