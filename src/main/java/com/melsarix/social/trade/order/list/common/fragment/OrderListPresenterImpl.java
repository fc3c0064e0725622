package com.melsarix.social.trade.order.list.common.fragment;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.trade.order.list.OrderListItemBean;
import com.melsarix.social.util.ErrorHandler2;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Pages through the buyer's orders in one state (null for all, "refund" for refunds) and sends the
 * cancel and confirm-receipt actions.
 */
public class OrderListPresenterImpl extends BasePresenter implements OrderListPresenter {

    private static final String ACTION_LOAD_MORE = "loadMore";

    private OrderListView view;
    private String state;
    private String template;
    private String timestamp = "";

    public OrderListPresenterImpl(Context context, OrderListView view, String state, String template) {
        super(context);
        this.view = view;
        this.state = state;
        this.template = template;
    }

    @Override
    public void loadOrders(final String action) {
        if (ACTION_LOAD_MORE.equals(action)) {
            if (TextUtils.isEmpty(timestamp)) {
                view.onLoadFinished();
                return;
            }
        } else {
            timestamp = "";
        }
        subscriptions.add(ApiClient.getDefault().getMainService().getOrderList(state, template, timestamp)
                .map(new Func1<AppResponse<List<OrderListItemBean>>, List<OrderListItemBean>>() {
                    @Override
                    public List<OrderListItemBean> call(AppResponse<List<OrderListItemBean>> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        if (!TextUtils.isEmpty(appResponse.timestamp) && !"null".equals(appResponse.timestamp)) {
                            timestamp = appResponse.timestamp;
                        } else {
                            timestamp = "";
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<OrderListItemBean>>>() {
                    @Override
                    public Observable<? extends List<OrderListItemBean>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取订单失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<OrderListItemBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadFinished();
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(List<OrderListItemBean> orders) {
                        view.showOrders(orders, action);
                        view.onLoadFinished();
                    }
                }));
    }

    @Override
    public void cancelOrder(String orderNo) {
        send(ApiClient.getDefault().getMainService().cancelOrder(orderNo), "取消订单失败");
    }

    @Override
    public void confirmReceipt(String orderNo) {
        send(ApiClient.getDefault().getMainService().confirmOrderReceipt(orderNo), "确认收货失败");
    }

    private void send(Observable<AppResponse<String>> request, final String errorMessage) {
        subscriptions.add(request
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        return appResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends String>>() {
                    @Override
                    public Observable<? extends String> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, errorMessage);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(String s) {
                        view.onOrderChanged();
                    }
                }));
    }

    @Override
    public void destroy() {
        onDestroy();
    }
}
