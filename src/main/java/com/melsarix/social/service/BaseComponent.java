/*
 * Base holder for a Context, a subscriptions object and a disposables object; release() calls
 * through to both, and isNotLoggedIn() negates Passport's login flag.
 */
package com.melsarix.social.service;

import android.content.Context;

import com.melsarix.passport.Passport;

public class BaseComponent {

    private Context context;

    protected rx.subscriptions.CompositeSubscription subscriptions;

    protected io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public BaseComponent(Context context) {
        this.context = context;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public Context getContext() {
        return context;
    }

    public void release() {
        // unsubscribe() runs only if subscriptions is non-null and isUnsubscribed() is false;
        // disposables is set at declaration, so it is not null-checked.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public boolean isNotLoggedIn() {
        return !Passport.instance.isLogined();
    }
}
