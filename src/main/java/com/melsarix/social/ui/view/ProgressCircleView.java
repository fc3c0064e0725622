/*
 * Draws a pie-style progress indicator: a 1px ring, plus a filled wedge that starts at twelve
 * o'clock and grows clockwise. Attributes give the colours, the wedge's stroke width and an
 * optional radius. onMeasure records the view size and builds the wedge bounds around the origin,
 * and onDraw moves the origin to the view centre before drawing. setProgress turns a fraction into
 * the sweep angle.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

public class ProgressCircleView extends View {

    private int viewWidth;
    private int viewHeight;

    private float radius = 0;
    private float sweepAngle;

    private int progressStrokeWidth;
    private int trackColor;
    private int progressColor;

    private Paint trackPaint;
    private Paint progressPaint;
    private RectF arcBounds;

    public ProgressCircleView(Context context) {
        this(context, null);
    }

    public ProgressCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
        // The attributes are read before the paints are built, so the paints pick up the colours
        // and stroke width from the layout.
        initPaints();
    }

    private void initPaints() {
        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setColor(trackColor);//设置颜色
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(1);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        // Filling and stroking, combined with useCenter in onDraw, turns the arc into a solid
        // wedge reaching the centre.
        progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        progressPaint.setStrokeWidth(progressStrokeWidth);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = null;

        try {
            a = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressCircleView);
            // Index 1 is the wedge stroke width (default 1dp), index 3 is the radius, and indices
            // 0 and 2 are the track and progress colours (default opaque white).
            progressStrokeWidth = (int) a.getDimension(1, DisplayUtils.dp2px(1));
            // A radius of 0 means none was given; onMeasure then derives one from the view size.
            radius = (int) a.getDimension(3, 0);
            trackColor = a.getColor(0, 0xffffffff);
            progressColor = a.getColor(2, 0xffffffff);

        } catch (Exception e) {
        } finally {
            if (a != null) {
                a.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Drawing happens around the view centre, which is why arcBounds is built around the
        // origin.
        canvas.translate(viewWidth / 2, viewHeight / 2);

        canvas.drawCircle(0, 0, radius, trackPaint);
        // 270 degrees is twelve o'clock, and a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, 270, sweepAngle, true, progressPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // Derived only while radius is still 0, so it is fixed at the first measure. For example,
        // a 200×100 view gives 100 / 2.2 ≈ 45.5.
        if (radius == 0) radius = Math.min(viewHeight, viewWidth) / 2.2f;

        arcBounds = new RectF(-radius, -radius, radius, radius);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setProgress(float mProgress) {
        // Expects a fraction rather than a percentage: 0.25 gives 90 degrees, and 1 gives a full
        // disc.
        sweepAngle = mProgress * 360;
        invalidate();
    }
}
