/*
 * Drives a ranking list screen with a bottom button that asks the presenter to send a love radio
 * message. The presenter built in createPresenter handles all loading. onCreate, pull-to-refresh
 * and error reload request "refresh", and load-more requests "loadMore". onCreate calls
 * rankPresenter right after super.onCreate, so createPresenter must have set it by then.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity;
import com.melsarix.social.project.loveradio.ReadPresenter;
import com.melsarix.social.project.loveradio.presenter.LoveRadioContributePresenter;
import com.melsarix.social.project.loveradio.presenter.LoveRadioContributeView;
import com.melsarix.social.project.loveradio.view.LoveRadioRankView;

/**
 * 爱心喇叭榜界面
 */
public class LoveRadioRankActivity extends ReadBaseActivity implements LoveRadioRankView {
    private LoveRadioContributeView rankPresenter;

    @BindView(R.id.tv_commit)
    protected TextView tvCommit;

    @Override
    protected ReadPresenter createPresenter() {
        rankPresenter = new LoveRadioContributePresenter(this, this);
        return rankPresenter;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("爱心喇叭榜");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The bottom commit button is hidden by default in the shared layout and is revealed here
        // with its label.
        tvCommit.setVisibility(View.VISIBLE);
        tvCommit.setText("发送爱心喇叭");
    }

    @Override
    protected void setupList() {
        // This only attaches the shared adapter to the list and does not call the base setupList.
        list.setAdapter(adapter);
    }

    @Override
    protected void setupRefresh() {
        super.setupRefresh();
        list.setRefreshEnabled(true);
        list.setLoadMoreEnabled(true);
    }

    @Override
    public void netErrorReload() {
        super.netErrorReload();
        rankPresenter.onLoadFailed("refresh");
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked() {
       // The tap goes straight to the presenter, and nothing on screen changes here.
       rankPresenter.sendLoveRadio();
    }

    @Override
    public void onRefresh() {
        rankPresenter.onLoadFailed("refresh");
    }

    @Override
    public void onLoadMore() {
        rankPresenter.onLoadFailed("loadMore");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showAnimation();
        rankPresenter.onLoadFailed("refresh");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check is needed because rankPresenter stays null until createPresenter runs.
        if (null != rankPresenter) {
            rankPresenter.onDestroy();
        }
    }
}
