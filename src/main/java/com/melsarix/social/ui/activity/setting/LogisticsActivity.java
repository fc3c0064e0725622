/*
 * Shows logistics details as a pull-to-refresh list backed by LogisticsAdapter, with an empty
 * layout given by resource id. onCreate builds the toolbar, the refresh layout and the recycler
 * view, then calls loadData to start a refresh through the layout. The refresh callback resets
 * records to a new list and shows or hides the empty view based on its size. It then ends the
 * refresh. Load-more is declined.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.melsarix.social.R;
import com.melsarix.social.bean.LogisticsBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.LogisticsAdapter;
import com.melsarix.social.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private BGARefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;
    private List<LogisticsBean> records;
    LogisticsAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_refreshlayout_empty_recyclerview);
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("物流详情");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initRefreshLayout() {
        // `为BGARefreshLayout设置代理`
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        // False turns off the load-more footer on this screen, and the refresh header background
        // is set to the primary color before the holder is attached.
        BGARefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, false);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.colorPrimary);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initRecyclerView() {
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is given here as a layout resource id, where the record screens pass an
        // inflated view.
        recyclerView.setEmptyView(R.layout.layout_center_logistics_empty);

        // LogisticsAdapter takes only the list, with no context, and gets records before any
        // refresh has assigned it.
        adapter = new LogisticsAdapter(records);
        adapter.setListener(new LogisticsListener(this));
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        refreshLayout.beginRefreshing();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        records = new ArrayList<>();
        // Because records was just set to a new empty list, its size here is 0 and showEmptyView
        // runs; hideEmptyView runs only when the list holds entries at this check.
        if (records.size() == 0) {
            recyclerView.showEmptyView();
        } else {
            recyclerView.hideEmptyView();
        }
        // The refresh ends after the empty view is toggled, so the header collapses onto the final
        // state.
        this.refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the layout never shows a loading footer here.
        return false;
    }
}
