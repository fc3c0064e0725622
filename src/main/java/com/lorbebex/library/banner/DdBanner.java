/*
 * An image banner: a ViewPager filled by a DdBannerAdapter, with a DdBannerIndicator at the bottom
 * center. setLoop lets the pages go round (the adapter repeats the items and the pager starts in
 * the middle); startAutoPlay moves to the next page every AUTO_PLAY_INTERVAL until stopAutoPlay.
 * Auto play pauses while a finger is down and while the banner is detached from its window. Page
 * clicks are handled by the views the adapter builds. Unless the layout fixes its height, the
 * banner is HEIGHT_RATIO times as high as it is wide.
 */
package com.lorbebex.library.banner;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DdBanner extends FrameLayout {
    private static final long AUTO_PLAY_INTERVAL = 3000;
    /** Height as a share of the width, used when the layout does not fix the height. */
    private static final float HEIGHT_RATIO = 0.4f;

    private final ViewPager viewPager;
    private final DdBannerIndicator indicator;
    private DdBannerAdapter<?> adapter;
    private boolean loop;
    private boolean autoPlay;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            showNextPage();
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetPosition();
        }
    };

    public DdBanner(Context context) {
        this(context, null);
    }

    public DdBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DdBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new DdBannerIndicator(context);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
        addView(indicator, indicatorParams);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = (int) (MeasureSpec.getSize(widthMeasureSpec) * HEIGHT_RATIO);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (adapter != null) {
            adapter.setLoop(loop);
        }
    }

    public void setAdapter(DdBannerAdapter<?> adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        adapter.setLoop(loop);
        viewPager.setAdapter(adapter);
        adapter.registerDataSetObserver(dataSetObserver);
        indicator.setupViewpager(viewPager);
        resetPosition();
    }

    public DdBannerAdapter<?> getAdapter() {
        return adapter;
    }

    public void startAutoPlay() {
        autoPlay = true;
        removeCallbacks(autoPlayTask);
        postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(autoPlayTask);
    }

    /**
     * After the data or the loop mode changes, a looping banner starts again on the first item in
     * the middle of its rounds, so it can move both ways.
     */
    private void resetPosition() {
        if (adapter != null && adapter.isLooping()) {
            viewPager.setCurrentItem(middlePosition(), false);
        }
    }

    private int middlePosition() {
        int half = adapter.getCount() / 2;
        return half - half % adapter.getRealCount();
    }

    private void showNextPage() {
        if (adapter == null || adapter.getRealCount() < 2) {
            return;
        }
        int next = viewPager.getCurrentItem() + 1;
        if (next < adapter.getCount()) {
            viewPager.setCurrentItem(next, true);
        } else if (adapter.isLooping()) {
            viewPager.setCurrentItem(middlePosition(), false);
        } else {
            viewPager.setCurrentItem(0, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                removeCallbacks(autoPlayTask);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                removeCallbacks(autoPlayTask);
                postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay) {
            removeCallbacks(autoPlayTask);
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }
}
