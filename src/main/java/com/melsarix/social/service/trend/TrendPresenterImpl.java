package com.melsarix.social.service.trend;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.message.UnreadNumberBean;
import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHelper;

import java.util.List;

import rx.android.b.a_2;
import rx.b.e_2;
import rx.c.e.j;
import rx.f_2;
import rx.l;
import rx.m;
import rx.schedulers.Schedulers;

public class TrendPresenterImpl extends BaseComponent implements TrendPresenter {

    private TrendView view;
    private String timestamp;
    private j subscriptions;
    private m requestSubscription;

    public TrendPresenterImpl(Context context, TrendView view) {
        super(context);
        this.view = view;
        subscriptions = new j();
    }

    /**
     * 加载trends信息
     */
    @Override
    public void loadTrends(final String loadType) {
        if (requestSubscription != null && !requestSubscription.b()) {
            requestSubscription.f_();
        }
        requestSubscription = createTrendRequest(loadType).c(new e_2<AppResponse<List<TrendBean>>, List<TrendBean>>() {
            @Override public List<TrendBean> a(AppResponse<List<TrendBean>> listAppResponse) {
                if (!TextUtils.isEmpty(listAppResponse.error)) {
                    throw new ErrorCodeException(listAppResponse.error);
                }
                setTimestamp(listAppResponse.timestamp);
                return listAppResponse.data;
            }
        }).d(new e_2<Throwable, f_2<List<TrendBean>>>() {
            @Override public f_2<List<TrendBean>> a(Throwable throwable) {
                return ErrorHelper.toErrorObservable(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.a()).b(new l<List<TrendBean>>() {
            @Override public void W_() {

            }

            @Override public void a_(List<TrendBean> trendBeans) {
                onTrendsLoaded(trendBeans);
            }

            @Override public void a(Throwable throwable) {
                view.showTrendsError(loadType, throwable);
            }

            public void onTrendsLoaded(List<TrendBean> trendBeans) {
                view.showTrends(loadType, trendBeans);
            }
        });
        subscriptions.a(requestSubscription);
    }

    /**
     * 创建请求trend数据的observable
     *
     * @param loadType loadMore更多trend，refresh更新trend
     * @return f_2<AppResponse<List<TrendBean>>>
     */
    private f_2<AppResponse<List<TrendBean>>> createTrendRequest(String loadType) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        if ("refresh".equals(loadType)) {
            return apiService.getCommentTimelineWithContext();
        } else if ("loadMore".equals(loadType)) {
            return apiService.getCommentTimelineWithContextPage(timestamp);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }

    /**
     * 加载未读信息的条数
     */
    @Override
    public void loadUnreadNumber() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.a(apiService.getUnreadCount().c(new e_2<AppResponse<UnreadNumberBean>, UnreadNumberBean>() {
            @Override public UnreadNumberBean a(AppResponse<UnreadNumberBean> unreadNumberBeanAppResponse) {
                if (!TextUtils.isEmpty(unreadNumberBeanAppResponse.error)) {
                    throw new ErrorCodeException(unreadNumberBeanAppResponse.error);
                }
                return unreadNumberBeanAppResponse.data;
            }
        }).d(new e_2<Throwable, f_2<UnreadNumberBean>>() {
            @Override public f_2<UnreadNumberBean> a(Throwable throwable) {
                return ErrorHelper.toErrorObservable(throwable);
            }
        }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.a()).b(new l<UnreadNumberBean>() {
            @Override public void W_() {

            }

            @Override public void a_(UnreadNumberBean unreadNumberBean) {
                onUnreadNumberLoaded(unreadNumberBean);
            }

            @Override public void a(Throwable throwable) {
                view.showUnreadError(throwable.getMessage());
            }

            public void onUnreadNumberLoaded(UnreadNumberBean unreadNumber) {
                view.showUnreadNumber(unreadNumber);
            }
        }));
    }

    private void setTimestamp(String timestamp) {
        if (timestamp == null || TextUtils.isEmpty(timestamp)) {
            this.timestamp = " ";
        } else {
            this.timestamp = timestamp;
        }
    }

    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.b()) {
            subscriptions.f_();
        }
    }
}
