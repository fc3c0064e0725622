/*
 * Shows a pull-to-refresh list of RecordBean entries under a toolbar, with an inflated empty view
 * when the list has nothing to show. onCreate sets up the toolbar, the refresh layout and the
 * recycler view, then calls loadData, which starts a refresh through the layout. The layout then
 * calls back onBGARefreshLayoutBeginRefreshing on this activity. That callback swaps the records
 * field for a new empty list and ends the refresh straight away. Load-more requests are turned
 * down by returning false.
 */
package com.melsarix.social.ui.activity.setting;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.RecordBean;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.account.RecordAdapter;
import com.melsarix.social.ui.view.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BonusRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private List<RecordBean> records;
    private BGARefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_refreshlayout_empty_recyclerview);
        initToolbar();
        // initRefreshLayout must run before loadData, because loadData calls beginRefreshing on
        // the refreshLayout field, and that field stays null until initRefreshLayout assigns it.
        initRefreshLayout();
        initRecyclerView();
        loadData();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("分红记录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initRefreshLayout() {
        // `为BGARefreshLayout设置代理`
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        // The boolean passed to the refresh view holder is the library's flag for enabling the
        // load-more footer, and it is on here.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void loadData() {
        // A refresh is started through the layout rather than by fetching directly, so the refresh
        // header shows and the delegate callback below does the work.
        refreshLayout.beginRefreshing();
    }

    private void initRecyclerView() {
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets whatever records holds at this point, and onCreate calls this before
        // loadData has run any refresh.
        adapter = new RecordAdapter(this, records);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());
        // The view is inflated with a null parent, so the root layout params in
        // layout_account_empty_view are not applied when it is inflated.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_account_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_image)).setImageResource(R.mipmap.ic_account_empty_bonus);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无分红");
        recyclerView.setEmptyView(emptyView);
        adapter.setListener(new BonusRecordListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The callback assigns a fresh empty list instead of clearing the old one, then ends the
        // refresh at once, so nothing is fetched between begin and end.
        records = new ArrayList<>();
        this.refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false tells the layout there is nothing more to load, so it never enters its
        // load-more state.
        return false;
    }

}
