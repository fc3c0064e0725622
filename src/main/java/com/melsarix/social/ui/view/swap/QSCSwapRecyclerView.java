/*
 * Pull-to-refresh, load-more list: a SwipeToLoadLayout holding the refresh header, the
 * RecyclerView and the load-more footer, inflated from qsc_swap_refresh_layout and bound through
 * ButterKnife. The adapter handed in is wrapped in an EmptyWrapperAdapter, so an empty list shows
 * one placeholder row. Refresh and load-more listeners go straight to the SwipeToLoadLayout.
 */
package com.melsarix.social.ui.view.swap;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.melsarix.social.R;

public class QSCSwapRecyclerView extends FrameLayout {

    QSCRefreshHeaderView mSwipeRefreshHeader;
    QSCLoadMoreFooterView mSwipeLoadMoreFooter;
    RecyclerView mSwipeTarget;
    SwipeToLoadLayout mSwipeToLoadLayout;

    private RecyclerView.Adapter adapter;
    private EmptyWrapperAdapter emptyAdapter;
    private View emptyView;

    public QSCSwapRecyclerView(Context context) {
        this(context, null);
    }

    public QSCSwapRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QSCSwapRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.qsc_swap_refresh_layout, this);
        ButterKnife.bind(this);
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(context));
        mSwipeTarget.setItemAnimator(new DefaultItemAnimator());
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        emptyAdapter = new EmptyWrapperAdapter(adapter);
        emptyAdapter.setEmptyView(emptyView);
        mSwipeTarget.setAdapter(emptyAdapter);
    }

    /**
     * The view shown as the placeholder row of an empty list; set before setAdapter.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    /**
     * @return the adapter last passed to setAdapter, not its wrapper
     */
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    /**
     * Null until an adapter is set.
     */
    public EmptyWrapperAdapter getEmptyAdapter() {
        return emptyAdapter;
    }

    public RecyclerView getCustomRecyclerView() {
        return mSwipeTarget;
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mSwipeTarget.addItemDecoration(decoration);
    }

    public void scrollToPosition(int position) {
        mSwipeTarget.scrollToPosition(position);
    }

    /**
     * The argument is a color value, not a resource id.
     */
    public void setDefaultColor(int color) {
        mSwipeTarget.setBackgroundColor(color);
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        mSwipeToLoadLayout.setOnRefreshListener(onRefreshListener);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        mSwipeToLoadLayout.setOnLoadMoreListener(onLoadMoreListener);
    }

    public boolean isRefreshEnabled() {
        return mSwipeToLoadLayout.isRefreshEnabled();
    }

    public void setRefreshEnabled(boolean enabled) {
        mSwipeToLoadLayout.setRefreshEnabled(enabled);
    }

    public boolean isLoadMoreEnabled() {
        return mSwipeToLoadLayout.isLoadMoreEnabled();
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mSwipeToLoadLayout.setLoadMoreEnabled(enabled);
    }

    /**
     * Shows the header and calls the refresh listener, when refresh is enabled.
     */
    public void startRefresh() {
        mSwipeToLoadLayout.setRefreshing(true);
    }

    /**
     * Ends a refresh and a load-more alike: the lists call it after either.
     */
    public void stopRefreshing() {
        mSwipeToLoadLayout.setRefreshing(false);
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    public void stopLoading() {
        mSwipeToLoadLayout.setLoadingMore(false);
    }

    /**
     * Ends both a refresh and a load-more.
     */
    public void finishLoading() {
        stopRefreshing();
        stopLoading();
    }
}
