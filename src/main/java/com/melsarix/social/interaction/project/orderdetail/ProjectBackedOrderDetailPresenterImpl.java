package com.melsarix.social.interaction.project.orderdetail;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.backed.BackedOrderDetailBean;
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
 * Turns a backing order into the page's rows: the order first, then its logistics steps in the
 * order the server sends them.
 */
public class ProjectBackedOrderDetailPresenterImpl extends BasePresenter implements ProjectBackedOrderDetailPresenter {

    private ProjectBackedOrderDetailView view;

    public ProjectBackedOrderDetailPresenterImpl(Context context, ProjectBackedOrderDetailView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void fetchOrderDetail(String orderId) {
        subscriptions.add(ApiClient.getDefault().getMainService().getBackedOrderDetail(orderId)
                .map(new Func1<AppResponse<BackedOrderDetailBean>, List<Object>>() {
                    @Override
                    public List<Object> call(AppResponse<BackedOrderDetailBean> response) {
                        if (!TextUtils.isEmpty(response.error) || response.data == null) {
                            throw new ErrorCodeException(response.error);
                        }
                        List<Object> items = new ArrayList<>();
                        items.add(response.data);
                        if (response.data.logistic != null && response.data.logistic.data != null) {
                            items.addAll(response.data.logistic.data);
                        }
                        return items;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Object>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(List<Object> items) {
                        view.showOrderDetail(items);
                    }
                }));
    }
}
