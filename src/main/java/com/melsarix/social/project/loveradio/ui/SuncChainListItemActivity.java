/*
 * Detail list screen with pull-to-refresh and paging turned off. After the base setup, onCreate
 * shows the loading animation and hands the saved state, which is null on a first launch, to the
 * presenter's onRestoreState. A network retry, refresh and load-more go to onLoadFailed with
 * "refresh" or "loadMore". A tab selection passes its index to onItemClick.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.project.loveradio.ReadView;
import com.melsarix.social.project.loveradio.callback.LoveRadioTabCallback;
import com.melsarix.social.project.loveradio.presenter.LoveRadioSunChainPresenter;
import com.melsarix.social.project.loveradio.presenter.LoveRadioSunChainView;

/**
 * 阳光链详情  列表
 */
public class SuncChainListItemActivity extends ReadBaseActivity implements ReadView, LoveRadioTabCallback {
    /**
     * Assigned only in createPresenter; onCreate uses it right after super.onCreate returns.
     */
    private LoveRadioSunChainView presenter;

    @Override
    protected ReadPresenter createPresenter() {
        presenter = new LoveRadioSunChainPresenter(this, this);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAnimation();
        // savedInstanceState is null on a first launch, and the presenter receives it as it is.
        presenter.onRestoreState(savedInstanceState);
    }

    @Override
    public void netErrorReload() {
        super.netErrorReload();
        presenter.onLoadFailed("refresh");
    }

    @Override
    protected void setupRefresh() {
        super.setupRefresh();
        // Both gestures are off, so onRefresh and onLoadMore are reached only when some other
        // caller invokes them.
        list.setRefreshEnabled(false);
        list.setLoadMoreEnabled(false);
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        // The title is set only when the presenter has a type; otherwise the toolbar keeps its
        // default title.
        if (presenter.getType() != null) {
            toolbar.setTitle("爱心喇叭");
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null check covers a destroy before createPresenter has run.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }


    @Override
    public void onTabSelected(int index) {
        // The tab index is passed to the presenter unchanged.
        presenter.onItemClick(index);
    }

}
