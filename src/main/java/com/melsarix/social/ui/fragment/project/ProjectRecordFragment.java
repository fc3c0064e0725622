/*
 * Shows the backers of a project record in a swipe-to-refresh list for one deliverStatus taken
 * from the fragment arguments. onViewCreated builds a RecordPresenterImpl in "sale" mode from the
 * host activity's intent and then starts a refresh. Pull-to-refresh and load-more call
 * presenter.load with "refresh" or "loadMore", and the presenter answers through the RecordView
 * callbacks, which stop the loading indicator and replace or append backers. The callbacks cast
 * the host to ProjectRecordBrowseSaleActivity to pass it record info and the wait-shipping signal.
 */
package com.melsarix.social.ui.fragment.project;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.project.record.ProjectRecordBackerListBean;
import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.interaction.project.record.RecordPresenter;
import com.melsarix.social.interaction.project.record.RecordPresenterImpl;
import com.melsarix.social.interaction.project.record.RecordView;
import com.melsarix.social.ui.activity.project.record.ProjectRecordBrowseSaleActivity;
import com.melsarix.social.ui.adapter.project.record.ProjectRecordAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectRecordFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshListener, RecordView {

    QSCSwapRecyclerView recyclerView;
    private ProjectRecordAdapter adapter;
    private RecordPresenter presenter;
    private String deliverStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_record, container, false);
        // The list view is built here, before onViewCreated creates the presenter that the
        // backer-click listener calls.
        initRecyclerView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before startRefresh, because the refresh callback onRefresh
        // calls presenter.load.
        initPresenter();
        recyclerView.startRefresh();
    }

    private void initRecyclerView(View view) {
        // The adapter starts with no data; onRecordLoaded fills it.
        adapter = new ProjectRecordAdapter(getContext(), null);
        adapter.setOnBackerClickListener(new ProjectRecordAdapter.OnBackerClickListener() {

            @Override
            public void onItemClick(int position, ProjectRecordBackerListBean data) {
                presenter.onBackerClick(data);

            }
        });
        recyclerView = (QSCSwapRecyclerView) view.findViewById(R.id.qsc_swap_recycler_view);
        recyclerView.setAdapter(adapter);
        //设置下拉刷新监听
        recyclerView.setOnRefreshListener(this);
        //设置上拉加载监听
        recyclerView.setOnLoadMoreListener(this);
    }

    private void initPresenter() {
        // "sale" selects the presenter mode. The presenter reads the host activity's intent, while
        // deliverStatus comes from this fragment's arguments, which must be present.
        presenter = new RecordPresenterImpl(this.getContext(), this, "sale");
        presenter.parseIntent(getActivity().getIntent());
        deliverStatus = getArguments().getString("deliverStatus");
        presenter.setDeliverStatus(deliverStatus);
    }

    @Override
    public void onLoadMore() {
        presenter.load("loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.load("refresh");
    }

    @Override
    public void onLoadFailed(String error) {
        // On failure only the loading indicator stops, and rows already shown stay.
        recyclerView.finishLoading();
    }

    @Override
    public void onRecordLoaded(ProjectRecordBean data) {
        recyclerView.finishLoading();
        // With null data the current list is kept; otherwise the header info goes to the activity
        // and the list is replaced, not appended.
        if (data != null) {
            ((ProjectRecordBrowseSaleActivity) getActivity()).bindRecordInfo(data);
            adapter.clear();
            adapter.addAll(data.backers);
            // For the "wait-shipping" tab, every successful load notifies the host activity.
            if ("wait-shipping".equals(deliverStatus))
                openWaitShippingTab();
        }
    }

    @Override
    public void onMoreRecordsLoaded(ProjectRecordBean data) {
        recyclerView.finishLoading();
        // An empty page appends nothing and skips the wait-shipping notification.
        if (data != null && !data.backers.isEmpty()) {
            adapter.addAll(data.backers);
            if ("wait-shipping".equals(deliverStatus))
                openWaitShippingTab();
        }
    }

    private void openWaitShippingTab() {
        ((ProjectRecordBrowseSaleActivity) getActivity()).onWaitShippingRecordsLoaded();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with RESULT_OK passes OK on to the host's own caller and reloads the
        // list. The null checks cover a detached fragment or a view that no longer exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
            }
            if (recyclerView != null)
                recyclerView.startRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is released before the base fragment tears down.
        presenter.destroy();
        super.onDestroy();
    }
}
