/*
 * Shows a swipe-to-refresh list of outgoing transaction records that pages in more items at the
 * end of the list. onCreate reads the arguments and creates the presenter before onViewCreated
 * builds the adapter and registers the fragment for both gestures. Initial loading, network
 * retries, refresh and load-more all call presenter.loadRecords with the direction "out".
 * showRecords clears the adapter only for the state "refresh", and hideRefresh stops the swipe
 * indicator.
 */
package com.melsarix.social.ui.fragment.account.transaction;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.account.consume.TransactionsRecordBean;
import com.melsarix.social.interaction.transactions.TransactionListPresenter;
import com.melsarix.social.interaction.transactions.TransactionListPresenterImpl;
import com.melsarix.social.interaction.transactions.TransactionListView;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.ui.adapter.account.transaction.TransactionRecordAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.widget.lvmaomao.decoration.DividerDecoration;

import java.util.List;

/**
 * Lists outgoing transactions and pages them through the presenter under the fixed direction
 * "out". OnRefreshListener and OnLoadMoreListener are the swipe layout's listener types, and
 * this fragment is registered for both in initRecyclerView.
 */
public class TransactionRecordOutFragment extends BaseFragment implements TransactionListView, OnRefreshListener, com.aspsine.swipetoloadlayout.OnLoadMoreListener {
    @BindView(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;
    /**
     * Holds the argument key "type" until onCreate replaces it with the value stored under that
     * key.
     */
    private String recordType = "type";
    private TransactionRecordAdapter adapter;
    private TransactionListPresenter presenter;

    private void initPresenter() {
        presenter = new TransactionListPresenterImpl(getActivity(), this);
    }

    private void initRecyclerView() {
        recyclerView.getCustomRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TransactionRecordAdapter(getContext());
        // The divider uses the common colour and width resources, and showLastDivider adds one
        // under the last row as well.
        recyclerView.getCustomRecyclerView().addItemDecoration(new DividerDecoration.Builder(getContext())
                .colorResId(R.color.common_divider)
                .sizeResId(R.dimen.common_divider_width)
                .showLastDivider()
                .build());
        // Opens the detail URI with the record's id and type appended in that order, so id "7" and
        // type "t" give TRANSACTION_DETAIL/7/t.
        adapter.setOnItemClickListener((position, transactionsRecordBean) -> PageRouter.openUri(getActivity(), ApiUrls.TRANSACTION_DETAIL
                .buildUpon()
                .appendPath(transactionsRecordBean.id)
                .appendPath(transactionsRecordBean.type)
                .build()));

        // Registers this fragment for both swipe gestures, which route to onRefresh and
        // onLoadMore.
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void lazyLoad() {
        // Delegating to onRefresh makes the first page arrive with state "refresh" on an empty
        // adapter.
        onRefresh();
    }

    @Override
    public void showRecords(List<TransactionsRecordBean> transactionsRecordBeans, String state) {
        // A "refresh" result replaces all rows, while a "loadMore" result is added after the
        // existing ones.
        if ("refresh".equals(state)) {
            adapter.clear();
        }

        adapter.addAll(transactionsRecordBeans);
    }

    @Override
    public void netErrorReload() {
        // A network-error retry reloads from the first page.
        onRefresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the entry under "type", the field's starting value, and gets null if the arguments
        // lack it.
        recordType = getArguments().getString(recordType);
        // Created here so the presenter is ready before any listener registered in onViewCreated
        // can fire.
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        // Fills recyclerView, which initRecyclerView needs when onViewCreated runs.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is released first, then the base teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLoadMore() {
        // Only the direction "out" is ever requested here; "loadMore" makes showRecords append.
        presenter.loadRecords("out", "loadMore");
    }

    @Override
    public void onRefresh() {
        presenter.loadRecords("out", "refresh");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initRecyclerView();
    }

    @Override
    public void hideRefresh() {
        // Stops the refresh or load-more indicator on the swipe layout.
        recyclerView.stopLoading();
    }
}
