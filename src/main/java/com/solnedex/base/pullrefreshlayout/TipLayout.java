/*
 * Draws the second-floor tip: a colored band at the top and a line of white text centered in a
 * strip whose height comes from the owner's tip offset. onLayout computes that strip, onDraw
 * paints it, and start plays a short grow-in of the text size. The owner's progress and notify
 * hooks are ignored.
 */
package com.solnedex.base.pullrefreshlayout;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.melsarix.social.util.DisplayUtils;

public class TipLayout extends RefreshLayout {

    private int color;
    /**
     * Text size in px, and a base unit; the band is drawn three units tall.
     */
    private int textSize, bandHeight;

    private boolean running;
    private String text;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF bounds;

    private int tipOffset;
    private Animator runningAnimator;
    private int animatedSize;

    public TipLayout(Context context, PullRefreshLayout pullRefreshLayout) {
        super(context, pullRefreshLayout);

        paint.setStyle(Paint.Style.FILL);

        // Defaults are 13dp text and a 10dp unit, with a mid-grey band.
        textSize = DisplayUtils.dp2px(context, 13f);
        animatedSize = textSize;

        color = Color.parseColor("#8d8d8d");
        bandHeight = DisplayUtils.dp2px(context, 10f);
    }

    public void setColor(int color) {
        this.color = color;
    }

    protected float getSize() {
        return textSize;
    }

    /**
     * Setter used by the "size" property animation, so each animation frame changes the drawn text
     * size and repaints.
     */
    public void setSize(int val) {
        textSize = val;
        animatedSize = val;
        invalidate();
    }

    public void setPercent(float percent) {
    }

    @Override
    public void setOffsetTop(int offset) {
        offsetTopAndBottom(offset);
    }

    @Override
    public void setOffsetTopAndNotify(int offset, boolean requiresUpdate) {
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        runningAnimator = createAnimator();
        runningAnimator.start();
    }

    public void stop() {
        running = false;
        if (runningAnimator != null && runningAnimator.isRunning()) {
            runningAnimator.end();
        }
    }

    @Override
    public void onDraw(Canvas c) {
        // Nothing is drawn before the first layout sets bounds.
        if (bounds == null) return;
        paint.setColor(color);
        c.drawRect(bounds.left, bounds.top, bounds.right, bounds.top + bandHeight * 3, paint);

        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(Color.WHITE);

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Baseline that centers the text's font box vertically within bounds.
        float y = (bounds.bottom + bounds.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2f;

        c.drawText(text, bounds.centerX(), y, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Rect bounds = new Rect(0, 0, right - left, bottom - top);
        getRefreshLayout().getFinalSpinnerOffset();
        tipOffset = getRefreshLayout().getFinalTipOffset();
        // The strip height equals the owner's final tip offset, 30dp by default.
        bounds.bottom = bounds.top + tipOffset;
        this.bounds = new RectF(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    private Animator createAnimator() {
        AnimatorSet anim = new AnimatorSet();
        // Grows the text from 60% to full size in 200 ms; for example, 39 px text starts at 23 px.
        ObjectAnimator sizeAnimator = ObjectAnimator.ofInt(this, "size", (int) (animatedSize * .6f), animatedSize);
        sizeAnimator.setDuration(200);
        sizeAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.playTogether(sizeAnimator);
        return anim;
    }
}
