/*
 * Supplies the shared base for presenters. It keeps the Android context it is given and a
 * subscriptions container created at construction. It decides whether a login is required from the
 * stored token and the cached user, and it disposes of the subscriptions on release.
 */
package com.melsarix.social.interaction;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.util.progress.UserLoader;

/**
 * 基础
 */
public abstract class BaseInteraction implements Interaction {

    protected Context context;
    protected rx.subscriptions.CompositeSubscription subscriptions;

    public BaseInteraction(Context context) {
        this.context = context;
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    public Context getContext() {
        return context;
    }

    @Override
    public boolean needLogin() {
        QSCToken token = Passport.instance.get();
        // Login is required when any one check fails: no token, an expired token, no cached user,
        // or a user with an empty phone. A valid token alone is therefore not enough.
        if (token == null || token.isExpired() || UserLoader.getCurrentUser() == null || TextUtils.isEmpty(UserLoader.getCurrentUser().phone)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清除相关缓存
     */
    protected void clearCache() {
        ApiManager.logout();
    }

    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public void handleIntent3(Intent intent) {

    }
}
