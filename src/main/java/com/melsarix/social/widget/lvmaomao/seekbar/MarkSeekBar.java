package com.melsarix.social.widget.lvmaomao.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * Seek bar that draws a tick mark on the track at every step while its mark bar is enabled, and
 * reports changes with itself as the source.
 */
public class MarkSeekBar extends SeekBar {

    public interface OnSeekBarChangeListener {
        void onProgressChanged(MarkSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(MarkSeekBar seekBar);

        void onStopTrackingTouch(MarkSeekBar seekBar);
    }

    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean markbarEnabled = true;

    public MarkSeekBar(Context context) {
        this(context, null);
    }

    public MarkSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        markPaint.setColor(0xFFCCCCCC);
    }

    public void setIsMarkbarEnabled(boolean enabled) {
        markbarEnabled = enabled;
        invalidate();
    }

    public void setOnSeekBarChangeListener(final OnSeekBarChangeListener listener) {
        super.setOnSeekBarChangeListener(listener == null ? null : new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                listener.onProgressChanged(MarkSeekBar.this, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                listener.onStartTrackingTouch(MarkSeekBar.this);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                listener.onStopTrackingTouch(MarkSeekBar.this);
            }
        });
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        if (markbarEnabled && getMax() > 0) {
            float left = getPaddingLeft();
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float centerY = getHeight() / 2f;
            float radius = 2 * getResources().getDisplayMetrics().density;
            for (int i = 0; i <= getMax(); i++) {
                canvas.drawCircle(left + width * i / getMax(), centerY, radius, markPaint);
            }
        }
        super.onDraw(canvas);
    }
}
