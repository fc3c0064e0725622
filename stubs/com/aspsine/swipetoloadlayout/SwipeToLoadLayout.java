// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout, JitPack only, not on Maven Central):
// a layout holding a header (SwipeRefreshTrigger), a target and a footer (SwipeLoadMoreTrigger), told apart by
// type. Pulling the target down past the header height refreshes, pulling it up at its end loads more; both
// call their listeners, with or without header and footer views.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private View headerView;
    private View targetView;
    private View footerView;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    /** Vertical offset of the target: positive while pulled down, negative while pulled up. */
    private int offset;
    private float downY;
    private boolean dragging;
    private final int touchSlop;
    private final int defaultTriggerSize;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTriggerSize = (int) (64 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshTrigger && child instanceof SwipeTrigger) {
                headerView = child;
            } else if (child instanceof SwipeLoadMoreTrigger && child instanceof SwipeTrigger) {
                footerView = child;
            } else if (targetView == null) {
                targetView = child;
            }
        }
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        if (targetView != null) {
            targetView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        for (View trigger : new View[]{headerView, footerView}) {
            if (trigger != null) {
                measureChild(trigger, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        if (headerView != null) {
            headerView.layout(left, top + offset - headerView.getMeasuredHeight(), right, top + offset);
        }
        if (targetView != null) {
            targetView.layout(left, top + offset, right, top + offset + height);
        }
        if (footerView != null) {
            footerView.layout(left, top + height + offset, right, top + height + offset + footerView.getMeasuredHeight());
        }
    }

    private int headerHeight() {
        return headerView != null && headerView.getMeasuredHeight() > 0 ? headerView.getMeasuredHeight() : defaultTriggerSize;
    }

    private int footerHeight() {
        return footerView != null && footerView.getMeasuredHeight() > 0 ? footerView.getMeasuredHeight() : defaultTriggerSize;
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        if (headerView != null) {
            headerView.setVisibility(offset > 0 ? VISIBLE : GONE);
        }
        if (footerView != null) {
            footerView.setVisibility(offset < 0 ? VISIBLE : GONE);
        }
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (targetView == null || refreshing || loadingMore) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && refreshEnabled && !targetView.canScrollVertically(-1)
                        || dy < -touchSlop && loadMoreEnabled && !targetView.canScrollVertically(1)) {
                    dragging = true;
                    downY = ev.getY();
                    trigger(dy > 0 ? headerView : footerView).onPrepare();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            // Reached when no child took the touch: detect the drag here as well.
            onInterceptTouchEvent(ev);
            if (!dragging) {
                return ev.getActionMasked() == MotionEvent.ACTION_DOWN && targetView != null;
            }
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int y = (int) ((ev.getY() - downY) / 2);
                if (y > 0 && !refreshEnabled || y < 0 && !loadMoreEnabled) {
                    y = 0;
                }
                setOffset(y);
                trigger(y >= 0 ? headerView : footerView).onMove(y, false, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (offset >= headerHeight()) {
                    trigger(headerView).onRelease();
                    setRefreshing(true);
                } else if (-offset >= footerHeight()) {
                    trigger(footerView).onRelease();
                    setLoadingMore(true);
                } else {
                    View view = offset >= 0 ? headerView : footerView;
                    setOffset(0);
                    trigger(view).onReset();
                }
                return true;
            default:
                return true;
        }
    }

    private static final SwipeTrigger NO_TRIGGER = new SwipeTrigger() {
        @Override
        public void onPrepare() {
        }

        @Override
        public void onMove(int y, boolean isComplete, boolean automatic) {
        }

        @Override
        public void onRelease() {
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onReset() {
        }
    };

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : NO_TRIGGER;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setRefreshEnabled(boolean enable) {
        refreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        loadMoreEnabled = enable;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** true starts a refresh (header shown, listener called) when refresh is enabled; false ends it. */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!refreshEnabled || this.refreshing || loadingMore) {
                return;
            }
            this.refreshing = true;
            setOffset(headerView != null ? headerView.getMeasuredHeight() : 0);
            if (headerView != null) {
                ((SwipeRefreshTrigger) headerView).onRefresh();
            }
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else if (this.refreshing) {
            this.refreshing = false;
            trigger(headerView).onComplete();
            setOffset(0);
            trigger(headerView).onReset();
        }
    }

    /** true starts loading more (footer shown, listener called) when load-more is enabled; false ends it. */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || this.loadingMore || refreshing) {
                return;
            }
            this.loadingMore = true;
            setOffset(footerView != null ? -footerView.getMeasuredHeight() : 0);
            if (footerView != null) {
                ((SwipeLoadMoreTrigger) footerView).onLoadMore();
            }
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else if (this.loadingMore) {
            this.loadingMore = false;
            trigger(footerView).onComplete();
            setOffset(0);
            trigger(footerView).onReset();
        }
    }
}
