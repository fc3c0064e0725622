/*
 * Fragment version of the read-only card list. onCreate creates the presenter, passes it the
 * fragment arguments and builds the adapter. onCreateView inflates or reuses the root view.
 * onViewCreated sets up views, refresh control, action bar and list, and onActivityCreated
 * attaches item clicks last. As in the activity version, the presenter fills the shared
 * CardAdapter through the ReadView methods and receives clicks and OK results together with that
 * adapter. Refresh and load-more are disabled and their callbacks are empty, and the presenter is
 * destroyed with the fragment rather than with the view.
 */
package com.melsarix.social.project.loveradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

public abstract class ReadBaseFragment extends BaseFragment implements ReadView, ReadListListener,
        OnRefreshListener, OnLoadMoreListener {
    protected CardAdapter adapter;

    @BindView(R.id.tool_bar)
    protected Toolbar barTool;

    @BindView(R.id.list)
    protected QSCSwapRecyclerView list;
    protected ViewGroup rootView;

    private ReadPresenter presenter;

    /**
     * Empty hook that runs first in onViewCreated, before refresh, action bar and list setup.
     */
    protected void onSetupViews() {

    }

    protected void setupActionBar() {
        // Action-bar setup is skipped unless the host context is an AppCompatActivity, and in that
        // case setupToolbar is never called.
        if (context == null || !(context instanceof AppCompatActivity)) {
            return;
        }
        AppCompatActivity activity = (AppCompatActivity) context;
        activity.setSupportActionBar(barTool);
        setupToolbar(barTool);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
    }

    protected void createAdapter() {
        adapter = new CardAdapter(context);
    }

    protected void setupItemClick() {
        // Called from onActivityCreated, after onCreate has built the adapter through
        // createAdapter.
        adapter.setOnItemClickListener(this);
    }

    protected void setupRefresh() {
        list.setLoadMoreEnabled(false);
        list.setRefreshEnabled(false);
        list.setOnRefreshListener(this);
        list.setOnLoadMoreListener(this);
    }

    protected void setupList() {
        list.setAdapter(adapter);
    }

    protected abstract void setupToolbar(Toolbar barTool);

    @Override
    public void onDataLoaded(List<BaseCard> data, String mode) {
        // Mode "refresh" clears the cards before adding; any other mode appends.
        if ("refresh".equals(mode)) {
            adapter.clear();
        }
        adapter.addAll(data);
    }

    @Override
    public CardAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void stopRefresh() {
        if (list == null) {
            return;
        }
        list.stopRefreshing();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupItemClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are passed to the presenter.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        presenter.onResultReceived(requestCode, data, adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.onInitData(getArguments(), savedInstanceState);
        createAdapter();
    }

    protected abstract ReadPresenter createPresenter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept when the view is recreated. Binding runs on every call so the
        // fields point at this root's views again after onDestroyView.
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.common_read_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released here, when the fragment is destroyed, not in onDestroyView.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onItemOnclick(int position) {
        presenter.onItemClicked(position, adapter);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onSetupViews();
        setupRefresh();
        // setupActionBar runs after setupRefresh and before setupList.
        setupActionBar();
        setupList();
    }

    @Override
    public void refresh(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onDataReplaced(List<BaseCard> data) {
        adapter.clear();
        adapter.addAll(data);
    }
}
