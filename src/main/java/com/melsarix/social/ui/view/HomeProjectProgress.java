/*
 * Draws a horizontal bar of fixed height: a pale full-width track line, a green gradient line
 * filled up to the progress fraction, and a green pill-shaped label showing the percentage,
 * centred on the end of the fill. onMeasure takes the width from its spec and uses a fixed height.
 * The setProgress overloads clamp the input percentage, store it as a fraction from 0 to 1
 * together with its text, and redraw. drawBar and drawLabel use that fraction and text on the next
 * draw.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

/**
 * Description: 带百分比标签的渐变进度条
 */

public class HomeProjectProgress extends View {

    private Paint barPaint;
    private Paint textPaint;
    private Paint progressBarPaint;

    private String progressText;
    LinearGradient progressGradient;

    private float progress;
    private float strokeWidth;
    private int textSize;
    private int width;
    private int height;


    public HomeProjectProgress(Context context) {
        this(context, null);
    }

    public HomeProjectProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeProjectProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeProjectProgress);
        if (a != null) {
            int progressTemp = a.getDimensionPixelSize(0, 0);
            progress = (float) progressTemp;
            // Sets progressText here so that drawBar, which reads its length, has a string before
            // the first setProgress call.
            progressText = String.valueOf((int) (progress * 100));
            a.recycle();
        }
        init();
    }

    private void init() {
        strokeWidth = DisplayUtils.dp2px(4);
        // Fixed view height of 14dp. The bar lines are drawn along its vertical middle, and the
        // label fills its full height.
        height = DisplayUtils.dp2px(8 * 2 - 2);
        textSize = DisplayUtils.dp2px(getContext(), 10);
        barPaint = new Paint();
        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setStrokeWidth(strokeWidth);
        barPaint.setStrokeCap(Paint.Cap.ROUND);

        progressBarPaint = new Paint();
        progressBarPaint.setAntiAlias(true);
        progressBarPaint.setStyle(Paint.Style.FILL);
        progressBarPaint.setStrokeWidth(strokeWidth);
        progressBarPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor("#ffffff"));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBar(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = MeasureSpec.getSize(widthMeasureSpec);
        // The width follows the width spec, but the height is always the 14dp set in init,
        // whatever the height spec says.
        setMeasuredDimension(width, height);
    }


    public void setProgress(int mProgress) {

        // Inputs of 100 or more become 100, and an input of exactly 1 becomes 2. For example, 45
        // stores progress 0.45 and the text "45".
        if (mProgress >= 100) {
            mProgress = 100;
        } else if (mProgress == 1) {
            mProgress += 1;
        }

        progress = (float) mProgress / 100f;
        progressText = String.valueOf(mProgress);
        prepareLayout();
        invalidate();
    }

    public void setProgress(float mProgress) {
        if (mProgress >= 100.0F) {
            mProgress = 100F;
        } else if (mProgress == 1F) {
            mProgress += 1;
        }
        progress = mProgress / 100;
        // The text truncates the value, so 37.8 shows "37" while the fill uses 0.378.
        progressText = String.valueOf((int) mProgress);
        invalidate();
    }

    public void setProgress(double mProgress) {
        if (mProgress >= 100) {
            mProgress = 100;
        } else if (mProgress == 1) {
            mProgress += 1;
        }

        progress = (float) (mProgress / 100f);
        progressText = String.valueOf((int) mProgress);
        invalidate();
    }

    private void prepareLayout() {

    }

    private void drawBar(Canvas canvas) {
        // 整个背景
        barPaint.setColor(Color.parseColor("#F6F4EF"));
        // The track is inset by half the stroke width at each end.
        canvas.drawLine(strokeWidth / 2, height / 2, width - strokeWidth / 2, height / 2, barPaint);
        // A fraction below 0 or above 1 draws only the track, with no fill and no label.
        if (progress <= 1 && progress >= 0) {
            // 渐变色进度条背景
            progressGradient = new LinearGradient(strokeWidth / 2, 0, width * progress - strokeWidth / 2, 0,
                    Color.parseColor("#00E174"),
                    Color.parseColor("#43AC43"),
                    Shader.TileMode.MIRROR);
            progressBarPaint.setShader(progressGradient);
            // The gradient and the fill line share the same end point, so the full colour range
            // always spans the filled part.
            canvas.drawLine(strokeWidth / 2, height / 2, width * progress - strokeWidth / 2, height / 2, progressBarPaint);
            int wLabel = 0;
            // Label width is (text length + 1) × textSize, reduced by 4dp for multi-character text
            // and increased by 2dp for a single character. For example, "45" with a textSize of
            // 30px and 4dp = 12px gives 78px.
            if (progressText.length() > 1) {
                wLabel = (progressText.length() + 1) * textSize - DisplayUtils.dp2px(4);
            } else {
                wLabel = (progressText.length() + 1) * textSize + DisplayUtils.dp2px(2);
            }
            // 左上右下 挖空半圆区域 距离
            float left, right;

            // Keeps the label inside the view. If the fill end is closer to an edge than half the
            // label width, the label is pinned to that edge; otherwise it is centred on the fill
            // end. With a width of 300px and a label of 78px, progress 0.1 ends at 30px, which is
            // below 39, so the label spans 0 to 78.
            if (width * progress < wLabel / 2) {
                left = 0;
                right = wLabel;
            } else if (width * progress > width - wLabel / 2) {
                left = width - wLabel;
                right = width;
            } else {
                left = width * progress - wLabel / 2;
                right = width * progress + wLabel / 2;
            }
            // 半圆区域
            RectF rectF = new RectF(left, 0, right, height);

            barPaint.setColor(Color.parseColor("#43AC43"));
            // 起始点 半径
            canvas.drawRoundRect(rectF, height / 2, height / 2, barPaint);
            drawLabel(canvas, rectF);
        }


    }

    private void drawLabel(Canvas canvas, RectF rectF) {
        textPaint.setColor(Color.parseColor("#FFFFFF"));
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        int newY = (int) (height / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);


        String tempText = progressText + "%";
        // The text paint is centre-aligned, so passing the rectangle's centerX centres the
        // percentage inside the pill. newY uses the same baseline centring as the circle gauge.
        canvas.drawText(tempText, rectF.centerX(), newY, textPaint);
    }

}
