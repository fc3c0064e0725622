package com.melsarix.social.ui.activity.insurance.main.fragment.product;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.social.bean.card.project.MyInsuranceProductListCard;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

/**
 * Loads the insurance products page by page with the server's "next" cursor and keeps every
 * loaded product, so the view always gets the whole list. The cursor is kept across state saves.
 */
public class MyInsuranceMainProductListPresenter extends BasePresenter implements MyInsuranceProductListContract.Presenter {

    private static final String KEY_NEXT = "next";

    private MyInsuranceProductListContract.ProductListView view;
    private SubscriptionList subscriptions;
    private List<MyInsuranceProductListCard> products = new ArrayList<>();
    /**
     * Empty means no further page; reset on refresh and replaced by the server's "next" value.
     */
    private String nextCursor;

    public MyInsuranceMainProductListPresenter(Context context, MyInsuranceProductListContract.ProductListView view) {
        super(context);
        this.view = view;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadList(final String state) {
        if ("refresh".equals(state)) {
            nextCursor = "";
        } else if (TextUtils.isEmpty(nextCursor)) {
            view.onLoadFinished();
            return;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getMyInsuranceProducts(nextCursor)
                .map(new Func1<AppResponse<List<MyInsuranceProductListCard.MyInsuranceProductData>>, List<MyInsuranceProductListCard.MyInsuranceProductData>>() {
                    @Override
                    public List<MyInsuranceProductListCard.MyInsuranceProductData> call(AppResponse<List<MyInsuranceProductListCard.MyInsuranceProductData>> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        nextCursor = response.next;
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends List<MyInsuranceProductListCard.MyInsuranceProductData>>>() {
                    @Override
                    public Observable<? extends List<MyInsuranceProductListCard.MyInsuranceProductData>> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取保险产品失败");
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<MyInsuranceProductListCard.MyInsuranceProductData>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.netError(ErrorHandler2.getErrorCode(e));
                        view.onLoadFinished();
                    }

                    @Override
                    public void onNext(List<MyInsuranceProductListCard.MyInsuranceProductData> list) {
                        if ("refresh".equals(state)) {
                            products.clear();
                        }
                        if (list != null) {
                            for (MyInsuranceProductListCard.MyInsuranceProductData data : list) {
                                products.add(new MyInsuranceProductListCard(data));
                            }
                        }
                        view.showProducts(new ArrayList<>(products));
                        view.onLoadFinished();
                    }
                }));
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putString(KEY_NEXT, nextCursor);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            nextCursor = savedInstanceState.getString(KEY_NEXT);
        }
    }

    @Override
    public void destroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
