/*
 * Shows the user's own group donations as a paged list driven by a cursor. The first page loads
 * only on fresh creation, and the presenter reports back through onDataLoaded or finishRefresh. An
 * empty returned cursor turns load-more off, and a refresh clears the cursor and turns it back on.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import java.util.List;

public class GroupDonateMyCreateListFragment extends GroupDonateBaseListFragment {

    @Override
    protected void initPresenter() {
        presenter = new GroupDonateMyCreatePresenter(this);
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A saved state means this is a recreation, so no automatic first-page request is made
        // here.
        if (null == savedInstanceState) {
            cursor = null;
            //List Loading 显示进度
            showLoading();
            presenter.loadData(cursor, true);
        }
    }

    /**
     * Called by the presenter: a refresh replaces the items and a next page appends to them.
     */
    void onDataLoaded(boolean refresh, List<GroupDonateItem> orders, String cursor) {
        if (refresh) {
            adapter.setItems(orders);
        } else {
            adapter.addItems(orders);
        }

        this.cursor = cursor;
        //隐藏进度
        hideLoading();
        list.completeLoading();

        // A null or empty cursor means there are no more pages; onRefresh turns load-more on
        // again.
        if (TextUtils.isEmpty(cursor)) {
            list.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onLoadMore() {
        // onLoadMore and onLoadNextPage issue the same request, continuing from the stored cursor.
        presenter.loadData(cursor, false);
    }

    @Override
    public void onLoadNextPage() {
        presenter.loadData(cursor, false);
    }

    @Override
    public void onRefresh() {
        cursor = null;
        list.setLoadMoreEnabled(true);
        presenter.loadData(cursor, true);
    }

    /**
     * Stops the progress indicators without changing the items or the cursor.
     */
    void finishRefresh() {
        //隐藏进度
        hideLoading();
        list.completeLoading();
    }
}
