/*
 * Base activity for a read-only card list. onCreate creates the subclass's presenter and feeds it
 * the intent extras and saved state. It then inflates common_read_list, binds the views, and wires
 * the adapter, toolbar, refresh control and list in that order. The presenter pushes data back
 * through the ReadView methods, which fill the shared CardAdapter; item clicks, OK results and
 * state saving go back to the presenter along with the adapter. Pull-to-refresh and load-more are
 * switched off and their callbacks do nothing, so a subclass overrides setupRefresh and those
 * callbacks to use them.
 */
package com.melsarix.social.project.loveradio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

import java.util.List;

public abstract class ReadBaseActivity extends BaseActivity implements ReadView, ReadListListener,
        OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.ll_parent)
    protected LinearLayout llParent;
    @BindView(R.id.tool_bar)
    protected Toolbar barTool;
    @BindView(R.id.list)
    protected QSCSwapRecyclerView list;
    protected CardAdapter adapter;

    private ReadPresenter presenter;

    protected void setupList() {
        list.setAdapter(adapter);
    }

    protected void setupActionBar() {
        // Titled before it becomes the action bar, so the title stands over the activity's label.
        setupToolbar(barTool);
        setSupportActionBar(barTool);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);
    }

    @Override
    public void onDataLoaded(List<BaseCard> data, String mode) {
        // Mode "refresh" clears the existing cards first. Any other mode, null included, appends:
        // loading 10 cards and then 5 in a non-refresh mode leaves 15.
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
        // Returns quietly if the list is not bound when the presenter asks to stop refreshing.
        if (list == null) {
            return;
        }
        list.stopRefreshing();
    }

    protected void initViews() {
        adapter = new CardAdapter(this);
        adapter.setOnItemClickListener(this);
    }

    protected abstract void setupToolbar(Toolbar barTool);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results reach the presenter; every other result code is dropped here.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        presenter.onResultReceived(requestCode, data, adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        // Runs before setContentView and binding, so onInitData cannot use views; getExtras
        // returns null when the intent carries no extras.
        presenter.onInitData(getIntent().getExtras(), savedInstanceState);
        setContentView(R.layout.common_read_list);
        ButterKnife.bind(this);
        // initViews must come before setupList because it creates the adapter that setupList
        // attaches.
        initViews();
        setupActionBar();
        setupRefresh();
        setupList();
        updateViews();
    }

    /**
     * Empty hook that runs last in onCreate, once the views are bound and the list is set up.
     */
    protected void updateViews() {
    }

    protected abstract ReadPresenter createPresenter();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    public void onItemOnclick(int position) {
        presenter.onItemClicked(position, adapter);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        presenter.onSaveState(outState);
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

    protected void setupRefresh() {
        list.setLoadMoreEnabled(false);
        list.setRefreshEnabled(false);
        list.setOnRefreshListener(this);
        list.setOnLoadMoreListener(this);
    }
}
