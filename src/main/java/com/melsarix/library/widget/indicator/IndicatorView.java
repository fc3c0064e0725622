/*
 * One tab of a tab bar: a centered label (android:text) that the screen marks with setSelected.
 * The selected tab is drawn in the highlight color with a bar along its bottom edge; the others
 * in the normal color.
 */
package com.melsarix.library.widget.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class IndicatorView extends TextView {
    private static final int NORMAL_COLOR = 0xFF9B9B9B;
    private static final int SELECTED_COLOR = 0xFF43AC43;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        barHeight = 2 * context.getResources().getDisplayMetrics().density;
        barPaint.setColor(SELECTED_COLOR);
        setGravity(Gravity.CENTER);
        setTextColor(NORMAL_COLOR);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isSelected()) {
            canvas.drawRect(0, getHeight() - barHeight, getWidth(), getHeight(), barPaint);
        }
    }
}
