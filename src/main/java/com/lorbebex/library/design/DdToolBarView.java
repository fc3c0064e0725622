/*
 * A toolbar action icon: draws its inner drawable centered, and a small red dot at the top right
 * whose alpha setCircleAlpha sets (0, the default, hides it; 255 shows it fully).
 */
package com.lorbebex.library.design;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class DdToolBarView extends View {
    private static final int CIRCLE_COLOR = 0xFFFF3B30;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float circleRadius;
    private final int defaultSize;
    private Drawable innerDrawable;

    public DdToolBarView(Context context) {
        this(context, null);
    }

    public DdToolBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DdToolBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        circleRadius = 3 * density;
        defaultSize = (int) (48 * density);
        circlePaint.setColor(CIRCLE_COLOR);
        circlePaint.setAlpha(0);
    }

    public void setInnerDrawable(Drawable drawable) {
        innerDrawable = drawable;
        invalidate();
    }

    public void setCircleAlpha(int alpha) {
        circlePaint.setAlpha(alpha);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(defaultSize, widthMeasureSpec), resolveSize(defaultSize, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (innerDrawable != null) {
            int w = Math.min(innerDrawable.getIntrinsicWidth() > 0 ? innerDrawable.getIntrinsicWidth() : width, width);
            int h = Math.min(innerDrawable.getIntrinsicHeight() > 0 ? innerDrawable.getIntrinsicHeight() : height, height);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            innerDrawable.setBounds(left, top, left + w, top + h);
            innerDrawable.draw(canvas);
        }
        if (circlePaint.getAlpha() > 0) {
            canvas.drawCircle(width - getPaddingRight() - 2 * circleRadius, getPaddingTop() + 2 * circleRadius,
                    circleRadius, circlePaint);
        }
    }
}
