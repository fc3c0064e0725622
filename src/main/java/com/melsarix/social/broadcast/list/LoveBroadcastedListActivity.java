/*
 * Shows a list of cards with pull-to-refresh and load-more, and hands the loading work to a
 * presenter. onCreate binds the views with ButterKnife, then sets up the toolbar, then the list
 * and adapter, then the presenter, which starts the first refresh. initView runs before
 * initPresenter, so the adapter already exists when results arrive. Refresh and load-more gestures
 * call loadList with "refresh" or "loadMore", and the presenter sends results back through
 * addCard, clear, setLoadMoreEnabled and stopRefreshing.
 */
package com.melsarix.social.broadcast.list;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class LoveBroadcastedListActivity extends BaseActivity implements LoveBroadcastedListView,
        com.aspsine.swipetoloadlayout.OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;
    private LoveBroadcastedListPresenter presenter;
    private CardAdapter adapter;

    private void initToolbar() {
        toolbar.setTitle("我的爱心喇叭");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initPresenter() {
        presenter = new LoveBroadcastedListPresenterImpl(this, this);
        // Shows the loading animation, which the presenter hides when its first response or error
        // arrives.
        showAnimation(false);
        onRefresh();
    }

    private void initView() {
        adapter = new CardAdapter(this);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
        mQscSwapRecyclerView.setDefaultColor(0xfff5f6f7);
        mQscSwapRecyclerView.setAdapter(adapter);
    }

    @Override
    public void addCard(BaseCard card) {
        adapter.add(card, true);
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        mQscSwapRecyclerView.setLoadMoreEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_broadcast_list);
        ButterKnife.bind(this);
        initToolbar();
        initView();
        initPresenter();
    }

    @Override
    public void onLoadMore() {
        // If the presenter has no next-page cursor, it makes no request and only stops the
        // spinner.
        presenter.loadList("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.loadList("refresh");
    }

    @Override
    public void stopRefreshing() {
        mQscSwapRecyclerView.stopRefreshing();
    }
}
