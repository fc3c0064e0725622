/*
 * ListView that is its own scroll listener and triggers the footer's loadMore. It does so when
 * scrolling goes idle with the footer as the last visible row. Scroll callbacks are first
 * forwarded to an optional intercept listener. Load-more can be switched off through
 * pullMoreEnabled, and nothing fires until setFooterView supplies a footer. onScroll also tracks a
 * rows-per-second scroll speed from the first visible position.
 */
package com.solnedex.base.listview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solnedex.base.loadmore.LoadMoreFooterView;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.DeviceInfo;

public class LoadMoreListView extends ListView implements
        AbsListView.OnScrollListener {

    /**
     * Null until setFooterView; while null, load-more does not fire.
     */
    private LoadMoreFooterView footerView;
    private OnInterceptScrollListener interceptListener;
    /**
     * Only written by onScrollStateChanged; it mirrors the most recent state reported by the list.
     */
    private int scrollState;
    private boolean pullMoreEnabled;

    private int lastPosition = 0;
    private long lastScrollTime = 0;

    public LoadMoreListView(Context context) {
        super(context);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // ListView holds a single scroll listener, so a later setOnScrollListener call would
        // replace this one; outside code receives events through setOnInterceptScrollListener
        // instead.
        setOnScrollListener(this);
        pullMoreEnabled = true;
    }

    public int getSize() {
        // Once a footer is added, getAdapter returns the wrapping adapter, so this count includes
        // header and footer rows.
        ListAdapter listAdapter = getAdapter();
        if (listAdapter != null) {
            return listAdapter.getCount();
        }
        return 0;
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        if (interceptListener != null) {
            interceptListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
        long nowTime = System.currentTimeMillis();
        long diffTime = nowTime - lastScrollTime;
        // Speed is sampled only after more than 100 ms and a change of first visible row; e.g.
        // rows 10→25 over 500 ms gives 15*1000/500 = 30 rows per second. The 1000L keeps the
        // product in long arithmetic.
        if (diffTime > 100 && firstVisibleItem != lastPosition) {
            int speed = (int) (Math.abs(firstVisibleItem - lastPosition) * 1000L / diffTime);
            lastScrollTime = nowTime;
            lastPosition = firstVisibleItem;
            if (DeviceInfo.getInstance().adTrackingLimited) {
                String speedText = "Speed: " + speed + " elements/second";
            }
        }
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        if (interceptListener != null) {
            interceptListener.onScrollStateChanged(view, scrollState);
        }

        // Load more once scrolling stops with the footer as the last visible item.
        if (pullMoreEnabled && view != null) {
            if (footerView != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
                // getPositionForView returns -1 when the footer is not in the list, which cannot
                // match a visible position; any exception from these lookups is swallowed, so the
                // load is simply skipped.
                try {
                    int lastVisiblePosition = view.getLastVisiblePosition();
                    int footerPosition = view.getPositionForView(footerView);
                    if(DebugLog.isDebug()) {
                        DebugLog.log("LoadMoreListView", "LoadMoreListView onScrollStateChanged scrollState:" + scrollState + " lastVisiblePosition:" + lastVisiblePosition + " footerPosition:" + footerPosition);
                    }

                    // Fires when the footer row is the last visible one; e.g. 20 data rows put the
                    // footer at position 20, so load-more runs when getLastVisiblePosition() is
                    // 20.
                    if (footerView != null && scrollState == OnScrollListener.SCROLL_STATE_IDLE && view.getLastVisiblePosition() == view.getPositionForView(footerView)) {
                        footerView.loadMore();
                    }
                } catch (Exception ex) {
                }
            }
        }
    }

    public void setOnInterceptScrollListener(OnInterceptScrollListener listener) {
        this.interceptListener = listener;
    }

    public void setPullMoreEnable(boolean enable) {
        pullMoreEnabled = enable;
    }

    public void setFooterView(LoadMoreFooterView footer) {

        if (DebugLog.isDebug()) {
            DebugLog.log("LoadMoreListView", "LoadMoreListView setFooterView");
        }
        // footer must not be null, because getParent is called on it next.
        footerView = footer;

        // The footer is added only when it has no parent, so passing the same attached footer
        // again does not add it twice; a footer attached to another parent is stored but not
        // added.
        if (footerView.getParent() == null) {
            if (DebugLog.isDebug()) {
                DebugLog.log("LoadMoreListView", "LoadMoreListView setFooterView step1");
            }
            super.addFooterView(footerView);
        }
    }

    /**
     * Receives each scroll callback before this list runs its own load-more check.
     */
    public interface OnInterceptScrollListener {
        void onScroll(AbsListView view, int firstVisibleItem,
                      int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView view, int scrollState);
    }

}
