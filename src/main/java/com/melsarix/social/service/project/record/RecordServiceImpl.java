/*
 * Fetches pages of backer records, ten per request, from one of two endpoints and hands each page
 * to a RecordView along with the caller's tag. Both request methods share pageIndex: the tag
 * "refresh" resets it to 1 before the request, and a delivered page advances it while it is still
 * the current page, so later plain loads move forward page by page. Requests run on IO threads and results land on the
 * main thread. All subscriptions go into one list, which release unsubscribes.
 */
package com.melsarix.social.service.project.record;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class RecordServiceImpl extends BaseComponent implements RecordService {

    private SubscriptionList subscription;
    private RecordView view;
    /**
     * The next page to request, starting at 1. Only a delivered page increments it, so a failed
     * request leaves it unchanged and the same page is asked for on the next call. For example, a
     * refresh fetches page 1 and leaves 2, and a following non-refresh load fetches page 2 and
     * leaves 3.
     */
    private int pageIndex;

    public RecordServiceImpl(Context context, RecordView recordView) {
        super(context);
        this.view = recordView;
        this.pageIndex = 1;
        subscription = new SubscriptionList();
    }

    @Override
    public void loadRecords(String id, String user, final String tag) {
        // Any other tag, including null, keeps the current page. Calling equals on the literal
        // avoids dereferencing a null tag.
        if ("refresh".equals(tag)) {
            pageIndex = 1;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        final int page = pageIndex;
        // The page number is read once, when the request is built, and the page size is fixed at
        // 10.
        subscription.add(apiService.getBackerRecords(id, user, page, 10)
                .map(new Func1<AppResponse<ProjectRecordBean>, ProjectRecordBean>() {
                    @Override
                    public ProjectRecordBean call(AppResponse<ProjectRecordBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // Only the data payload goes downstream, so the view never sees the
                        // response wrapper.
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectRecordBean>>() {
                    @Override
                    public Observable<? extends ProjectRecordBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        onRecordsLoaded((ProjectRecordBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The tag is passed through so the view can tell a failed refresh from a
                        // failed next-page load.
                        view.onRecordsFailed(e.getMessage(), tag);
                    }

                    public void onRecordsLoaded(ProjectRecordBean bean) {
                        // The counter advances only after the page has been handed to the view,
                        // which is what makes the next call ask for the following page.
                        view.onRecordsLoaded(bean, tag);
                        if (pageIndex == page) {
                            pageIndex++;
                        }
                    }
                })
        );
    }

    @Override
    public void loadRecordsByOwner(String projectUuid, String userUuid, final String tag) {
        if ("refresh".equals(tag)) {
            pageIndex = 1;
        }
        AppApiService apiService = ApiManager.getInstance().getApiService();
        final int page = pageIndex;
        subscription.add(apiService.getSaleBackerRecords(projectUuid, userUuid, page, 10)
                .map(new Func1<AppResponse<ProjectRecordBean>, ProjectRecordBean>() {
                    @Override
                    public ProjectRecordBean call(AppResponse<ProjectRecordBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectRecordBean>>() {
                    @Override
                    public Observable<? extends ProjectRecordBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        onRecordsLoaded((ProjectRecordBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRecordsFailed(e.getMessage(), tag);
                    }

                    public void onRecordsLoaded(ProjectRecordBean bean) {
                        view.onRecordsLoaded(bean, tag);
                        if (pageIndex == page) {
                            pageIndex++;
                        }
                    }
                })
        );
    }

    @Override
    public void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
