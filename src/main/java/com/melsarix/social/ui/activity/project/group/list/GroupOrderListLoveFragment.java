/*
 * Shows a card list with pull-to-refresh and load-more, fed by an order-list presenter.
 * onCreateView inflates the layout, binds mRv, wires the adapter and listeners, then creates the
 * presenter. loadData, onRetry and pull-to-refresh all go through onRefresh, which asks for a
 * "refresh" load, while reaching the end asks for "loadMore". Results arrive in onDataLoaded or
 * onLoadError, and both end by stopping the list's loading state. Tapping a card opens its uri
 * through UriRouter.
 */
package com.melsarix.social.ui.activity.project.group.list;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.BaseCard;
import com.melsarix.social.trade.order.list.love.OrderListLovePresenter;
import com.melsarix.social.trade.order.list.love.OrderListLovePresenterImpl;
import com.melsarix.social.trade.order.list.love.OrderListLoveView;
import com.melsarix.social.ui.adapter.CardAdapter;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;

public class GroupOrderListLoveFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener, OrderListLovePresenterImpl.LoadCallback<List<BaseCard>>, OrderListLoveView {

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView mRv;

    CardAdapter adapter;
    OrderListLovePresenter presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_recyclerview, container, false);
        // Binding must come before initRecyclerView, because that method dereferences mRv at once.
        ButterKnife.bind(GroupOrderListLoveFragment.this, view);
        initRecyclerView();
        // presenter stays null until this line runs, so onRefresh or onLoadMore called before
        // onCreateView would throw a NullPointerException.
        initPresenter();
        return view;
    }

    @Override
    protected void loadData() {
        //加载数据
        onRefresh();
    }

    private void initPresenter() {
        presenter = new OrderListLovePresenterImpl(getActivity(), this);
    }

    private void initRecyclerView() {
        mRv.setOnRefreshListener(this);
        mRv.setOnLoadMoreListener(this);
        adapter = new CardAdapter(getActivity());
        adapter.setOnItemClickListener(new CardAdapter.OnItemClickListener() {
            @Override
            public void onItemOnclick(int position) {
                // Each item is cast to BaseCard, and a card with a null or empty uri does nothing
                // when tapped.
                String uri = ((BaseCard) adapter.getItem(position)).uri;
                if(!TextUtils.isEmpty(uri)) {
                    UriRouter.openUri(getActivity(), Uri.parse(uri));
                }
            }
        });
        mRv.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(List<BaseCard> data, String loadType) {
        /**
         * 数据加载成功
         */
        if ("refresh".equals(loadType)) {
            // A "refresh" replaces the whole list, so the old cards are cleared first; any other
            // load type, such as "loadMore", appends the new data after the existing cards.
            adapter.clear();
        }
        adapter.addAll(data);
        adapter.notifyDataSetChanged();
        finishRefresh(loadType);
    }

    @Override
    public void onLoadError(String description, String loadType) {
        /**
         * 数据加载失败
         */
        showMessage(description);
        // The loader is stopped on failure as well, so a failed load does not leave the list stuck
        // in its loading state.
        finishRefresh(loadType);
    }

    public void finishRefresh(String loadType) {
        mRv.stopLoading();
    }

    @Override
    public void onRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The fragment passes itself as the callback. The "refresh" string is the value that
        // onDataLoaded compares against when deciding whether to clear the list.
        presenter.load(this, "refresh");
    }

    @Override
    public void onLoadMore() {
        presenter.load(this, "loadMore");
    }
}
