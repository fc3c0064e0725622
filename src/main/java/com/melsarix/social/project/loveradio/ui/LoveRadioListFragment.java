/*
 * Fragment that lists love radio cards, with pull-to-refresh and load-more. Each load goes to a
 * LoveRadioListPresenterImpl as a mode string: "refresh" for the initial fetch, pull-to-refresh
 * and reload, and "loadMore" for paging. The presenter is created in createPresenter and destroyed
 * in onDestroyView. A tap on the help text asks the presenter to show help, and showHeader also
 * reveals the header layout.
 */
package com.melsarix.social.project.loveradio.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.project.loveradio.ReadBaseFragment;
import com.melsarix.social.project.loveradio.ReadBasePresenter;
import com.melsarix.social.project.loveradio.b.LoveRadioListPresenter;
import com.melsarix.social.project.loveradio.b.LoveRadioListPresenterImpl;
import com.melsarix.social.project.loveradio.d.LoveRadioListView;

import java.util.List;

public class LoveRadioListFragment extends ReadBaseFragment implements LoveRadioListView {

    private LoveRadioListPresenter presenter;

    @Bind(R.id.rl_love_radio_header)
    protected RelativeLayout rlLoveRadioHeader;
    @Bind(R.id.tv_love_radio_help)
    protected TextView tvLoveRadioHelp;

    @Override
    protected ReadBasePresenter createPresenter() {
        presenter = new LoveRadioListPresenterImpl(getContext(), this);
        return presenter;
    }

    @Override
    protected void setupToolbar(Toolbar toolbar) {
        toolbar.setTitle("爱心喇叭");
    }

    @Override
    public void showCards(List<BaseCard> baseCards) {

    }

    @Override
    public void showCardsWithMessage(List<BaseCard> result, String message) {
        // Result display is left entirely to the base fragment.
        super.showCardsWithMessage(result, message);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showProgress(false);
    }

    @Override
    protected void refreshData() {
        // The initial fetch uses the same "refresh" mode as pull-to-refresh and reload.
        presenter.load("refresh");
    }

    @Override
    protected void showHeader() {
        super.showHeader();
        // The header layout is revealed only after the base header handling has run.
        rlLoveRadioHeader.setVisibility(View.VISIBLE);
    }

    @Override
    protected void configureList() {
        super.configureList();
        // Set after the base configuration, so these enabled flags override whatever defaults the
        // base list applies.
        list.setRefreshEnabled(true);
        list.setLoadMoreEnabled(true);
    }

    @OnClick(R.id.tv_love_radio_help)
    public void onViewClicked() {
        presenter.showHelp();
    }

    @Override
    public void onRefresh() {
        presenter.load("refresh");
    }

    @Override
    public void onLoadMore() {
        // A separate mode string from refresh lets the presenter tell paging apart from a full
        // reload.
        presenter.load("loadMore");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            // The check covers the view being destroyed before createPresenter assigned the field.
            presenter.destroy();
        }
    }

    @Override
    public void onReload() {
        // After the base reload handling, a fresh "refresh" load is issued, the same as a
        // pull-to-refresh.
        super.onReload();
        presenter.load("refresh");
    }
}
