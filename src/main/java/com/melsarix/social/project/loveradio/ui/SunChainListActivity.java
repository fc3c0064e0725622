/*
 * Paged list screen built on ReadBaseActivity. The presenter field is assigned only in
 * createPresenter, and onCreate uses it right after super.onCreate returns. The first load,
 * pull-to-refresh and a network retry all call onLoadFailed with "refresh", while paging calls it
 * with "loadMore". submitComment turns off both refresh and load-more, and a tab selection passes
 * its index to the presenter's onItemClick.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.project.loveradio.callback.LoveRadioTabCallback;
import com.melsarix.social.project.loveradio.presenter.LoveRadioTradeView;
import com.melsarix.social.project.loveradio.presenter.SunChainListPresenterImpl;
import com.melsarix.social.project.loveradio.view.LoveRadioSubmitView;

/**
 * 阳光链 列表
 */
public class SunChainListActivity extends ReadBaseActivity implements LoveRadioSubmitView, LoveRadioTabCallback {
    /**
     * Held with the LoveRadioTradeView type so the screen can call methods beyond those of
     * ReadPresenter.
     */
    private LoveRadioTradeView presenter;

    @Override
    protected ReadPresenter createPresenter() {
        presenter = new SunChainListPresenterImpl(this, this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAnimation();
        // Starts the first load once the loading animation is showing.
        presenter.onLoadFailed("refresh");
    }

    @Override
    public void netErrorReload() {
        super.netErrorReload();
        // The base retry handling runs first, then the list is loaded again from the start.
        presenter.onLoadFailed("refresh");
    }

    @Override
    protected void setupList() {
        list.setAdapter(adapter);
    }

    @Override
    protected void setupRefresh() {
        super.setupRefresh();
        // This screen supports both pull-to-refresh and paging, on top of the base setup.
        list.setRefreshEnabled(true);
        list.setLoadMoreEnabled(true);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The title is the same for either presenter type; only the string comparison decides the
        // branch, and a null type takes the else branch.
        if ("own".equals(presenter.getType())) {
            toolbar.setTitle("阳光链");
        } else {
            toolbar.setTitle("阳光链");
        }
        toolbar.setBackgroundResource(R.drawable.common_green_rect_commit_btn);
    }

    @Override
    public void onRefresh() {
        presenter.onLoadFailed("refresh");
    }

    @Override
    public void onLoadMore() {
        presenter.onLoadFailed("loadMore");
    }

    /**
     * Turns off both gestures so no further refresh or paging requests reach the presenter.
     */
    @Override
    public void submitComment() {
        if (list != null) {
            list.setRefreshEnabled(false);
            list.setLoadMoreEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy before createPresenter has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    /**
     * The tab index is passed to the presenter unchanged.
     */
    @Override
    public void onTabSelected(int index) {
        presenter.onItemClick(index);
    }

}
