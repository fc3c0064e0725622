package com.melsarix.social.interaction.splash;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.trend.TrendBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.util.ErrorHandler2;

import j.f_2;
import j.l;
import j.m;
import j.o.n;

import java.util.List;

import rx.android.b.a_2;
import rx.schedulers.Schedulers;

/**
 * Pages the trend feed with a server timestamp cursor; only one feed request is kept live at a
 * time.
 */
public class TrendPresenter extends BasePresenter implements TextLoadView {

    private j.p.e.j_2 compositeSubscription;
    private TrendListView2 view;
    private String timestamp;
    private m request;

    public TrendPresenter(Context context, TrendListView2 view) {
        super(context);
        this.view = view;
        compositeSubscription = new j.p.e.j_2();
        timestamp = "";
    }

    /**
     * "refresh" resets the cursor and "loadMore" sends it; any other action throws.
     */
    private f_2<AppResponse<List<TrendBean>>> buildTrendRequest(String action) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        if ("refresh".equals(action)) {
            timestamp = "";
            return service.getTrendList();
        } else if ("loadMore".equals(action)) {
            return service.getMoreTrendList(timestamp);
        } else {
            throw new RuntimeException("Wrong action");
        }
    }

    @Override
    public void onTextLoaded(String action) {
        view.showAnimation();
        // Cancels a feed request that is still running, so a stale page cannot arrive after a
        // newer one.
        if (request != null && !request.b()) {
            request.c();
        }
        request = buildTrendRequest(action)
                .c(new n<AppResponse<List<TrendBean>>, List<TrendBean>>() {
                    @Override
                    public List<TrendBean> b(AppResponse<List<TrendBean>> bean) {
                        if (!TextUtils.isEmpty(bean.error)) {
                            throw new ErrorCodeException(bean.error);
                        }
                        // The cursor only moves forward when the response carries a timestamp;
                        // otherwise the next loadMore repeats the same one.
                        if (!TextUtils.isEmpty(bean.timestamp)) {
                            timestamp = bean.timestamp;
                        }
                        return bean.data;
                    }
                }).d(new n<Throwable, f_2<? extends List<TrendBean>>>() {
                    @Override
                    public f_2<? extends List<TrendBean>> b(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                }).b(Schedulers.io()).c(Schedulers.io())
                .a(a_2.b())
                .a(new l<List<TrendBean>>() {
                    @Override
                    public void a() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error the loading animation is not hidden; only the load is finished
                        // and the error shown.
                        view.finishLoad(action);
                        view.netError(ErrorHandler2.getErrorCode(e));
                    }

                    @Override
                    public void a(List<TrendBean> result) {
                        view.hideAnimation();
                        view.finishLoad(action);
                        view.showTrends(result);
                    }
                });
        compositeSubscription.a(request);

    }

    @Override
    public void onDestroy() {
        if (compositeSubscription != null && !compositeSubscription.b()) {
            compositeSubscription.c();
        }
    }

    /**
     * Marks comments as read on the server; the returned string is ignored.
     */
    @Override
    public void loadText() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        compositeSubscription.a(service.markCommentRead()
                .c(new n<AppResponse<String>, String>() {
                    @Override
                    public String b(AppResponse<String> stringAppResponse) {
                        if (!TextUtils.isEmpty(stringAppResponse.error)) {
                            throw new ErrorCodeException(stringAppResponse.error);
                        } else {
                            return stringAppResponse.data;
                        }
                    }
                }).d(new n<Throwable, f_2<String>>() {
                    @Override
                    public f_2<String> b(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                }).b(Schedulers.io()).c(Schedulers.io()).a(a_2.b())
                .a(new l<String>() {
                    @Override
                    public void a() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showTextError();
                    }

                    @Override
                    public void a(String unreadNumberBean) {
                        view.showText();
                    }
                })
        );
    }
}
