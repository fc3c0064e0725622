/*
 * Shows a paged, pull-to-refresh list of backer records for the "love" record type. onCreate binds
 * the views, sets up the toolbar, wires the adapter and the refresh and load-more listeners, then
 * builds a RecordPresenter and starts the first refresh. The presenter answers through
 * refreshRecord or appendRecord, and through onLoadFinished when a load ends. The presenter field
 * is shared by every callback and is released in onDestroy.
 */
package com.melsarix.social.ui.activity.project.record;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.interaction.project.record.RecordPresenter;
import com.melsarix.social.interaction.project.record.RecordStateView;
import com.melsarix.social.interaction.project.record.RecordView;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.project.record.ProjectRecordBackerAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

/**
 * 浏览支持记录
 */
public class ProjectRecordBrowseLoveActivity extends BaseActivity implements OnLoadMoreListener,OnRefreshListener, RecordStateView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private RecordView presenter;

    private ProjectRecordBackerAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before the init methods, because they use toolbar and
        // mQscSwapRecyclerView. initAdapter must run before initPresenter, because initPresenter
        // calls onRefresh and that load feeds the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_recyclerview);
        ButterKnife.bind(this);
        initToolbar();
        initAdapter();
        initPresenter();
    }

    private void initToolbar() {
        toolbar.setTitle("支持记录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    private void initAdapter() {
        adapter = new ProjectRecordBackerAdapter(this);
        adapter.setListener(new ProjectRecordBackerAdapter.OnBackerClickListener() {
            @Override
            public void onItemClick(int position, ProjectRecordBackerListBean item) {
                // presenter is still null while initAdapter runs; this listener reads it only on a
                // later click, after initPresenter has assigned it.
                presenter.openBackerList(item);
            }
        });
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // "love" picks the record type for the presenter; handleIntent is called before the first
        // confirmReceipt so that the intent is already handled when loading starts.
        presenter = new RecordPresenter(this, this, "love");
        presenter.handleIntent(getIntent());
        onRefresh();
    }

    @Override
    public void refreshRecord(ProjectRecordBean record) {
        // A refresh replaces the list, so old rows are cleared before the new page is added.
        adapter.clearBackers();
        adapter.addBackers(record.backers);
    }

    @Override
    public void appendRecord(ProjectRecordBean record) {
        List<ProjectRecordBackerListBean> beans = record.backers;
        // An empty page returns early, leaving the list as it is.
        if(beans.isEmpty()) {
            return;
        }
        adapter.addBackers(beans);
    }

    @Override
    public void onLoadMore() {
        presenter.confirmReceipt("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.confirmReceipt("refresh");
    }

    @Override
    public void onLoadFinished(String message) {
        // The message is ignored; only the refresh or load-more indicator is stopped.
        mQscSwapRecyclerView.stopLoading();
    }

    @Override
    public void netErrorReload() {
        // A retry reloads from the start with "refresh", not with another "loadMore".
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.release();
        super.onDestroy();
    }
}
