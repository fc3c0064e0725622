/*
 * Runs the video check request: it builds a VideoCheckBean from type and uuid, posts it through
 * the main API service and turns the AppResponse into its Boolean data. A non-empty error field
 * becomes an ErrorCodeException. That exception and any transport failure go to
 * ErrorHandler2.networkError, whose observable replaces the stream before the caller's subscriber
 * sees it. Each call adds a new subscription.
 */
package com.melsarix.social.interaction.project.dynamic;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.schedulers.Schedulers;

public class VideoCheckServiceImpl extends BaseService implements VideoCheckService {

    /**
     * Collects every check this instance starts.
     */
    private SubscriptionList videoCheckSubscriptions = new SubscriptionList();

    public VideoCheckServiceImpl(Context context) {
        super(context);
    }

    @Override
    public void checkVideo(String type, String uuid, Subscriber<Boolean> subscriber) {
        VideoCheckBean object = new VideoCheckBean(type, uuid);
        QschouApiService service = ApiClient.getDefault().getMainService();
        // The subscription is added to videoCheckSubscriptions. The request runs on the io
        // scheduler, and results are delivered on the scheduler given last.
        videoCheckSubscriptions.add(service.checkVideo(object)
                .map(new Func1<AppResponse<Boolean>, Boolean>() {
                    @Override
                    public Boolean call(AppResponse<Boolean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber));
    }
}
