/*
 * Draws a scrolling sine wave along the bottom edge as two white layers moving at different
 * speeds. onSizeChanged samples one full sine period across the width and allocates the arrays, so
 * it must run before the first draw. Each onDraw rotates that table by each layer's offset, paints
 * one vertical line per pixel column and advances the offsets. It then requests the next frame
 * while animation is enabled.
 */
package com.melsarix.social.ui.view.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import com.melsarix.social.util.DisplayUtils;

/**
 * 动态波浪View
 */
public class DynamicWaveView extends View {
    private boolean animationEnabled = true;

    private int width;
    private int height;
    private float[] waveSamples;
    private float[] fillWaveY, strokeWaveY;
    private int fillShift, strokeShift;
    private int fillSpeed, strokeSpeed;

    private Paint fillPaint, strokePaint;
    private DrawFilter drawFilter;

    public DynamicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Per-frame offset steps: 3 dp for the fill layer and 1 dp for the stroke layer, in
        // pixels.
        fillSpeed = DisplayUtils.dp2px(context, 3);
        strokeSpeed = DisplayUtils.dp2px(context, 1);
        fillPaint = new Paint();
        strokePaint = new Paint();
        fillPaint.setAntiAlias(true);
        strokePaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(20);
        fillPaint.setColor(Color.WHITE);
        strokePaint.setColor(Color.WHITE);
        fillPaint.setAlpha(255);
        strokePaint.setAlpha(255);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(drawFilter);
        updateWaveBuffers();
        for (int i = 0; i < width; i++) {
            // Each column runs from 15 px above the wave sample down to the bottom edge.
            canvas.drawLine(i, height - fillWaveY[i] - 15, i, height, fillPaint);
            canvas.drawLine(i, height - strokeWaveY[i] - 15, i, height, strokePaint);
        }
        fillShift += fillSpeed;
        strokeShift += strokeSpeed;
        // Offsets wrap to 0 so they stay usable as start indices into the sample table.
        if (fillShift >= width) {
            fillShift = 0;
        }
        if (strokeShift > width) {
            strokeShift = 0;
        }
        if (animationEnabled) {
            // Each draw schedules the next; once disabled the loop stops, and re-enabling alone
            // does not restart it.
            postInvalidate();
        }
    }

    private void updateWaveBuffers() {
        // Rotates left by the offset: with width 100 and offset 30, samples 30–99 fill positions
        // 0–69 and samples 0–29 fill 70–99.
        int end = waveSamples.length - fillShift;
        System.arraycopy(waveSamples, fillShift, fillWaveY, 0, end);
        System.arraycopy(waveSamples, 0, fillWaveY, end, fillShift);
        end = waveSamples.length - strokeShift;
        System.arraycopy(waveSamples, strokeShift, strokeWaveY, 0, end);
        System.arraycopy(waveSamples, 0, strokeWaveY, end, strokeShift);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Offsets beyond the new width are reset so the copies stay inside the resized arrays.
        if (fillShift > width) {
            fillShift = 0;
        }
        if (strokeShift > width) {
            strokeShift = 0;
        }
        waveSamples = new float[width];
        fillWaveY = new float[width];
        strokeWaveY = new float[width];
        // Angle step per pixel; with width 400, column 100 gets 12 × sin(π/2) = 12 px, the peak.
        float wavelength = (float) ((2 * Math.PI) / width);
        for (int i = 0; i < width; i++) {
            waveSamples[i] = (float) (12 * Math.sin(i * wavelength) + 0);
        }
    }

    public void setEnabledAnimation(boolean enabled) {
        animationEnabled = enabled;
    }

}
