package com.melsarix.social.widget.lvmaomao.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Horizontal progress bar with round ends: a grey track filled from the left up to the progress,
 * given as a percentage and kept within 0 to 100.
 */
public class SimpleProgressBar extends View {

    protected final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF rect = new RectF();
    protected float progress;

    public SimpleProgressBar(Context context) {
        this(context, null);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(0xFFEEEEEE);
        fillPaint.setColor(0xFFFF6A3C);
    }

    public void setProgress(int progress) {
        setPercent(progress);
    }

    protected void setPercent(double percent) {
        progress = (float) Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        if (progress > 0) {
            drawFill(canvas, getWidth() * progress / 100f, radius);
        }
    }

    protected void drawFill(Canvas canvas, float fillWidth, float radius) {
        rect.set(0, 0, fillWidth, getHeight());
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
    }
}
