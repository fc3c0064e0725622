/*
 * Draws up to five labelled milestones along a horizontal gradient bar. Each label gets a ringed
 * circle on the bar and a rounded tag with a small pointer. Tags sit above the bar for even
 * indices and below it for odd ones. setList stores the labels, then a background thread computes
 * evenly spaced positions, per-milestone colours and the shader, and posts a redraw; onDraw draws
 * nothing until that shader exists. Text size drives tag height and padding through margin, and
 * line height drives bar thickness and circle radius.
 */
package com.melsarix.social.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.melsarix.social.R;
import com.melsarix.social.util.DisplayUtils;

import java.util.List;

public class SunChainProgressView extends View {

    private int viewWidth;
    private int viewHeight;

    private Paint linePaint;
    private Paint circlePaint;
    private Paint textPaint;
    private LinearGradient gradient;

    /**
     * Palette entry i colours milestone i. Its five entries match the five-label limit, and the
     * last milestone always takes the last entry.
     */
    private int[] gradientColors = {
            Color.parseColor("#B9C852"),
            Color.parseColor("#CAAA49"),
            Color.parseColor("#D79342"),
            Color.parseColor("#E5793B"),
            Color.parseColor("#F46034")
    };

    private List<String> labels;
    /**
     * In pixels, from attribute index 0. It stays 0 without attributes, as does lineHeight.
     */
    float textSize;

    /**
     * 线条高度
     */
    private int lineHeight;

    /**
     * Fraction of the width left before the first milestone and after the last.
     */
    private float edgeRatio_init = 0.05f;
    /**
     * Fraction of the width between neighbouring milestones, set by computeLayout.
     */
    private float step;

    /**
     * Parallel arrays of colour stops and their positions, one per label. A single label gets two
     * entries, because the gradient needs at least two stops.
     */
    int[] colors;
    float[] positions;

    /**
     * textSize is still 0 when this initializer runs, so margin and offset start at 0 and
     * readAttributes recomputes them.
     */
    float margin = 1.5f * textSize;
    float offset = margin;

    private float circleRadius;

    public SunChainProgressView(Context context) {
        this(context, null);
    }

    public SunChainProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SunChainProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        readAttributes(attrs);

        initPaints();
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SunChainProgressView, 0, 0);
            textSize = array.getDimensionPixelSize(0, 0);
            lineHeight = array.getDimensionPixelSize(1, 0);
            array.recycle();
        }
        margin = 1.5f * textSize; // 1.5倍字体大小
        offset = margin;
        // Example: a 3px line height gives a 12px radius.
        circleRadius = lineHeight * 4;
    }

    private void initPaints() {
        linePaint = getPaint();

        circlePaint = getPaint();
        circlePaint.setColor(Color.WHITE);

        textPaint = getPaint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private Paint getPaint() {
        Paint paint;
        // The layout editor preview gets no anti-aliasing.
        if (!isInEditMode()) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        } else {
            paint = new Paint();
        }
        return paint;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both sizes are taken from the specs for any mode, so wrap_content fills the space the
        // parent offers.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        computeLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The same limits as computeLayout. More than five labels would index past the palette.
        if (labels == null || labels.isEmpty() || labels.size() > 5)
            return;

        // Only computeLayout sets the gradient, so frames drawn before it first finishes are
        // skipped, as are frames whose arrays are still shorter than the labels.
        if (gradient == null || positions.length < labels.size() || colors.length < labels.size())
            return;

        long startTime = System.currentTimeMillis();

        // draw gradient bar
        linePaint.setShader(gradient);
        // The bar is lineHeight tall and centred vertically, using integer halving.
        canvas.drawRect(0, (viewHeight - lineHeight) / 2, viewWidth, (viewHeight + lineHeight) / 2, linePaint);

        for (int i = 0; i < labels.size(); i++) {
            // draw gradient circle - begin.
            Paint circlePaint = getPaint();
            circlePaint.setColor(colors[i]);
            // Three concentric circles: colour at full radius, white 1dp smaller, then colour 2dp
            // smaller. The result is a 1dp white ring inside a coloured rim.
            canvas.drawCircle(
                    positions[i] * viewWidth,
                    viewHeight / 2,
                    circleRadius,
                    circlePaint
            );

            // draw circle background.
            canvas.drawCircle(
                    positions[i] * viewWidth,
                    viewHeight / 2,
                    circleRadius - DisplayUtils.dp2px(getContext(), 1),
                    this.circlePaint
            );

            // draw gradient circle - end.
            canvas.drawCircle(
                    positions[i] * viewWidth,
                    viewHeight / 2,
                    circleRadius - DisplayUtils.dp2px(getContext(), 2),
                    circlePaint
            );

            // The first tag is left-aligned at 2.5% of the width, above the bar. Its width is
            // margin plus each character counted as textSize wide. Example: textSize 30 gives
            // margin 45, so 4 characters make 45 + 120 = 165px.
            if (i == 0) {
                // draw first label
                float tagBottomY = viewHeight / 2 - offset;
                float tagTopY = tagBottomY - margin;

                float tagLeftX = viewWidth * 0.025f;
                float tagRightX = tagLeftX + margin + labels.get(i).length() * textSize;

                drawChainSegment(canvas,
                        positions[i] * viewWidth,
                        tagLeftX,
                        tagTopY,
                        tagRightX,
                        tagBottomY,
                        i,
                        circlePaint);

                drawLabel(canvas, (tagRightX - tagLeftX) / 2 + tagLeftX, (tagBottomY - tagTopY) / 2 + tagTopY, i);

            } else if (i == positions.length - 1 && i % 2 == 0) {
                // draw last label
                float tagBottomY = viewHeight / 2 - offset;
                float tagTopY = tagBottomY - margin;

                float tagRightX = viewWidth - viewWidth * 0.025f;
                float tagLeftX = tagRightX - margin - labels.get(i).length() * textSize;

                drawChainSegment(canvas,
                        positions[i] * viewWidth,
                        tagLeftX,
                        tagTopY,
                        tagRightX,
                        tagBottomY,
                        i,
                        circlePaint);

                drawLabel(canvas, (tagRightX - tagLeftX) / 2 + tagLeftX, (tagBottomY - tagTopY) / 2 + tagTopY, i);

            } else if (i == positions.length - 1 && i % 2 != 0) {
                // draw last label
                float tagBottomY = viewHeight / 2 + offset;
                float tagTopY = tagBottomY + margin;

                float tagRightX = viewWidth - viewWidth * 0.025f;
                float tagLeftX = tagRightX - margin - labels.get(i).length() * textSize;

                drawChainSegment(canvas,
                        positions[i] * viewWidth,
                        tagLeftX,
                        tagBottomY,
                        tagRightX,
                        tagTopY,
                        i,
                        circlePaint);

                drawLabel(canvas, (tagRightX - tagLeftX) / 2 + tagLeftX, (tagTopY - tagBottomY) / 2 + tagBottomY, i);
            } else {
                // Middle tags are centred on their circle. Example: width 1000, position 0.5, 2
                // characters, textSize 30 and margin 45 give left 447.5 and right 552.5.
                switch (i % 2) {
                    case 0:
                        float tagBottomY = viewHeight / 2 - offset;
                        float tagTopY = tagBottomY - margin;

                        float tagRightX = viewWidth * positions[i] + labels.get(i).length() * textSize / 2 + margin / 2;
                        float tagLeftX = viewWidth * positions[i] - labels.get(i).length() * textSize / 2 - margin / 2;

                        drawChainSegment(canvas,
                                positions[i] * viewWidth,
                                tagLeftX,
                                tagTopY,
                                tagRightX,
                                tagBottomY,
                                i,
                                circlePaint);

                        drawLabel(canvas, (tagRightX - tagLeftX) / 2 + tagLeftX, (tagBottomY - tagTopY) / 2 + tagTopY, i);

                        break;
                    default:
                        if (i % 2 != 0) {
                            // Reuses the variables declared in case 0, which share the switch's
                            // scope and are assigned fresh here.
                            tagBottomY = viewHeight / 2 + offset;
                            tagTopY = tagBottomY + margin;

                            tagRightX = viewWidth * positions[i] + labels.get(i).length() * textSize / 2 + margin / 2;
                            tagLeftX = viewWidth * positions[i] - labels.get(i).length() * textSize / 2 - margin / 2;

                            drawChainSegment(canvas,
                                    positions[i] * viewWidth,
                                    tagLeftX,
                                    tagBottomY,
                                    tagRightX,
                                    tagTopY,
                                    i,
                                    circlePaint);

                            drawLabel(canvas, (tagRightX - tagLeftX) / 2 + tagLeftX, (tagTopY - tagBottomY) / 2 + tagBottomY, i);
                        }
                        break;
                }
            }
        }

        // Logs how many milliseconds this frame took to draw.
        Log.d("绘制时间：", String.valueOf(System.currentTimeMillis() - startTime));
    }

    /**
     * Builds one path holding the tag, a fully rounded rectangle with radius margin/2 (half its
     * height), and a right-triangle pointer aimed at the circle. Both are filled with the
     * milestone's paint as a single shape.
     */
    public void drawChainSegment(Canvas canvas,
                                 float centerX,
                                 float tagLeftX,
                                 float tagTopY,
                                 float tagRightX,
                                 float tagBottomY,
                                 int offsetIndex,
                                 Paint strokePaint) {
        RectF rectF = new RectF(tagLeftX, tagTopY, tagRightX, tagBottomY);
        Path path = new Path();
        path.addRoundRect(rectF, new float[]{
                margin / 2, margin / 2,
                margin / 2, margin / 2,
                margin / 2, margin / 2,
                margin / 2, margin / 2
        }, Path.Direction.CW);

        // 绘制三角形，rect & triangle 同色
        float indicatorVertexY;
        float indicatorStartX;
        float indicatorEndX;

        // Even tags sit above the bar, so the pointer drops 4dp from the bottom edge. For odd tags
        // it rises 4dp from the upper edge, and tagBottomY is reassigned so the triangle's base
        // lies on that edge.
        if (offsetIndex % 2 == 0) {
            indicatorVertexY = tagBottomY + DisplayUtils.dp2px(getContext(), 4);
            indicatorStartX = centerX;
        } else {
            indicatorVertexY = tagTopY - DisplayUtils.dp2px(getContext(), 4);
            indicatorStartX = centerX;
            tagBottomY = tagTopY;
        }

        indicatorEndX = 0;
        // The pointer's second base point is 4dp right of the circle centre, except on the last
        // label, where it goes 4dp left to stay under a right-aligned tag.
        if (offsetIndex == 0) {
            indicatorEndX = centerX + DisplayUtils.dp2px(getContext(), 4);
        } else if (offsetIndex == labels.size() - 1) {
            indicatorEndX = centerX - DisplayUtils.dp2px(getContext(), 4);
        } else {
            indicatorEndX = centerX + DisplayUtils.dp2px(getContext(), 4);
        }

        path.moveTo(indicatorStartX, tagBottomY);
        path.lineTo(indicatorStartX, indicatorVertexY);
        path.lineTo(indicatorEndX, tagBottomY);

        path.close();

        canvas.drawPath(path, strokePaint);
    }

    public void drawLabel(Canvas canvas, float bg_offsetX, float bg_offsetY, int index) {
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        // Uses the same centring formula as the percentage badge: the middle of the font's top and
        // bottom lands on bg_offsetY.
        int baseY = (int) (bg_offsetY - fontMetrics.top / 2 - fontMetrics.bottom / 2);

        canvas.drawText(labels.get(index), bg_offsetX, baseY, this.textPaint);
    }

    public void setList(List<String> list) {
        // The labels are stored on the caller's thread, and each call starts a new worker thread.
        // postInvalidate then schedules the redraw on the UI thread.
        this.labels = list;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The layout uses viewWidth as it is when the worker runs, which is 0 if the view
                // has not been measured yet; onSizeChanged lays it out again at the real width.
                computeLayout();
                postInvalidate();
            }
        }).start();
    }

    private void computeLayout() {
        if (labels == null || labels.isEmpty() || labels.size() > 5)
            return;

        // A single label gets two stops with step 0.9, at positions 0.05 and 0.95, and only the
        // circle at 0.05 is drawn. With 3 labels the step is 0.45, giving 0.05, 0.5 and 0.95.
        if (labels.size() == 1) {
            colors = new int[2];
            positions = new float[2];

        } else {
            colors = new int[labels.size()];
            positions = new float[labels.size()];
        }

        if (labels.size() < 2) {
            step = (1 - edgeRatio_init * 2);
        } else {
            step = (1 - edgeRatio_init * 2) / (labels.size() - 1);
        }

        for (int i = 0; i < colors.length; i++) {
            colors[i] = gradientColors[i];
            if (i == 0) {
                positions[i] = edgeRatio_init;
            } else {
                positions[i] = positions[i - 1] + step;
            }
        }
        // The final stop always takes the palette's last colour. Example: 3 labels use palette
        // entries 0, 1 and 4.
        colors[colors.length - 1] = gradientColors[gradientColors.length - 1];

        // The gradient runs across the full width with colour stops at the milestone positions, so
        // each circle's colour matches the bar at its centre.
        gradient = new LinearGradient(0, 0, viewWidth, 0, colors, positions, Shader.TileMode.MIRROR);
    }

}
