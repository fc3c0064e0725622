package com.melsarix.social.trade.order.list.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.melsarix.social.R;
import com.melsarix.social.bean.card.OrderListActionItem;
import com.melsarix.social.router.Router;
import com.melsarix.social.trade.order.list.OrderListItemBean;
import com.melsarix.social.trade.order.list.common.container.MyOrdersActivity;
import com.melsarix.social.ui.fragment.BaseFragment;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.util.UriRouter;

import java.util.List;

/**
 * One tab of the buyer's orders: the orders in one state (null for all, "refund" for refunds),
 * with the actions each order's state offers.
 */
public class OrderListFragment extends BaseFragment implements OrderListView, OnRefreshListener, OnLoadMoreListener {

    private static final int REQUEST_ORDER = 102;

    @Bind(R.id.qsc_swap_recycler_view)
    QSCSwapRecyclerView recyclerView;

    private OrderListAdapter adapter;
    private OrderListPresenter presenter;

    public static OrderListFragment newInstance(String state, String template) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("state", state);
        args.putString("template", template);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        presenter = new OrderListPresenterImpl(getContext(), this,
                args == null ? null : args.getString("state"), args == null ? null : args.getString("template"));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_common_qsc_no_header_recyclerview, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new OrderListAdapter(getContext(), null);
        adapter.setActionListener(new OrderListAdapter.OrderActionListener() {
            @Override
            public void onActionClick(OrderListActionItem item) {
                handleAction(item);
            }

            @Override
            public void onItemClick(OrderListItemBean item) {
                openOrder(item);
            }

            @Override
            public void onUserClick(String uuid) {
                openUser(uuid);
            }

            @Override
            public void onContactClick(String uuid, String nickname) {
                openUser(uuid);
            }
        });
        recyclerView.getCustomRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        refresh();
    }

    private void handleAction(OrderListActionItem item) {
        if (item.order == null || item.order.order == null) {
            return;
        }
        String orderNo = item.order.order.orderNo;
        switch (item.cardId) {
            case OrderListActionItem.ID_CANCLE_ORDER:
                presenter.cancelOrder(orderNo);
                break;
            case OrderListActionItem.ID_CONFIRM:
                presenter.confirmReceipt(orderNo);
                break;
            case OrderListActionItem.ID_LOGISTIC:
                UriRouter.openUri(getActivity(), Uri.parse(Router.RouterPaths.orderPath).buildUpon()
                        .appendPath(orderNo).appendPath("logistic").build());
                break;
            case OrderListActionItem.ID_BUY_MORE:
                if (item.order.project != null) {
                    UriRouter.openProjectDetail(getActivity(), item.order.project.uuid, item.order.project.template);
                }
                break;
            default:
                // Paying again, rating and the refund progress are offered on the order's page.
                openOrder(item.order);
                break;
        }
    }

    private void openOrder(OrderListItemBean item) {
        if (item == null || item.order == null) {
            return;
        }
        UriRouter.openUri(getActivity(), Uri.parse(Router.RouterPaths.orderPath).buildUpon()
                .appendPath(item.order.orderNo).build(), REQUEST_ORDER);
    }

    private void openUser(String uuid) {
        UriRouter.openUri(getActivity(), Router.RouterUris.usersUri.buildUpon().appendPath(uuid).build());
    }

    public void refresh() {
        if (presenter != null) {
            presenter.loadOrders("refresh");
        }
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadOrders("loadMore");
    }

    @Override
    public void showOrders(List<OrderListItemBean> orders, String action) {
        if (adapter == null) {
            return;
        }
        if (!"loadMore".equals(action)) {
            adapter.clearItems();
        }
        if (orders != null && !orders.isEmpty()) {
            adapter.addItems(orders);
        }
    }

    @Override
    public void onLoadFinished() {
        if (recyclerView != null) {
            recyclerView.finishLoading();
        }
    }

    @Override
    public void onOrderChanged() {
        refresh();
        if (getActivity() instanceof MyOrdersActivity) {
            ((MyOrdersActivity) getActivity()).reloadOrders();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ORDER && resultCode == Activity.RESULT_OK) {
            onOrderChanged();
        }
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
