/*
 * Shared presenter base holding the Context and a subscriptions object created for each instance.
 * needLogin decides from the stored passport token and the current user whether a login is needed.
 * Subclasses use getContext and may call initEngine to initialise ApiClient.
 */
package com.melsarix.social.interaction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.util.progress.UserLoader;

import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter implements Presenter {
    protected Context context;

    protected CompositeSubscription subscriptions;

    public BasePresenter(Context context) {
        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    @Override
    public boolean needLogin() {
        QSCToken token = Passport.instance.get();
        // Returns true when there is no token, the token has expired, no current user is loaded,
        // or that user's phone is null or empty. It returns false only when all four checks pass.
        if (token == null
                || token.isExpired()
                || UserLoader.getCurrentUser() == null
                || TextUtils.isEmpty(UserLoader.getCurrentUser().phone)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null) {
            if (!subscriptions.isUnsubscribed()) {
                subscriptions.unsubscribe();
            }
        }
    }

    public Context getContext() {
        return context;
    }

    protected void initEngine() {
        ApiClient.init();
    }

    public void handleIntent(Intent data) {
    }
}
