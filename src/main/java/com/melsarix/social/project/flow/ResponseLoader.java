/*
 * Requests the pre-publish progress for a fixed request id and reports the outcome on the main
 * thread to a weakly held ProjectDraftCallback. attach must run before load, because it creates
 * the context reference and subscription list that load uses. A callback fires only while both the
 * attached context and the callback are still reachable.
 */
package com.melsarix.social.project.flow;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.util.ReferenceUtils;

import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ResponseLoader {

    private WeakReference<Context> contextRef;
    /**
     * Held weakly, so the caller must keep its own strong reference to the callback or the result
     * may be silently dropped.
     */
    private WeakReference<ProjectDraftCallback> callbackRef;
    private SubscriptionList subscription;

    private int requestId = 1;


    public ResponseLoader(int requestId) {
        this.requestId = requestId;
    }


    public void attach(Context context) {
        contextRef = new WeakReference<>(context);
        // Each attach replaces the list, so subscriptions added before an earlier attach are no
        // longer tracked here.
        subscription = new SubscriptionList();
    }


    public void load(ProjectDraftCallback callback) {
        callbackRef = new WeakReference<>(callback);
        subscription.add(ApiClient.getDefault().getMainService()
                .getPrePublishProgress("" + requestId)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> stringAppResponse) {
                        // Fails the stream when isSuccess is false or the error field is set, and
                        // hands that error to onError.
                        if (!stringAppResponse.isSuccess() || !TextUtils.isEmpty(stringAppResponse.error)) {
                            throw new ErrorCodeException(stringAppResponse.error);
                        }
                        return stringAppResponse.data;
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();

                        Context context = ReferenceUtils.getAliveReference(contextRef);
                        ProjectDraftCallback existed = ReferenceUtils.getAliveReference(callbackRef);

                        if (context != null && existed != null) {
                            existed.onError(throwable);
                        }


                    }

                    @Override
                    public void onNext(String s) {
                        Context context = ReferenceUtils.getAliveReference(contextRef);
                        ProjectDraftCallback existed = ReferenceUtils.getAliveReference(callbackRef);

                        if (context != null && existed != null) {
                            // Success is signalled with a null step and a null draft; the returned
                            // string is not passed on.
                            existed.onSuccess(null, null);
                        }
                    }
                }));

    }

}
