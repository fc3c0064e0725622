/*
 * Draws the footer under a swipe-to-load list: a divider across the top and one line of centred
 * status text. The SwipeLoadMoreTrigger and SwipeTrigger callbacks only change the text field, and
 * onLoadMore() leaves it unchanged.
 * setText invalidates the view, so onDraw repaints with the new label. The paints are created once
 * in the constructor chain and reused on every draw.
 */
package com.melsarix.social.ui.view.swap;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;

public class QSCLoadMoreFooterView extends View implements SwipeLoadMoreTrigger, SwipeTrigger {

    private Paint textPaint;
    private Paint dividerPaint;
    /**
     * Label drawn by onDraw, changed only through setText so each change triggers a redraw.
     */
    private String text = "";

    public QSCLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public QSCLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QSCLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(0xFFAAAAAA);
        // Size is given in sp and converted, so it follows the font scale; 12 sp becomes 24 px at
        // a scaled density of 2.
        textPaint.setTextSize(spToPx(12));
        textPaint.setTextAlign(Paint.Align.CENTER);

        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        dividerPaint.setColor(0xFF666666);
    }

    @Override
    public void onPrepare() {
        setText("");
    }

    @Override
    public void onMove(int yScroll, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            // The pull counts as far enough once the offset reaches the full height negatively.
            // With height 60, yScroll -60 or -70 shows 释放加载, while -30 shows 上拉加载.
            if (yScroll <= -getHeight()) {
                setText("释放加载");
            } else {
                setText("上拉加载");
            }
        } else {
            setText("");
        }
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRelease() {
        setText("释放加载");
    }

    @Override
    public void onComplete() {
        setText("完成");
    }

    @Override
    public void onReset() {
        setText("");
    }

    private void setText(String text) {
        this.text = text;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int defaultWidth, defaultHeight;
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        defaultWidth = getSuggestedMinimumWidth();
        defaultHeight = getSuggestedMinimumHeight();
        // Only an EXACTLY spec is honoured. AT_MOST and UNSPECIFIED fall back to the suggested
        // minimum from minimum size or background, so wrap_content does not grow to fit the text.
        int width = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize : defaultWidth;
        int height = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize : defaultHeight;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The divider runs along y = 0 with the paint's default stroke width.
        canvas.drawLine(0, 0, getWidth(), 0, dividerPaint);
        float x = getWidth() / 2;
        // ascent is negative, so this sum shifts the baseline to centre the glyphs. With ascent
        // -11, descent 3 and height 60, y = (60 + 8) / 2 = 34, and the text spans 23 to 37.
        float fontHeight = textPaint.descent() + textPaint.ascent();
        float y = (getHeight() - fontHeight) / 2;
        canvas.drawText(text, x, y, textPaint);
    }

    protected float spToPx(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
