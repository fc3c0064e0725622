/*
 * Shows a paged, pull-to-refresh list of backer records for the "dream" record type, using
 * ProjectRecordAdapter. onCreate binds the views, sets up the toolbar, wires the adapter and the
 * refresh and load-more listeners, then builds a RecordPresenter and starts the first refresh. The
 * presenter answers through refreshRecord or appendRecord. Only a refresh also passes the whole
 * record to the adapter.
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
import com.melsarix.social.ui.adapter.project.record.ProjectRecordAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

public class ProjectRecordBrowseOtherActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, RecordStateView {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mQscSwapRecyclerView;

    private RecordView presenter;

    private ProjectRecordAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The views are bound first because the init methods use them; the adapter is set up
        // before the presenter's first refresh so that refresh has somewhere to put its rows.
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
        adapter = new ProjectRecordAdapter(this);
        adapter.setListener(new ProjectRecordAdapter.OnRecordClickListener() {
            @Override
            public void onItemClick(int position, ProjectRecordBackerListBean item) {
                // presenter is read only when an item is clicked, after initPresenter has assigned
                // it.
                presenter.openBackerList(item);
            }
        });
        mQscSwapRecyclerView.setAdapter(adapter);
        mQscSwapRecyclerView.setOnRefreshListener(this);
        mQscSwapRecyclerView.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // "dream" picks the record type; handleIntent runs before the first confirmReceipt.
        presenter = new RecordPresenter(this, this, "dream");
        presenter.handleIntent(getIntent());
        onRefresh();
    }

    @Override
    public void refreshRecord(ProjectRecordBean record) {
        // The list is cleared and refilled, and then setRecord hands over the whole record.
        // appendRecord never calls setRecord, so the record-level data stays from the last
        // refresh.
        adapter.clearBackers();
        adapter.addBackers(record.backers);
        adapter.setRecord(record);
    }

    @Override
    public void appendRecord(ProjectRecordBean record) {
        List<ProjectRecordBackerListBean> beans = record.backers;
        // An empty page returns early and leaves the adapter as it is.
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
        // The message is not shown; only the loading indicator stops.
        mQscSwapRecyclerView.stopLoading();
    }

    @Override
    public void netErrorReload() {
        // A retry restarts from the first page through onRefresh.
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before super.onDestroy.
        presenter.release();
        super.onDestroy();
    }
}
