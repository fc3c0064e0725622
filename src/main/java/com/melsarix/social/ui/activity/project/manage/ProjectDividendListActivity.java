/*
 * Shows the dividend history of one order in a pull-to-refresh list. onCreate reads the orderId
 * extra and sets up the toolbar, list, empty view and refresh layout. It then creates a
 * DividendListPresenterImpl with this activity as its view and attaches an item listener to the
 * adapter. When the refresh layout calls back through a, the presenter loads the list for orderId
 * and answers through showDividendList or showError, and both of those end in stopRefreshing. The
 * presenter is released in onDestroy.
 */
package com.melsarix.social.ui.activity.project.manage;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import android.support.v7.widget.DividerItemDecoration;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.manage.BonusSendBean;
import com.melsarix.social.interaction.project.manage.dividend.DividendListPresenter;
import com.melsarix.social.interaction.project.manage.dividend.DividendListPresenterImpl;
import com.melsarix.social.interaction.project.manage.dividend.DividendListView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.manage.ProjectDividendAdapter;
import com.melsarix.social.ui.view.EmptyRecyclerView;

import java.util.List;

/** 项目分红列表 */
public class ProjectDividendListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,DividendListView{
    /**
     * Filled by ButterKnife.bind in onCreate. The refresh layout is not bound this way;
     * initRefreshLayout looks it up with findViewById.
     */
    @Bind(R.id.rv_dividend_history)
    EmptyRecyclerView rvDividendHistory;

    /**
     * Created in initPresenter, used by the refresh callback and released in onDestroy.
     */
    private DividendListPresenter presenter;
    private BGARefreshLayout refreshLayout;
    private ProjectDividendAdapter adapter;
    /**
     * Read once from the orderId intent extra. It is null when the extra is absent and is passed
     * unchanged to every load.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_dividend_history);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderId");
        initViews();
        initPresenter();
        // Relies on initViews having created the adapter, so it must stay after that call.
        setItemListener();
        refreshLayout.beginRefreshing();
    }

    private void initViews(){
        initToolbar();
        initRefreshLayout();
        rvDividendHistory.setLayoutManager(new LinearLayoutManager(this));
        rvDividendHistory.addItemDecoration(new DividerItemDecoration(this, 1));
        rvDividendHistory.setItemAnimator(new DefaultItemAnimator());
        // Inflated with a null parent, so the root layout params declared in that layout file are
        // not applied.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_account_empty_view,null);
        ((ImageView)emptyView.findViewById(R.id.iv_empty_image)).setImageResource(R.mipmap.ic_account_empty_bonus);
        ((TextView)emptyView.findViewById(R.id.tv_empty_info)).setText("没有分红历史");
        // Hands this view, with the bonus icon and the no-history text, to EmptyRecyclerView.
        rvDividendHistory.setEmptyView(emptyView);
        adapter = new ProjectDividendAdapter(this);
        rvDividendHistory.setAdapter(adapter);
    }

    private void initPresenter(){
        presenter = new DividendListPresenterImpl(this,this);
    }

    private void initRefreshLayout() {
        refreshLayout = (BGARefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setDelegate(this);
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder viewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        refreshLayout.setRefreshViewHolder(viewHolder);
    }

    private void setItemListener(){
        adapter.setItemListener(new DividendItemListener(this));
    }

    private void initRecyclerView(){
        rvDividendHistory.setLayoutManager(new LinearLayoutManager(this));
        rvDividendHistory.addItemDecoration(new DividerItemDecoration(this, 1));
        rvDividendHistory.setItemAnimator(new DefaultItemAnimator());
        adapter = new ProjectDividendAdapter(this);
        rvDividendHistory.setAdapter(adapter);
    }

    private void initToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("项目分红历史");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    public void stopRefreshing() {
        // Shared by the success and error callbacks, so both paths make the same two calls on the
        // refresh layout.
        refreshLayout.endRefreshing();
        refreshLayout.endLoadingMore();
    }

    @Override
    public void showDividendList(List<BonusSendBean> list) {
        // Clearing first makes each load replace the list instead of appending to it. A reload
        // that returns no items therefore leaves the adapter empty.
        adapter.clear();
        adapter.addAll(list);
        stopRefreshing();
    }

    @Override
    public void showError(String msg) {
        stopRefreshing();
        showMessage(msg);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Every refresh reloads the whole list for orderId. The result comes back through
        // showDividendList or showError.
        presenter.loadDividendList(orderId);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    @Override
    protected void onDestroy(){
        presenter.onDestroy();
        super.onDestroy();
    }
}
