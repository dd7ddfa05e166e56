/*
 * Draws a two-colour pie for a percentage. setCompletedPercentage stores the value and requests a
 * redraw. onDraw then paints a green slice starting at twelve o'clock and a red slice for the
 * remainder, both in a fixed square from 100 to 600 pixels.
 */
package com.smart.cross6.bible_rsv.completed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RevisedStandardCustomPieChartView extends View {
    public Paint paint;
    public float completedPercentage;

    public RevisedStandardCustomPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Percent to degrees: 25 becomes 90, so the green slice runs from -90 to 0 and the red one
        // starts at 0 and sweeps 270.
        float completedDegrees = (completedPercentage / 100) * 360;

        // Draw completed part
        paint.setColor(android.graphics.Color.GREEN);
        canvas.drawArc(100, 100, 600, 600, -90, completedDegrees, true, paint);

        // Draw remaining part
        paint.setColor(android.graphics.Color.RED);
        canvas.drawArc(100, 100, 600, 600, -90 + completedDegrees, (100 - completedPercentage) / 100 * 360, true, paint);
    }

    public void setCompletedPercentage(float percentage) {
        completedPercentage = percentage;
        invalidate(); // Redraw the chart
    }
}
