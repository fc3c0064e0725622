// Stand-in for UltraViewPager (com.tmall.ultraviewpager, not on Maven Central): a support ViewPager in a frame
// with auto scroll (wrapping from the last page to the first), horizontal or vertical paging, pages narrower
// than the pager (multi-screen), height taken from the pages, and a dot indicator.
package com.tmall.ultraviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class UltraViewPager extends FrameLayout {

    public enum ScrollMode {
        HORIZONTAL, VERTICAL
    }

    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    private final PagerView viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private UltraViewIndicator indicator;
    private int autoScrollInterval;
    private float multiScreen = 1f;
    private boolean autoMeasureHeight;

    private final Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = getPageCount();
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= count ? 0 : next, next < count);
            }
            handler.postDelayed(this, autoScrollInterval);
        }
    };

    public UltraViewPager(Context context) {
        this(context, null);
    }

    public UltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new PagerView(context);
        viewPager.setClipToPadding(false);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    int getPageCount() {
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
        if (indicator != null) {
            indicator.requestLayout();
        }
    }

    public PagerAdapter getAdapter() {
        return viewPager.getAdapter();
    }

    public void setCurrentItem(int item) {
        viewPager.setCurrentItem(item);
    }

    public int getCurrentItem() {
        return viewPager.getCurrentItem();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Auto scroll already wraps from the last page to the first; nothing more to loop. */
    public void setInfiniteLoop(boolean enableLoop) {
    }

    public void setAutoScroll(int intervalInMillis) {
        handler.removeCallbacks(autoScrollTask);
        autoScrollInterval = intervalInMillis;
        if (intervalInMillis > 0 && isAttachedToWindow()) {
            handler.postDelayed(autoScrollTask, intervalInMillis);
        }
    }

    public void disableAutoScroll() {
        handler.removeCallbacks(autoScrollTask);
        autoScrollInterval = 0;
    }

    public void setMultiScreen(float ratio) {
        multiScreen = ratio;
        requestLayout();
    }

    public void setAutoMeasureHeight(boolean autoMeasureHeight) {
        this.autoMeasureHeight = autoMeasureHeight;
        requestLayout();
    }

    public void setScrollMode(ScrollMode scrollMode) {
        viewPager.vertical = scrollMode == ScrollMode.VERTICAL;
        viewPager.setPageTransformer(false, viewPager.vertical ? new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(-position * page.getWidth());
                page.setTranslationY(position * page.getHeight());
            }
        } : null);
    }

    public IUltraIndicatorBuilder initIndicator() {
        disableIndicator();
        indicator = new UltraViewIndicator(getContext(), this);
        return indicator;
    }

    public void disableIndicator() {
        if (indicator != null) {
            viewPager.removeOnPageChangeListener(indicator);
            removeView(indicator);
            indicator = null;
        }
    }

    void showIndicator(UltraViewIndicator built) {
        if (built != indicator || built.getParent() != null) {
            return;
        }
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                built.getGravity() == 0 ? Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL : built.getGravity());
        lp.setMargins(built.marginLeft, built.marginTop, built.marginRight, built.marginBottom);
        addView(built, lp);
        viewPager.addOnPageChangeListener(built);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int sidePadding = multiScreen < 1f ? (int) (width * (1f - multiScreen) / 2) : 0;
        viewPager.setPadding(sidePadding, 0, sidePadding, 0);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (autoMeasureHeight && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // The pages exist once the pager has measured (and populated) itself.
            int pageWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - 2 * sidePadding), MeasureSpec.EXACTLY);
            int height = 0;
            for (int i = 0; i < viewPager.getChildCount(); i++) {
                View page = viewPager.getChildAt(i);
                page.measure(pageWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, page.getMeasuredHeight());
            }
            if (height > 0) {
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScrollInterval > 0) {
            setAutoScroll(autoScrollInterval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(autoScrollTask);
        super.onDetachedFromWindow();
    }

    /** The inner pager; in vertical mode it swaps the touch axes so a vertical swipe turns the page. */
    private static class PagerView extends ViewPager {
        boolean vertical;

        PagerView(Context context) {
            super(context);
        }

        private MotionEvent swapXY(MotionEvent ev) {
            float width = getWidth();
            float height = getHeight();
            ev.setLocation(ev.getY() / height * width, ev.getX() / width * height);
            return ev;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!vertical) {
                return super.onInterceptTouchEvent(ev);
            }
            boolean intercepted = super.onInterceptTouchEvent(swapXY(ev));
            swapXY(ev);
            return intercepted;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return super.onTouchEvent(vertical ? swapXY(ev) : ev);
        }
    }
}
