/*
 * Renders completion as a pie chart. setCompletedPercentage saves the percentage and invalidates
 * the view, so onDraw runs again. onDraw draws a green wedge from the top, clockwise, and a red
 * wedge covering the remaining angle.
 */
package com.smart.cross6.completed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CustomPieChartView extends View {
    public Paint paint;
    public float completedPercentage;

    public CustomPieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For example, 40 percent gives 144 degrees; the red wedge then starts at 54 and sweeps
        // 216, closing the circle.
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
