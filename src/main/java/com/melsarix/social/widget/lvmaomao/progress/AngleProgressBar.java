package com.melsarix.social.widget.lvmaomao.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

/**
 * Progress bar whose fill ends in a slanted edge instead of a round one; the progress is a
 * percentage.
 */
public class AngleProgressBar extends SimpleProgressBar {

    private final Path fillPath = new Path();

    public AngleProgressBar(Context context) {
        super(context);
    }

    public AngleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AngleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(double progress) {
        setPercent(progress);
    }

    @Override
    protected void drawFill(Canvas canvas, float fillWidth, float radius) {
        float height = getHeight();
        // The top edge runs one bar height further than the bottom edge, which gives the slant.
        float top = Math.min(fillWidth + height / 2f, getWidth());
        float bottom = Math.max(fillWidth - height / 2f, 0);
        fillPath.reset();
        fillPath.moveTo(radius, 0);
        fillPath.lineTo(Math.max(top, radius), 0);
        fillPath.lineTo(Math.max(bottom, radius), height);
        fillPath.lineTo(radius, height);
        fillPath.addCircle(radius, radius, radius, Path.Direction.CW);
        canvas.drawPath(fillPath, fillPaint);
    }
}
