/*
 * Shows a pull-to-refresh list of RecordBean entries under a toolbar, using the same layout as the
 * bonus screen but with its own title, empty icon, empty text and IncomeRecordListener. onCreate
 * runs the setup steps in order and then calls loadData, which asks the refresh layout to begin
 * refreshing. The layout calls back into this activity, which sets records to a new empty list and
 * ends the refresh. No load-more is offered.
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

public class IncomeRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private List<RecordBean> records;
    private BGARefreshLayout refreshLayout;
    private EmptyRecyclerView recyclerView;
    private RecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_refreshlayout_empty_recyclerview);
        initToolbar();
        initRefreshLayout();
        initRecyclerView();
        // loadData has to come last, since it uses refreshLayout from initRefreshLayout, and its
        // callback expects the recycler view to be set up already.
        loadData();
    }

    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("收益记录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void loadData() {
        // Refreshing goes through the layout, so onBGARefreshLayoutBeginRefreshing below is the
        // single place where records gets filled.
        refreshLayout.beginRefreshing();
    }

    private void initRefreshLayout() {
        // `为BGARefreshLayout设置代理`
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        // True switches on the load-more footer in the library's normal refresh view holder.
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(refreshViewHolder);
    }

    private void initRecyclerView() {
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built with the records value from before any refresh, because onCreate
        // calls this method ahead of loadData.
        adapter = new RecordAdapter(this, records);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(this)
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());
        // With a null parent, the root of the empty layout is inflated without parent layout
        // params, and EmptyRecyclerView is then handed the view to show.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_account_empty_view, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty_image)).setImageResource(R.mipmap.ic_account_empty_income);
        ((TextView) emptyView.findViewById(R.id.tv_empty_info)).setText("暂无收益");
        recyclerView.setEmptyView(emptyView);
        adapter.setListener(new IncomeRecordListener(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // The field gets a new empty list and the refresh ends immediately, so the header
        // collapses with no data fetched.
        records = new ArrayList<>();
        this.refreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // False means no more pages, so the layout does not start loading more.
        return false;
    }

}
