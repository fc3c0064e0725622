/*
 * Loads paged backer records for a project and passes each page, or each failure, to a RecordView.
 * Both load methods build the same RxJava chain. The API call runs on the io scheduler, and a
 * response whose error field is non-empty becomes an ErrorCodeException. Failures are handed to
 * ErrorHandler2.networkError, and results are delivered on the Android main thread. The two
 * methods share one pageIndex counter, which a "refresh" call resets to 1 and each delivered page
 * advances by one. Every request's subscription is kept so that onDestroy can cancel all pending
 * requests at once.
 */
package com.melsarix.social.service.project.record;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.project.record.ProjectRecordBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 记录界面的服务层 see also RecordService
 *
 * @see RecordService
 */

public class RecordPresenter extends BaseService implements RecordService {

    private RecordView view;
    /**
     * Collects the subscription of every request made by either load method. After onDestroy
     * unsubscribes the list, RxJava's SubscriptionList unsubscribes any later addition right away.
     */
    private SubscriptionList subscriptions;
    /**
     * Next page number to request, starting at 1. It is shared by loadRecords and
     * loadRecordsByOwner, so mixing the two methods continues a single count.
     */
    private int pageIndex;

    public RecordPresenter(Context context, RecordView view) {
        super(context);
        this.view = view;
        this.pageIndex = 1;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void loadRecords(String projectUuid, String uuid, final String refreshType) {
        // Any other refreshType, including null, keeps the current page, so a load-more call asks
        // for the page after the last one delivered. Example: after pages 1 and 2 have arrived,
        // pageIndex is 3, and a "refresh" call sets it back to 1.
        if ("refresh".equals(refreshType)) {
            this.pageIndex = 1;
        }

        QschouApiService mainService = ApiClient.getDefault().getMainService();

        // Requests page pageIndex with a page size of 10. The page number is read when the chain
        // is built, not when the request runs.
        subscriptions.add(mainService.getTemplateBackerRecords(projectUuid, uuid, this.pageIndex, 10)
                .map(new Func1<AppResponse<ProjectRecordBean>, ProjectRecordBean>() {
                    @Override
                    public ProjectRecordBean call(AppResponse<ProjectRecordBean> response) {
                        // A non-empty error field fails the stream even when data is present, so
                        // such a response never reaches onNext.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectRecordBean>>() {
                    @Override
                    public Observable<? extends ProjectRecordBean> call(Throwable throwable) {
                        // The Observable returned here replaces the failed stream, and whatever it
                        // emits or signals reaches the subscriber below.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectRecordBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // refreshType is passed back so the view can tell which kind of load
                        // failed. pageIndex is not changed, so a retry asks for the same page.
                        view.onRecordsFailed(e.getMessage(), refreshType);
                    }

                    @Override
                    public void onNext(ProjectRecordBean data) {
                        view.onRecordsLoaded(data, refreshType);
                        // Advanced only after the view has received the page on the main thread; a
                        // failed request leaves it as it was.
                        pageIndex++;
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void loadRecordsByOwner(String projectUuid, String userUuid, final String refreshType) {

        if ("refresh".equals(refreshType)) {
            pageIndex = 1;
        }

        QschouApiService mainService = ApiClient.getDefault().getMainService();

        // Same chain as loadRecords, but through getBackerRecords, which takes the user uuid
        // before the project uuid.
        subscriptions.add(mainService.getBackerRecords(userUuid, projectUuid, pageIndex, 10)
                .map(new Func1<AppResponse<ProjectRecordBean>, ProjectRecordBean>() {
                    @Override
                    public ProjectRecordBean call(AppResponse<ProjectRecordBean> data) {
                        if (!TextUtils.isEmpty(data.error)) {
                            throw new ErrorCodeException(data.error);
                        }
                        return data.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends ProjectRecordBean>>() {
                    @Override
                    public Observable<? extends ProjectRecordBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectRecordBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.onRecordsFailed(e.getMessage(), refreshType);
                    }

                    @Override
                    public void onNext(ProjectRecordBean data) {
                        view.onRecordsLoaded(data, refreshType);
                        pageIndex++;
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Cancels every pending request so that no callback reaches the view after destruction.
        // The isUnsubscribed check makes a second call do nothing.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
