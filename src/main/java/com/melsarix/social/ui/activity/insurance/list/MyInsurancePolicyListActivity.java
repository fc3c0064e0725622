/*
 * Shows the user's insurance policies in a paged, pull-to-refresh list. The activity is the view
 * side of a presenter: the recycler view's refresh and load-more callbacks become
 * presenter.loadData calls with "refresh" or "loadMore". The presenter returns rows through
 * showInsuranceList and ends the spinner through stopRefreshing. The presenter also keeps its own
 * state across the save and restore callbacks and is released in onDestroy. Tapping a row opens
 * that policy's detail URI.
 */
package com.melsarix.social.ui.activity.insurance.list;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.activity.BaseActivity;
import com.melsarix.social.ui.activity.insurance.adapter.InsuranceListAdapter;
import com.melsarix.social.ui.activity.insurance.bean.InsuranceListBean;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;

@SuppressWarnings("All")
public class MyInsurancePolicyListActivity extends BaseActivity implements com.aspsine.swipetoloadlayout.OnLoadMoreListener, com.aspsine.swipetoloadlayout.OnRefreshListener, InsuranceListAdapter.OnInsuranceClickListener, InsuranceListContract.InsuranceListView {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView rvInsuranceList;

    private InsuranceListContract.InsuranceListPresenter presenter;
    private InsuranceListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_qsc_recyclerview);
        // Binding must come before initRecyclerView, because rvInsuranceList stays null until this
        // call runs.
        ButterKnife.bind(this);
        setToolbarTitle(getString(R.string.insurance_mine));
        initRecyclerView();
        // The presenter has to exist before onRefresh, which calls presenter.loadData right away
        // to request the first page.
        initPresenter();
        onRefresh();
    }

    private void initPresenter() {
        presenter = new InsuranceListPresenterImpl(this, this);
    }

    private void initRecyclerView() {
        adapter = new InsuranceListAdapter(this);
        adapter.setOnInsuranceClickListener(this);
        rvInsuranceList.setAdapter(adapter);
        rvInsuranceList.setOnLoadMoreListener(this);
        rvInsuranceList.setOnRefreshListener(this);
    }

    @Override
    public void showInsuranceList(java.util.List<InsuranceListBean> list) {
        // The adapter is cleared before the new rows are added, so each call replaces everything
        // shown instead of appending to it.
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onInsuranceClick(InsuranceListBean item) {
        // Adds the item's id to the detail URI as the "uuid" query parameter. For example, an id
        // of 42 yields the detail URI with uuid=42.
        UriRouter.openUri(this, ApiUrls.INSURANCE_DETAIL.buildUpon().appendQueryParameter("uuid", item.getId()).build());
    }

    // load the next page
    @Override
    public void onLoadMore() {
        presenter.loadData("loadMore");
    }

    // reload from the first page
    @Override
    public void onRefresh() {
        presenter.loadData("refresh");
    }

    @Override
    public void stopRefreshing() {
        // Stops the loading indicator for both the refresh path and the load-more path.
        rvInsuranceList.finishLoading();
    }

    @Override
    public void onRetry() {
        // A retry always starts again from the first page rather than repeating the last request.
        onRefresh();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the presenter write its state into the bundle before the framework saves the rest.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        presenter.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity finishes tearing down.
        presenter.destroy();
        super.onDestroy();
    }
}
