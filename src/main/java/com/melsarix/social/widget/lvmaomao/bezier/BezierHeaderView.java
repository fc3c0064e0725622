package com.melsarix.social.widget.lvmaomao.bezier;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * Grey bulge shown at the right edge while a list is pulled past its end: a quadratic bezier
 * curve that swells leftwards with the pull distance, up to the view's width.
 */
public class BezierHeaderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int maxWidth;
    private float pull;

    public BezierHeaderView(Context context) {
        this(context, 60);
    }

    /**
     * @param maxWidthDp widest the bulge gets, in dp
     */
    public BezierHeaderView(Context context, int maxWidthDp) {
        super(context);
        maxWidth = (int) (maxWidthDp * context.getResources().getDisplayMetrics().density);
        paint.setColor(0xFFEEEEEE);
    }

    int getMaxWidth() {
        return maxWidth;
    }

    void setPull(float pull) {
        this.pull = pull;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pull <= 0) {
            return;
        }
        float right = getWidth();
        path.reset();
        path.moveTo(right, 0);
        // The control point lies twice the pull away, so the curve's tip reaches the pull.
        path.quadTo(right - 2 * pull, getHeight() / 2f, right, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}
