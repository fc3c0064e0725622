package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import rx.android.b.a_2;
import rx.b.e_2;
import rx.c.e.j;
import rx.f_2;
import rx.l;
import rx.schedulers.Schedulers;

/**
 * Comments in trend
 */
public class TrendCommentsPresenterImpl extends BaseComponent implements TrendCommentsPresenter {

    private TrendCommentsView view;
    private j subscriptions;

    public TrendCommentsPresenterImpl(Context context, TrendCommentsView view) {
        super(context);
        this.view = view;
        this.subscriptions = new j();
    }

    @Override
    public void loadComments(String trendId, String updateId) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.a(apiService.listCommentContext(trendId, updateId).c(new e_2<AppResponse<TrendBean>, TrendBean>() {
            @Override public TrendBean a(AppResponse<TrendBean> trendBeanAppResponse) {
                if (!TextUtils.isEmpty(trendBeanAppResponse.error)) {
                    throw new ErrorCodeException(trendBeanAppResponse.error);
                }
                return trendBeanAppResponse.data;
            }
        }).d(new e_2<Throwable, f_2<TrendBean>>() {
            @Override public f_2<TrendBean> a(Throwable throwable) {
                return ErrorHelper.toErrorObservable(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.a()).b(new l<TrendBean>() {
            @Override public void W_() {

            }

            @Override public void a_(TrendBean trendBean) {
                onTrendLoaded(trendBean);
            }

            @Override public void a(Throwable throwable) {
                view.showCommentsError(throwable.getMessage());
            }

            public void onTrendLoaded(TrendBean trendBean) {
                view.showComments(trendBean.comments);
            }
        }));
    }

    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.f_();
        }
    }
}
