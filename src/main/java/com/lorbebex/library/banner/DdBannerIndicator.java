/*
 * A row of dots under a banner pager, one per item, the current one drawn in the selected color.
 * setupViewpager follows the pager's page changes and its adapter's data changes; for a looping
 * DdBannerAdapter the dots count the items, not the pager positions. Nothing is drawn for fewer
 * than two items.
 */
package com.lorbebex.library.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

public class DdBannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private final int selectedColor = 0xFFFFFFFF;
    private final int normalColor = 0x80FFFFFF;

    private ViewPager viewPager;
    private PagerAdapter adapter;
    private int count;
    private int current;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (count > 0) {
                current = position % count;
                invalidate();
            }
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }
    };

    public DdBannerIndicator(Context context) {
        this(context, null);
    }

    public DdBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DdBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 6 * density;
    }

    public void setupViewpager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.viewPager = viewPager;
        adapter = viewPager.getAdapter();
        viewPager.addOnPageChangeListener(pageChangeListener);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        refresh();
    }

    private void refresh() {
        if (adapter == null) {
            count = 0;
        } else if (adapter instanceof DdBannerAdapter) {
            count = ((DdBannerAdapter<?>) adapter).getRealCount();
        } else {
            count = adapter.getCount();
        }
        current = count == 0 ? 0 : viewPager.getCurrentItem() % count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        if (count > 0) {
            width += (int) Math.ceil(count * 2 * radius + (count - 1) * spacing);
        }
        int height = getPaddingTop() + getPaddingBottom() + (int) Math.ceil(2 * radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 2) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * spacing;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2 + radius;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectedColor : normalColor);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + spacing;
        }
    }
}
