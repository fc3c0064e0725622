/*
 * Pull header drawn straight onto the canvas: a stroked arc and a filled dot centred in a box
 * worked out at layout time, plus one centred line of text. While the user drags, setPercent grows
 * the arc sweep up to 280 degrees and the dot up to maxRadius. start sets refreshing, swaps the
 * text and runs three looping ObjectAnimators that write angle, angle2 and radius through the int
 * setters; stop clears refreshing and ends them. Drawing reads baseRect and arcRect, which
 * onLayout builds, so a layout pass has to come before the first draw.
 */
package com.solnedex.base.pullrefreshlayout.impl.ring;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.solnedex.base.pullrefreshlayout.PullRefreshLayout;
import com.solnedex.base.pullrefreshlayout.RefreshLayout;
import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

public class RingLayout extends RefreshLayout {

    /**
     * When true, drawArc uses the animated arcStartAngle offset instead of the fixed start, and
     * onDraw hides the text.
     */
    protected boolean refreshing;
    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected RectF baseRect, arcRect;
    protected int dragHeight;
    protected int finalDragOffset;
    protected int radius, maxRadius;
    /**
     * angle is the arc sweep, angleSecond keeps the last angle2 value, and arcStartAngle is the
     * rotation derived from it.
     */
    protected float arcStartAngle, angle, angleSecond;
    protected int textPadding;
    protected int textSize;
    protected String text;
    protected boolean showText;
    protected Animator animator;
    protected int strokeWidth;

    public RingLayout(Context context, PullRefreshLayout refreshLayout) {
        super(context, refreshLayout);
        // Sizes are converted from dp so the stroke, dot and text scale with screen density.
        strokeWidth = DisplayUtils.dp2px(context, 3.5f);
        maxRadius = radius = DisplayUtils.dp2px(context, 7);
        paint.setStrokeWidth(strokeWidth);
        int color = Color.parseColor("#8d8d8d");
        paint.setColor(color);
        paint.setStrokeCap(Paint.Cap.ROUND);

        textSize = DisplayUtils.dp2px(context, 10);
        textPadding = DisplayUtils.dp2px(context, 4);
        text = context.getString(R.string.ems_pull_to_refresh_release_label);
    }

    private void drawArc(Canvas canvas) {
        paint.setStyle(Paint.Style.STROKE);
        // Canvas angles are in degrees, measured clockwise from the 3 o'clock position, so -100
        // starts the arc just left of the top.
        canvas.drawArc(arcRect, refreshing ? arcStartAngle - 100 : -100, angle, false, paint);
    }

    @Override
    public void setOffsetTop(int scrollOffset) {
        // The offset value is ignored; the view only asks to be redrawn.
        invalidate();
    }

    protected float getAngle() {
        return angle;
    }

    protected float getAngle2() {
        return angleSecond;
    }

    protected float getRadius() {
        return radius;
    }

    @Override
    public boolean isRunning() {
        return refreshing;
    }

    @Override
    public void onDraw(Canvas canvas) {
        drawArc(canvas);
        drawCircle(canvas);
        if (!refreshing && showText) {
            paint.setTextSize(textSize);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.CENTER);
            // The text baseline sits two paddings above the bottom of baseRect, which is 8 dp with
            // the 4 dp padding.
            canvas.drawText(text, baseRect.centerX(), baseRect.bottom - (textPadding << 1), paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect bounds = new Rect(left, top, right, bottom);
        // Both fields take the host's final drag offset, which makes baseRect a square with sides
        // of that length.
        dragHeight = finalDragOffset = getRefreshLayout().getFinalDragOffset();
        // Example: a width of 1080 and a final drag offset of 200 give left 440 and right 640,
        // centred horizontally, with the top pushed down by textPadding.
        baseRect = new RectF(bounds.width() / 2 - finalDragOffset / 2,
                bounds.top + textPadding,
                bounds.width() / 2 + finalDragOffset / 2,
                bounds.top + dragHeight + textPadding);

        arcRect = new RectF(baseRect);
        // Shrinking the box by 23 dp on every side places the arc inside the box, around the dot
        // at the shared centre.
        arcRect.inset(DisplayUtils.dp2px(context, 23), DisplayUtils.dp2px(context, 23));
    }

    @Override
    public void setOffsetTopAndNotify(int state, boolean updateNow) {

    }

    /**
     * The "angle" ObjectAnimator reaches this setter by name, and its int parameter matches ofInt.
     * Its invalidate redraws each frame for all three animators, because setAngle2 and setRadius
     * do not invalidate.
     */
    protected void setAngle(int angle) {
        this.angle = angle;
        invalidate();
    }

    protected void setAngle2(int angle2) {
        this.angleSecond = angle2;
        // Above 280 the start snaps back to 0; for example, 300 gives start 0, while 200 gives
        // start 200, drawn at 100 degrees.
        if (angle2 > 280) {
            arcStartAngle = 0;
        } else {
            arcStartAngle = angle2;
        }
    }

    @Override
    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setEmptyText(boolean showText) {
        this.showText = showText;
    }

    @Override
    public void setPercent(float percent) {
        // Example: percent 0.5 gives a 140 degree sweep and a radius of half of maxRadius, with
        // the int cast dropping any fraction.
        angle = 280 * percent;
        radius = (int) (maxRadius * percent);
        invalidate();
    }

    protected void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public void start() {
        refreshing = true;
        showText = true;
        text = context.getString(R.string.ems_pull_to_refresh_refreshing_label);
        // A fresh animator is built on every start; the earlier one is halted only by stop.
        animator = createAnimator();
        animator.start();
    }

    @Override
    public void stop() {
        refreshing = false;
        text = context.getString(R.string.ems_pull_to_refresh_release_label);
        // If stop comes before any start, the null check skips end().
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
    }

    private void drawCircle(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(baseRect.centerX(), baseRect.centerY(), radius, paint);
    }

    private Animator createAnimator() {
        AnimatorSet animator = new AnimatorSet();

        // The sweep shrinks from 280 to 0 and back, reversing every 600 ms.
        ObjectAnimator propertyValuesHolder1 = ObjectAnimator.ofInt(this, "angle", 280, 0);
        propertyValuesHolder1.setDuration(600);
        propertyValuesHolder1.setInterpolator(new LinearInterpolator());
        propertyValuesHolder1.setRepeatCount(ValueAnimator.INFINITE);
        propertyValuesHolder1.setRepeatMode(ValueAnimator.REVERSE);

        // angle2 runs linearly from 0 to 560 over 1200 ms and restarts, so arcStartAngle climbs to
        // 280 in about 600 ms and then stays at 0 for the rest of each cycle.
        ObjectAnimator propertyValuesHolder2 = ObjectAnimator.ofInt(this, "angle2", 0, 560);
        propertyValuesHolder2.setDuration(600 << 1);
        propertyValuesHolder2.setInterpolator(new LinearInterpolator());
        propertyValuesHolder2.setRepeatCount(ValueAnimator.INFINITE);
        propertyValuesHolder2.setRepeatMode(ValueAnimator.RESTART);

        // The dot shrinks from maxRadius to 0 with acceleration, reversing on the same 600 ms
        // period as the sweep.
        ObjectAnimator propertyValuesHolder3 = ObjectAnimator.ofInt(this, "radius", maxRadius, 0);
        propertyValuesHolder3.setDuration(600);
        propertyValuesHolder3.setInterpolator(new AccelerateInterpolator());
        propertyValuesHolder3.setRepeatCount(ValueAnimator.INFINITE);
        propertyValuesHolder3.setRepeatMode(ValueAnimator.REVERSE);

        animator.playTogether(propertyValuesHolder1, propertyValuesHolder2, propertyValuesHolder3);
        return animator;
    }
}
