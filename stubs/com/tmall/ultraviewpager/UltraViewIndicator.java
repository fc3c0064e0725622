// Stand-in for UltraViewPager (com.tmall.ultraviewpager, not on Maven Central): draws one dot (or icon) per
// page, the current one in the focus style, and follows the pager.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;

class UltraViewIndicator extends View implements IUltraIndicatorBuilder, ViewPager.OnPageChangeListener {

    private final UltraViewPager pager;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap focusIcon;
    private Bitmap normalIcon;
    private int focusColor = 0xFFFFFFFF;
    private int normalColor = 0x80FFFFFF;
    private int strokeColor;
    private int strokeWidth;
    private int indicatorPadding;
    private int radius;
    private int gravity;
    private UltraViewPager.Orientation orientation = UltraViewPager.Orientation.HORIZONTAL;
    int marginLeft;
    int marginTop;
    int marginRight;
    int marginBottom;

    UltraViewIndicator(Context context, UltraViewPager pager) {
        super(context);
        this.pager = pager;
        radius = (int) (3 * context.getResources().getDisplayMetrics().density);
        indicatorPadding = radius * 2;
    }

    int getGravity() {
        return gravity;
    }

    private Bitmap decode(int resId) {
        return resId == 0 ? null : BitmapFactory.decodeResource(getResources(), resId);
    }

    @Override
    public IUltraIndicatorBuilder setFocusResId(int focusResId) {
        focusIcon = decode(focusResId);
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalResId(int normalResId) {
        normalIcon = decode(normalResId);
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusIcon(Bitmap bitmap) {
        focusIcon = bitmap;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalIcon(Bitmap bitmap) {
        normalIcon = bitmap;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setFocusColor(int focusColor) {
        this.focusColor = focusColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setIndicatorPadding(int indicatorPadding) {
        this.indicatorPadding = indicatorPadding;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setOrientation(UltraViewPager.Orientation orientation) {
        this.orientation = orientation;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public IUltraIndicatorBuilder setMargin(int left, int top, int right, int bottom) {
        marginLeft = left;
        marginTop = top;
        marginRight = right;
        marginBottom = bottom;
        return this;
    }

    @Override
    public void build() {
        pager.showIndicator(this);
    }

    private int itemSize() {
        int size = radius * 2;
        if (focusIcon != null) {
            size = Math.max(size, Math.max(focusIcon.getWidth(), focusIcon.getHeight()));
        }
        if (normalIcon != null) {
            size = Math.max(size, Math.max(normalIcon.getWidth(), normalIcon.getHeight()));
        }
        return size;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pager.getPageCount();
        int along = count * itemSize() + Math.max(0, count - 1) * indicatorPadding;
        boolean horizontal = orientation == UltraViewPager.Orientation.HORIZONTAL;
        setMeasuredDimension(horizontal ? along : itemSize(), horizontal ? itemSize() : along);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pager.getPageCount();
        int current = count == 0 ? 0 : pager.getCurrentItem() % count;
        int size = itemSize();
        for (int i = 0; i < count; i++) {
            float offset = i * (size + indicatorPadding) + size / 2f;
            float cx = orientation == UltraViewPager.Orientation.HORIZONTAL ? offset : size / 2f;
            float cy = orientation == UltraViewPager.Orientation.HORIZONTAL ? size / 2f : offset;
            Bitmap icon = i == current ? focusIcon : normalIcon;
            if (icon != null) {
                canvas.drawBitmap(icon, cx - icon.getWidth() / 2f, cy - icon.getHeight() / 2f, paint);
                continue;
            }
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i == current ? focusColor : normalColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (strokeWidth > 0) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.drawCircle(cx, cy, radius, paint);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
