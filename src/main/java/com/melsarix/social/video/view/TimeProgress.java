package com.melsarix.social.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording time bar: the recorded length up to the last pause is filled, each pause gets a
 * separator and the shortest allowed length is marked. Positions are fractions of the longest
 * allowed length.
 */
public class TimeProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Long> pauses = new ArrayList<>();
    private long minDurationMs = 0;
    private long maxDurationMs = 0;

    public TimeProgress(Context context) {
        this(context, null);
    }

    public TimeProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDurationRange(long minMs, long maxMs) {
        this.minDurationMs = minMs;
        this.maxDurationMs = maxMs;
        invalidate();
    }

    /**
     * 在已录制时长处添加一个暂停点
     * @param durationMs 暂停时已录制的总时长
     */
    public void setPause(long durationMs) {
        pauses.add(durationMs);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maxDurationMs <= 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        long recorded = pauses.isEmpty() ? 0 : pauses.get(pauses.size() - 1);
        paint.setColor(Color.parseColor("#FFCC00"));
        canvas.drawRect(0, 0, width * Math.min(1f, (float) recorded / maxDurationMs), height, paint);
        paint.setColor(Color.WHITE);
        float minX = width * (float) minDurationMs / maxDurationMs;
        canvas.drawRect(minX, 0, minX + 2, height, paint);
        paint.setColor(Color.BLACK);
        for (long pause : pauses) {
            float x = width * Math.min(1f, (float) pause / maxDurationMs);
            canvas.drawRect(x - 2, 0, x, height, paint);
        }
    }
}
