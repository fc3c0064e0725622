/*
 * Base for helper objects that hold a Context and collect both RxJava 1 subscriptions and RxJava 2
 * disposables, so one onDestroy call ends everything a subclass registered.
 */
package com.melsarix.social.service;

import android.content.Context;

import com.melsarix.passport.Passport;

import io.reactivex.disposables.CompositeDisposable;
import rx.subscriptions.CompositeSubscription;

public class BaseService {
    protected CompositeSubscription subscription;

    protected CompositeDisposable subscriptions = new CompositeDisposable();

    private Context context;

    public BaseService(Context context) {
        this.context = context;
        subscription = new CompositeSubscription();
    }

    public Context getContext() {
        return this.context;
    }

    public boolean isNotLoggedIn() {
        return !Passport.instance.isLogined();
    }

    /**
     * 让继承本类的对象销毁
     */
    public void onDestroy() {
        // After this, both containers stay closed. Anything added to them later is unsubscribed or
        // disposed at once, so an instance cannot be reused after onDestroy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

}
