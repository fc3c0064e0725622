/*
 * Lists BonusSendBean records in a pull-to-refresh list, and opens ProjectBonusSendDetailActivity
 * when an item is tapped. onCreate sets up the views first, then the item listener, then the
 * presenter. Loading flows through presenter.loadData with "refresh" or "loadMore" and comes back
 * via onBonusListLoaded and onLoadFinished. Unlike the other screens, this one sets up views
 * before creating the presenter, which works because nothing calls the presenter until a refresh
 * callback fires.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import android.support.v7.widget.DividerItemDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.manage.BonusSendBean;
import com.melsarix.social.interaction.project.manage.bonus.BonusSendListPresenter;
import com.melsarix.social.interaction.project.manage.bonus.BonusSendListPresenterImpl;
import com.melsarix.social.interaction.project.manage.bonus.BonusSendListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.manage.BonusSendHistoryAdapter;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class ProjectBonusSendListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BonusSendListView {

    @Bind(R.id.rv_dividend_history)
    RecyclerView rvDividendHistory;

    private BonusSendHistoryAdapter adapter;
    private BGARefreshLayout refreshLayout;

    private BonusSendListPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dividend_history);
        // Must follow setContentView so rv_dividend_history can be found in the inflated layout.
        ButterKnife.bind(this);
        initViews();
        // Must come after initViews: adapter is assigned in initRecyclerView, and calling
        // setOnItemClickListener on it while it is still null would throw a NullPointerException.
        initItemListener();
        initPresenter();
        // Must stay last, because refreshLayout is null until initRefreshLayout runs and the
        // delegate methods use presenter.
        refreshLayout.beginRefreshing();
    }

    private void initViews() {
        initToolbar();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initPresenter() {
        presenter = new BonusSendListPresenterImpl(this, this);
        presenter.handleIntent(getIntent());
    }


    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        // Routes pull-down to onBGARefreshLayoutBeginRefreshing and pull-up to
        // onBGARefreshLayoutBeginLoadingMore.
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initItemListener() {
        adapter.setOnItemClickListener(new BonusSendHistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String title) {
                UriRouter.startActivity(ProjectBonusSendListActivity.this, ProjectBonusSendDetailActivity.class);
            }
        });
    }

    private void initRecyclerView() {
        rvDividendHistory.setLayoutManager(new LinearLayoutManager(this));
        rvDividendHistory.addItemDecoration(new DividerItemDecoration(this, 1));
        rvDividendHistory.setItemAnimator(new DefaultItemAnimator());
        adapter = new BonusSendHistoryAdapter(this);
        rvDividendHistory.setAdapter(adapter);
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("项目返现记录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onBonusListLoaded(List<BonusSendBean> data, String refresh) {
        // "refresh" empties the adapter first, so a reload replaces the list. Any other mode
        // appends the received list unchanged after the current items.
        if ("refresh".equals(refresh)) {
            adapter.clear();
        }
        adapter.addAll(data);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        presenter.loadData("refresh");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        presenter.loadData("loadMore");
        // Returns true every time, whatever remains to be loaded.
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        // Releases the presenter before the base class teardown.
        super.onDestroy();
    }

    @Override
    public void onLoadFinished(String refresh) {
        // refresh must be non-null since equals is called on it. Only the exact string "refresh"
        // takes the first branch.
        if (refresh.equals("refresh")) {
            refreshLayout.endRefreshing();
        } else {
            refreshLayout.endLoadingMore();
        }
    }
}
