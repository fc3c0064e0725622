package com.melsarix.social.widget.lvmaomao.bezier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps a horizontal list. When the list is at its right end, dragging further left slides it
 * over and shows the refresh view (a BezierHeaderView) at the right edge; letting go past the
 * header's width tells the LoadMoreCallback, and the list springs back. Refresh mode 0 is this
 * right-edge pull.
 */
public class BezierLoadMoreLayout extends FrameLayout {

    private final int touchSlop;
    private boolean enable;
    private int refreshMode;
    private BezierHeaderView refreshView;
    private LoadMoreCallback loadMoreCallback;
    private float downX;
    private float pull;
    private boolean pulling;

    public BezierLoadMoreLayout(Context context) {
        this(context, null);
    }

    public BezierLoadMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setRefreshMode(int refreshMode) {
        this.refreshMode = refreshMode;
    }

    /**
     * Puts the view at the right edge as child number index, in place of the previous one.
     */
    public void setRefreshView(BezierHeaderView view, int index) {
        if (refreshView != null) {
            removeView(refreshView);
        }
        refreshView = view;
        LayoutParams params = new LayoutParams(view.getMaxWidth(), LayoutParams.MATCH_PARENT, Gravity.END);
        addView(view, Math.min(index, getChildCount()), params);
    }

    public void setLoadMoreCallback(LoadMoreCallback loadMoreCallback) {
        this.loadMoreCallback = loadMoreCallback;
    }

    /**
     * Slides the list back and hides the refresh view.
     */
    public void finishRefresh() {
        pulling = false;
        setPull(0);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != refreshView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private void setPull(float pull) {
        this.pull = pull;
        View content = content();
        if (content != null) {
            content.setTranslationX(-pull);
        }
        if (refreshView != null) {
            refreshView.setPull(pull);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!enable || refreshMode != 0 || refreshView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                View content = content();
                if (downX - ev.getX() > touchSlop && content != null && !content.canScrollHorizontally(1)) {
                    pulling = true;
                    downX = ev.getX();
                }
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Half the finger travel, so the list resists the pull.
                setPull(Math.max(0, Math.min(refreshView.getMaxWidth(), (downX - event.getX()) / 2)));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reached = pull >= refreshView.getMaxWidth();
                finishRefresh();
                if (reached && event.getActionMasked() == MotionEvent.ACTION_UP && loadMoreCallback != null) {
                    loadMoreCallback.onRightRefreshing();
                }
                break;
        }
        return true;
    }
}
