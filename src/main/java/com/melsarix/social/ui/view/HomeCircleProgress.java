/*
 * Draws a square gauge made of a grey track ring, a gradient arc whose sweep is a percentage of a
 * full turn, and the current value followed by the degree Celsius sign in the centre. onMeasure
 * takes the side length from the height spec and calls initDrawing, which rebuilds the paths,
 * bounds and paints for that size on every measure pass. onDraw then paints the track, the arc and
 * the text in that order. setValue animates value from 0 up to its target, and each animation
 * frame triggers a redraw.
 */
package com.melsarix.social.ui.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

/**
 * Description: 圆环进度，中心显示摄氏度数值
 */

public class HomeCircleProgress extends View {

    private static final int TRACK_COLOR = Color.parseColor("#F1F1F1");
    private static final int TEXT_COLOR = Color.parseColor("#000000");
    private static final int PROGRESS_COLOR_START = Color.parseColor("#FFC73E");
    private static final int PROGRESS_COLOR_END = Color.parseColor("#FF9D4C");
    private static final int PROGRESS_SHADOW_COLOR = Color.parseColor("#FFCC6D");
    /**
     * Default ring padding, used when the ringPadding attribute is absent.
     */
    private static final int RING_PADDING = 0;

    // 刻度尺圆环的画笔
    private Paint trackPaint;
    // 文字的画笔
    private Paint textPaint;
    // 弧形火苗的画笔
    private Paint progressPaint;

    // 控件尺寸
    private int size = 0;
    // 刻度尺和文字的圆环内padding值
    private int ringPadding;
    // 火苗弧形的角度
    private int sweepAngle;
    // 文字大小
    private int textSize;
    // 刻度尺宽度
    private int strokeWidth;
    //渐变色
    private SweepGradient sweepGradient;
    // 已经划过的值
    private int value = 0;
    // 初始化 创建圆路径
    private Path circlePath;
    // 初始化 创建火苗弧形路径
    private Path arcPath;
    // 初始化 创建火苗弧形尺寸
    private RectF arcBounds;

    public HomeCircleProgress(Context context) {
        this(context, null);
    }

    public HomeCircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only ringPadding (index 0) and strokeWidth (index 2) are read here; sizes, text size and
        // paints wait for onMeasure, because they depend on the measured size.
        readAttributes(attrs);
    }

    /**
     * 读取xml文件属性
     *
     * @param attrs
     */
    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.HomeCircleProgress, 0, 0);
            ringPadding = typedArray.getDimensionPixelSize(0, RING_PADDING);
            strokeWidth = typedArray.getDimensionPixelSize(2, 0);
            typedArray.recycle();
        }
    }

    /**
     * 创建 画刻度尺和火苗和文字的初始化 画笔对象
     */
    private void initDrawing() {
        // 获得所有绘制路径
        circlePath = new Path();
        // 创建 刻度尺的圆环
        circlePath.addCircle(size / 2, size / 2, (size / 2) - ringPadding, Path.Direction.CCW);
        // 创建 火苗弧形路径
        arcPath = new Path();
        // 创建 火苗弧形尺寸 四周+-ringPadding
        arcBounds = new RectF(ringPadding, ringPadding, size - ringPadding, size - ringPadding);
        // 计算 文字大小
        textSize = size / 4;
        // 设置 刻度尺画笔
        trackPaint = getPaint();
        // initDrawing runs on every measure pass and replaces all three paints with new ones. That
        // also drops the gradient shader from the old progressPaint, which drawProgressArc detects
        // and recreates.
        trackPaint.setColor(TRACK_COLOR);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        // 设置 文字画笔
        textPaint = getPaint();
        textPaint.setColor(TEXT_COLOR);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 设置 火苗弧形画笔
        progressPaint = getPaint();
        // Once drawProgressArc sets the sweep gradient as the shader, the gradient colours are
        // drawn instead of this colour's RGB.
        progressPaint.setColor(0xFFFFB245);
        // 设置 阴影
        progressPaint.setShadowLayer(DisplayUtils.dp2px(getContext(), 3), 0, 0, PROGRESS_SHADOW_COLOR);
        // Round caps give both ends of the arc rounded tips.
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

    }

    /**
     * @return 得到 画笔对象
     */
    private Paint getPaint() {
        Paint paint;
        // In the layout editor's preview, the paint is made without the anti-alias flag.
        if (!isInEditMode()) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        } else {
            paint = new Paint();
        }

        return paint;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        String.valueOf(canvas.isHardwareAccelerated());
        super.onDraw(canvas);

        long start = System.currentTimeMillis();

        // 画刻度尺
        drawTrack(canvas);

        String.valueOf(System.currentTimeMillis() - start);
        // 画火苗
        drawProgressArc(canvas);
        // 画文字
        long start1 = System.currentTimeMillis();
        drawValueText(canvas);
        long start2 = System.currentTimeMillis();
        String.valueOf(start2 - start1);
        String.valueOf(start2 - start);
    }


    private void drawTrack(Canvas canvas) {
        canvas.drawPath(circlePath, trackPaint);
    }

    private void drawProgressArc(Canvas canvas) {
        long s = System.currentTimeMillis();
        // Converts the 0 to 100 value into whole degrees using integer division, so a value of 37
        // gives 37*360/100 = 133.
        sweepAngle = (value) * 360 / 100;
        long e1 = System.currentTimeMillis();
        // Recreates the gradient the first time, and after any measure pass has replaced
        // progressPaint with a paint that has no shader.
        if (sweepGradient == null || (progressPaint != null && progressPaint.getShader() == null)) {
            sweepGradient = new SweepGradient(size / 2, size / 2, PROGRESS_COLOR_START, PROGRESS_COLOR_END);
            progressPaint.setShader(sweepGradient);
            long e2 = System.currentTimeMillis();
            String.valueOf(e2 - e1);
        }
        // One degree is added so that a value of 0 still draws a one-degree dot, and the result is
        // capped at a full circle. For example, 37 becomes 134 degrees, and 100 becomes 361, which
        // is clamped to 360.
        if (sweepAngle + 1 > 360) {
            sweepAngle = 360;
        } else {
            sweepAngle += 1;
        }
        arcPath.reset();
        // The arc starts at 6 degrees, with 0 degrees at three o'clock. The canvas rotation of -93
        // degrees below moves that start to -87 degrees, just past twelve o'clock, and the arc
        // sweeps clockwise from there.
        arcPath.addArc(arcBounds, 6, sweepAngle);
        long e2 = System.currentTimeMillis();
        String.valueOf(e2 - e1);
        canvas.rotate(-93, size / 2, size / 2);
        setLayerType(View.LAYER_TYPE_HARDWARE, progressPaint);
        canvas.drawPath(arcPath, progressPaint);
        long e3 = System.currentTimeMillis();
        String.valueOf(e3 - e2);
        // Undoes the rotation so that the value text drawn afterwards is upright.
        canvas.rotate(93, size / 2, size / 2);
    }

    private void drawValueText(Canvas canvas) {
        int valueText = value;
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Puts the text's vertical centre at the centre of the view by shifting the baseline by
        // half of (top + bottom). With top -30 and bottom 8, the baseline lands 11px below the
        // centre.
        int newY = (int) (size / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);

        String tempText = String.valueOf(valueText) + "\u2103";
        canvas.drawText(tempText, size / 2, newY, textPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 得到尺寸
        size = MeasureSpec.getSize(heightMeasureSpec);
        // 初始化 画笔对象
        initDrawing();
        // 设置 自定义View的尺寸
        setMeasuredDimension(size, size);
    }

    /**
     * Each call starts a new 500ms decelerating animation from 0 to mValueSum, not from the value
     * currently shown. Every frame stores the animated int in value and invalidates, so onDraw
     * shows the intermediate numbers.
     */
    public void setValue(int mValueSum) {

        // 动画
        ValueAnimator valueAnimator = ValueAnimator.ofInt(0, mValueSum);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                value = (int) valueAnimator.getAnimatedValue();
                invalidate();
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }
}
