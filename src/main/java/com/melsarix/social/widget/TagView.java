/*
 * TextView that paints a single row of rounded, tinted tag chips on top of its normal text once a
 * non-empty array is given to setTagArray. The first such call also sets up the pixel sizes and
 * the fill paint, a single time. Each draw then lays the tags out from the left padding with a
 * fixed gap and stops at the first tag that would cross the right padding. Each chip's label is
 * drawn with the view's own text paint.
 */
package com.melsarix.social.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melsarix.social.util.DisplayUtils;

/**
 * 标签
 */

public class TagView extends TextView {

    /**
     * Guards initPaint so the sizes and the paint are created a single time for the life of the
     * view.
     */
    private boolean initialized;
    /**
     * Gap, inner padding and corner radius, converted from dp to pixels in initPaint.
     */
    private int tagGap;
    private int tagPadding;
    private int tagRadius;
    /**
     * Set by setTagArray; onDraw draws tags only while this is true, so tagPaint is never used
     * before initPaint has created it.
     */
    private boolean hasTags;
    private int tagColor;
    private Paint tagPaint;
    private String[] tags;
    private float textBaseline;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only setTagArray calls this, and only with a non-empty array.
     */
    private void initPaint(){
        if (!initialized){
            tagGap = DisplayUtils.dp2px(getContext(), 12);
            tagPadding = DisplayUtils.dp2px(getContext(), 8);
            tagRadius = DisplayUtils.dp2px(getContext(), 4);
            tagColor = 0x2243ac43;

            initialized = true;
            tagPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            tagPaint.setAntiAlias(true);
            tagPaint.setColor(tagColor);

            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // The baseline is computed from the view height at first initialisation and is
            // recomputed on each draw, once the view has been laid out.
            textBaseline = (getHeight() - fm.ascent) / 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (hasTags){
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // The ascent is negative, so the baseline sits below the vertical centre; for example,
            // a height of 60 and an ascent of -30 give (60 + 30) / 2 = 45.
            textBaseline = (getHeight() - fm.ascent) / 2;
            float maxX = getWidth() - getPaddingRight();
            float startY = getPaddingTop();
            float startX;
            float endX = 0;
            float endY = getHeight() - getPaddingBottom();

            for (int i = 0; i < tags.length; i++){
                String tagText = tags[i];
                // Chip width is the label width plus padding on both sides; for example, 40 px of
                // text with 16 px padding gives 72 px.
                float textWidth = getPaint().measureText(tagText) + tagPadding * 2;
                if (i == 0) {
                    startX = getPaddingLeft();
                    endX = startX + textWidth;
                } else {
                    // Each later chip starts one gap after the previous chip's right edge.
                    startX = endX + tagGap;
                    endX = startX + textWidth;
                }

                // The first chip that overflows ends the loop, so any shorter tags after it are
                // not drawn either.
                if (endX <= maxX){
                    // 画Rect
                    RectF rect = new RectF(startX, startY, endX, endY);
                    // Each chip fills the full height between the top and bottom padding.
                    canvas.drawRoundRect(rect, tagRadius, tagRadius, tagPaint);

                    // 画文字
                    canvas.drawText(tagText, startX + tagPadding, textBaseline, getPaint());
                } else {
                    break;
                }
            }
        }


    }

    /**
     * A null or empty array clears hasTags, so the next draw shows only the plain text;
     * invalidate() asks for that redraw in both cases.
     */
    public void setTagArray(String[] tags){
        this.tags = tags;

        if (tags != null && tags.length > 0){
            hasTags = true;
            initPaint();
        } else {
            hasTags = false;
        }

        invalidate();
    }
}
