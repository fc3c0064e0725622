package com.melsarix.social.trade.order.list.common.container;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Loads the number of orders waiting in each state. The tabs "all" and "refund" have no count and
 * get 0, which shows no number.
 */
public class OrdersPresenterImpl extends BasePresenter implements OrdersPresenter {

    private OrderCountListener listener;

    public OrdersPresenterImpl(Context context, OrderCountListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void loadOrderCounts(String template) {
        subscriptions.add(ApiClient.getDefault().getMainService().getOrderCount(template)
                .map(new Func1<AppResponse<OrderCountBean>, List<Integer>>() {
                    @Override
                    public List<Integer> call(AppResponse<OrderCountBean> appResponse) {
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }
                        OrderCountBean bean = appResponse.data;
                        List<Integer> counts = new ArrayList<>();
                        counts.add(0);
                        counts.add(bean == null ? 0 : bean.waitPay);
                        counts.add(bean == null ? 0 : bean.waitShipping);
                        counts.add(bean == null ? 0 : bean.waitConfirm);
                        counts.add(bean == null ? 0 : bean.waitRate);
                        counts.add(0);
                        return counts;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Integer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<Integer> counts) {
                        listener.updateTabCounts(counts);
                    }
                }));
    }
}
