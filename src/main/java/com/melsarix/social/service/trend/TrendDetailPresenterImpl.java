package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import rx.android.b.a_2;
import rx.b.e_2;
import rx.c.e.j;
import rx.f_2;
import rx.l;
import rx.m;
import rx.schedulers.Schedulers;

public class TrendDetailPresenterImpl extends BaseComponent implements TrendDetailPresenter {
    private TrendDetailView view;
    private j subscriptions;
    private m requestSubscription;

    public TrendDetailPresenterImpl(Context context, TrendDetailView view) {
        super(context);
        this.view = view;
        subscriptions = new j();

    }

    @Override
    public void loadTrendDetail(String id, String updateId) {
        if (requestSubscription != null && !requestSubscription.b()) {
            requestSubscription.f_();
        }

        requestSubscription = ApiManager.getInstance().getApiService().listCommentContext(id, updateId).c(new e_2<AppResponse<TrendBean>, AppResponse<TrendBean>>() {
            @Override public AppResponse<TrendBean> a(AppResponse<TrendBean> trendBeanAppResponse) {
                if (!TextUtils.isEmpty(trendBeanAppResponse.error)) {
                    throw new ErrorCodeException(trendBeanAppResponse.error);
                }
                return trendBeanAppResponse;
            }
        }).d(new e_2<Throwable, f_2<AppResponse<TrendBean>>>() {
            @Override public f_2<AppResponse<TrendBean>> a(Throwable throwable) {
                return ErrorHelper.toErrorObservable(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.a()).b(new l<AppResponse<TrendBean>>() {
            @Override public void W_() {

            }

            @Override public void a_(AppResponse<TrendBean> trendBeanAppResponse) {
                onDetailLoaded(trendBeanAppResponse);
            }

            @Override public void a(Throwable throwable) {
                view.showTrendDetailError(throwable);
            }

            public void onDetailLoaded(AppResponse<TrendBean> trendDetail) {
                view.showTrendDetail(trendDetail.data);
            }


        });
        subscriptions.a(requestSubscription);
    }


    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.f_();
        }
    }
}
