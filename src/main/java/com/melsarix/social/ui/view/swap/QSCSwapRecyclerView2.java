/*
 * Hosts a pull-to-refresh, load-more list: it inflates a layout holding a SwipeToLoadLayout with a
 * RecyclerView, binds the views through ButterKnife, then sets up scrolling and the swipe gestures
 * from swipeMode and autoLoadMore. Any adapter handed in is wrapped in an EmptyWrapperAdapter, so
 * an empty list shows one placeholder row. Refresh and load-more listeners are passed straight to
 * the SwipeToLoadLayout.
 */
package com.melsarix.social.ui.view.swap;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.social.R;

public class QSCSwapRecyclerView2 extends FrameLayout {

    @Bind(R.id.swipe_refresh_header)
    QSCRefreshHeaderView mSwipeRefreshHeader;
    @Bind(R.id.swipe_load_more_footer)
    QSCLoadMoreFooterView mSwipeLoadMoreFooter;
    @Bind(R.id.swipe_target)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.emptyLay)
    View emptyLay;

    private EmptyWrapperAdapter emptyAdapter;
    private int swipeMode;
    private boolean autoLoadMore;

    protected QSCSwapRecyclerView2() {
        super(null);
    }

    public QSCSwapRecyclerView2(Context context) {
        super(context);
        setUpView(context);
    }

    public QSCSwapRecyclerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUpView(context);
    }

    /**
     * Order matters: the views must be inflated into this layout before ButterKnife.bind can find
     * them, and applyConfig uses the bound fields.
     */
    private void setUpView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.qsc_swap_refresh_layout2, this);
        ButterKnife.bind(this);
        applyConfig();
    }

    private void applyConfig() {
        // swipeMode 1 turns refresh off and 2 turns load-more off; any other value leaves both as
        // the layout defines them.
        switch (swipeMode) {
            case 1:
                mSwipeToLoadLayout.setRefreshEnabled(false);
                break;
            case 2:
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                break;
        }
        if (autoLoadMore) {
            // setOnScrollListener replaces any listener set earlier rather than adding another.
            recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Direction 1 asks whether the list can still scroll down, so load-more starts
                    // only once scrolling has stopped at the bottom.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !ViewCompat.canScrollVertically(recyclerView, 1)) {
                        mSwipeToLoadLayout.setLoadingMore(true);
                    }
                }
            });
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mSwipeToLoadLayout.setRefreshing(false);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mSwipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mSwipeToLoadLayout.setOnRefreshListener(onRefreshListener);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Uses empty style 6; call setAdapterWithEmpty to pick another style.
        setAdapterWithEmpty(adapter, 6);
    }

    public void setAdapterWithEmpty(RecyclerView.Adapter adapter, int def) {
        // A new wrapper is built on every call, so getEmptyAdapter returns null until the first
        // adapter is set.
        emptyAdapter = new EmptyWrapperAdapter(adapter, def);
        recyclerView.setAdapter(emptyAdapter);
    }

    public EmptyWrapperAdapter getEmptyAdapter() {
        return emptyAdapter;
    }

    public void setDefaultColor(int colorId) {
        // The argument goes straight to setBackgroundColor, so it is taken as a color value and is
        // not looked up as a resource.
        recyclerView.setBackgroundColor(colorId);
    }

    public void setSwipeRefreshHeaderBackground(int resId) {
        mSwipeRefreshHeader.setBackgroundColor(resId);
    }

    public RecyclerView getCustomRecyclerView() {
        return recyclerView;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enabled);
    }

    public void setRefreshEnabled(boolean enabled) {
        mSwipeToLoadLayout.setRefreshEnabled(enabled);
    }
}
