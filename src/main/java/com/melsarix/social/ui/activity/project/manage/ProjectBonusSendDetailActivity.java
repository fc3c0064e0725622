/*
 * Shows a pull-to-refresh list of the entries in BonusDetailBean.bonus under a time label taken
 * from createdAt. onCreate binds views, builds BonusDetailPresenterImpl and hands it the launching
 * Intent, then sets up the toolbar, the list and the refresh layout. Pull-down and pull-up call
 * presenter.loadData with "refresh" or "loadMore". Results return through onBonusDetailLoaded and
 * onLoadFinished, which compare the same strings. Unlike the send screen, it has no amount field,
 * balance state or menu.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import android.support.v7.widget.DividerItemDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.manage.BonusDetailBean;
import com.melsarix.social.interaction.project.manage.bonus.BonusDetailPresenter;
import com.melsarix.social.interaction.project.manage.bonus.BonusDetailPresenterImpl;
import com.melsarix.social.interaction.project.manage.bonus.BonusDetailView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.manage.BonusDetailAdapter;

public class ProjectBonusSendDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BonusDetailView {

    @Bind(R.id.rv_back_money)
    RecyclerView rvBackMoney;

    @Bind(R.id.tv_time)
    TextView tvTime;

    private BGARefreshLayout refreshLayout;
    private BonusDetailAdapter adapter;
    private BonusDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_back_money_deatil);
        // Must follow setContentView so the binder can find rv_back_money and tv_time in the
        // inflated layout.
        ButterKnife.bind(this);
        initPresenter();
        initViews();
        // Must stay after initViews, because refreshLayout is assigned only in initRefreshLayout
        // and the callbacks it is wired to use presenter and adapter.
        refreshLayout.beginRefreshing();
    }

    private void initPresenter() {
        presenter = new BonusDetailPresenterImpl(this, this);
        // Runs before any loadData call, since loading is reachable only from the delegate
        // callbacks registered later in initViews.
        presenter.handleIntent(getIntent());
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initRecyclerView() {
        rvBackMoney.setLayoutManager(new LinearLayoutManager(this));
        rvBackMoney.addItemDecoration(new DividerItemDecoration(this, 1));
        rvBackMoney.setItemAnimator(new DefaultItemAnimator());
        adapter = new BonusDetailAdapter(this);
        rvBackMoney.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        // Routes pull-down and pull-up gestures to the two BGARefreshLayoutDelegate methods below.
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("返现明细");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onBonusDetailLoaded(BonusDetailBean data, String refresh) {
        // "refresh" clears the list so the new data replaces it. "loadMore" and any other mode
        // append to the current entries.
        if ("refresh".equals(refresh)) {
            adapter.clear();
        }
        // Overwritten on every page, so after a load-more the label shows createdAt from the most
        // recent response.
        tvTime.setText(data.createdAt);
        adapter.addAll(data.bonus);
    }

    @Override
    public void onLoadFinished(String refresh) {
        // refresh must be non-null because equals is called on it. Only the exact string "refresh"
        // takes the first branch.
        if (refresh.equals("refresh")) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.loadData("refresh");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        presenter.loadData("loadMore");
        // Returns true every time, whether or not more data exists.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the base class teardown.
        presenter.destroy();
        super.onDestroy();
    }
}
