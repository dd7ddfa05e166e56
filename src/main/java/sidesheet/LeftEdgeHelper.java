/*
 * Computes the edge-specific geometry of a SideSheetBehavior for a sheet on the left side: offset
 * limits, the fraction of the way between them, hide and settle tests, fling tests, and which
 * margin to edit. Each result is computed on demand from the sheet's current field values.
 */
package sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class LeftEdgeHelper extends SheetEdgeHelper {

    public final SideSheetBehavior<? extends View> sheet;

    public LeftEdgeHelper(SideSheetBehavior<? extends View> behavior) {
        this.sheet = behavior;
    }

    @Override
    public final float getFraction(int i) {
        float minOffset = getMinOffset();
        return (i - minOffset) / (getMaxOffset() - minOffset);
    }

    @Override
    public final int getMinOffset() {
        return -this.sheet.z - this.sheet.C;
    }

    @Override
    public final int getMaxOffset() {
        return Math.max(0, this.sheet.B + this.sheet.C);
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
        // Uses integer division of the span. With the example limits, (16 - (-316)) / 2 = 166, so
        // a view whose right edge is below 166 should hide.
        return view.getRight() < (getMaxOffset() - getMinOffset()) / 2;
    }

    @Override
    public final void clampMargin(ViewGroup.MarginLayoutParams marginLayoutParams, int i, int i2) {
        // Writes i2 as the left margin only while i is at most the sheet's A value; a larger i
        // leaves the margin unchanged.
        if (i <= this.sheet.A) {
            setMarginValue(marginLayoutParams, i2);
        }
    }

    @Override
    public final boolean shouldSettle(View view, float f) {
        float left = view.getLeft();
        // Projects the left edge by the velocity times y, and counts it when the result is more
        // than 0.5 from 0. For example, left = -30, f = 200 and y = 0.1 give |-30 + 20| = 10,
        // which is true.
        float abs = Math.abs((f * this.sheet.y) + left);
        return abs > 0.5f;
    }

    @Override
    public final int getDirection() {
        // 1 marks this left-edge helper; RightEdgeHelper returns 0.
        return 1;
    }

    @Override
    public final boolean isDirectionalVelocity(float f) {
        return f > 0.0f;
    }

    @Override
    public final int getStartMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final int getEndMargin(ViewGroup.MarginLayoutParams marginLayoutParams) {
        return marginLayoutParams.leftMargin;
    }

    @Override
    public final void setMarginValue(ViewGroup.MarginLayoutParams marginLayoutParams, int i) {
        marginLayoutParams.leftMargin = i;
    }

    @Override
    public final int getInnerOffset() {
        return this.sheet.C;
    }

    @Override
    public final int getOuterOffset() {
        return -this.sheet.z;
    }

    @Override
    public final <V extends View> int getViewOuterEdge(V v) {
        return v.getRight() + this.sheet.C;
    }

    @Override
    public final int getParentEdge(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }
}
