/*
 * Asks the server for project status for a fixed integer type and reports only success or failure
 * to a RequestCallback. attach() must run before checkStatus(), because it creates the
 * subscription container that checkStatus adds to. The context and callback are both held weakly.
 * A result is delivered only while both are still reachable, so the caller must keep its own
 * strong reference to the callback.
 */
package com.melsarix.social.project.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.util.ReferenceUtils;

import java.lang.ref.WeakReference;

import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.functions.Func1;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ProjectStatusChecker {
    private WeakReference<Context> contextRef;
    private WeakReference<RequestCallback> callbackRef;
    private SubscriptionList subscriptions;

    /**
     * The constructor always overwrites this default of 1. The value is sent as text, so 2 becomes
     * "2".
     */
    private int type = 1;

    public ProjectStatusChecker(int type) {
        this.type = type;
    }

    public void attach(Context context) {
        contextRef = new WeakReference<>(context);
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = new SubscriptionList();
    }

    public void checkStatus(RequestCallback callback) {
        // Replaces any earlier callback. The subscriber reads this field when the result arrives,
        // so a response to an older call goes to the latest callback.
        callbackRef = new WeakReference<>(callback);
        subscriptions.add(ApiManager.getInstance().getApiService()
                .getPublishProgress(type + "")
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        // A false success flag or a non-empty error string becomes an
                        // ErrorCodeException built from response.error.
                        if (!response.isSuccess() || !TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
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
                        handleSuccess((String) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ThrowableExtension.printStackTrace(e);
                        Context context = ReferenceUtils.getAliveReference(contextRef);
                        final RequestCallback callback = ReferenceUtils.getAliveReference(callbackRef);
                        if (context != null && callback != null) {
                            callback.onError(e);
                        }
                    }

                    // The returned string is not passed on; only onSuccess is signalled.
                    public void handleSuccess(String data) {
                        Context context = ReferenceUtils.getAliveReference(contextRef);
                        final RequestCallback callback = ReferenceUtils.getAliveReference(callbackRef);
                        if (context != null && callback != null) {
                            callback.onSuccess();
                        }
                    }
                })
        );

    }
}
