/*
 * Keeps the app's user state in step with passport events. onLogin and onBind fetch the user
 * profile on an io thread, turn a non-empty error field into ErrorCodeException, and deliver the
 * result on the main thread. On success saveUser stores the user, the intercepted URL is opened in
 * the current activity when both exist, and an InterceptedUrlEvent is posted. On failure Passport
 * is cleared and the event is still posted; onBind also first writes the given phone onto the
 * stored user. setUserInfo parses JSON into a UserRealm and saves it, and onLogout clears the user
 * id, the current user, the project-create cache and the sensors login.
 */
package com.melsarix.social.passport;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.melsarix.passport.Passport;
import com.melsarix.passport.PassportEventListener;
import com.melsarix.passport.test.QSCLog;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.project.create.step3.ProjectCreateCacheHelper;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PageRouter;

import de.greenrobot.event.EventBus;

import io.realm.Realm;

import rx.Subscriber;

import rx.schedulers.Schedulers;

public class PassportEventHandler implements PassportEventListener {

    @Override
    public void onLogout() {
        QSCLog.i("onLogout");
        Passport.instance.setUserId(null);
        Application.getInstance().setCurrentUser((UserBean) null);
        ProjectCreateCacheHelper.clearCache();
        ApiClient.logoutSensors();
    }

    /**
     * @param userInfo 用户信息的字符串形式
     * @see UserRealm
     */
    @Override
    public void setUserInfo(String userInfo) {
        // A null or empty string returns at once and leaves stored state untouched.
        if (TextUtils.isEmpty(userInfo)) {
            return;
        }
        // Gson throws on malformed JSON, and nothing here catches it.
        UserRealm realm = new Gson().fromJson(userInfo, UserRealm.class);

        saveUser(realm);
    }

    @Override
    public void onBind(String url, String phoneNumber) {
        Logger.log("== PassportEventListenerImpl onBind ========");
        Logger.log("== PassportEventListenerImpl onBind interceptedUrl========" + url);
        Logger.log("== PassportEventListenerImpl onBind phoneNumber========" + phoneNumber);

        ApiClient.getDefault().getMainService().getUserInfo()
                .map(response -> {
                    // A non-empty error field is thrown as ErrorCodeException, so it takes the
                    // same error path as a network failure.
                    if (!TextUtils.isEmpty(response.error)) {
                        throw new ErrorCodeException(response.error);
                    }

                    return new UserRealm(response.data);
                })
                .onErrorResumeNext(throwable -> {
                    throwable.printStackTrace();
                    // Every upstream error, including ErrorCodeException, is replaced by the
                    // observable from ErrorHandler2.networkError. Whatever that emits decides
                    // whether onNext or onError runs.
                    return ErrorHandler2.networkError(throwable);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRealm>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Passport is cleared first. The previously stored account then gets the
                        // newly bound phone number, so the local copy carries it even though the
                        // profile fetch failed.
                        Passport.instance.clear();

                        Realm realm = null;
                        try {
                            realm = RealmHelper.getCurrentRealm();
                            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
                            // Nothing is written when no account or no user has been stored yet.
                            if (accountRealm != null) {
                                UserRealm userRealm = accountRealm.getUser();
                                if (userRealm != null) {
                                    userRealm.setPhone(phoneNumber);
                                    // save user info
                                    saveUser(userRealm);
                                }
                            }
                        } catch (ApiException e1) {
                            e.printStackTrace();
                        } finally {
                            // The realm opened for the lookup is closed whether or not the lookup
                            // succeeded.
                            if (realm != null) {
                                realm.close();
                            }
                        }
                        // The event is posted in both the failure and success paths, so
                        // subscribers learn the flow ended either way.
                        EventBus.getDefault().post(new InterceptedUrlEvent(url));
                    }

                    @Override
                    public void onNext(UserRealm userRealm) {
                        saveUser(userRealm);

                        // The URL is opened only when it is non-empty and an activity is current;
                        // otherwise only the event is posted.
                        if (!TextUtils.isEmpty(url)) {
                            Activity activity = Application.getInstance().getCurrentActivity();
                            if (null != activity) {
                                Uri uri = Uri.parse(url);
                                PageRouter.openUri(activity, uri);
                            }
                        }

                        EventBus.getDefault().post(new InterceptedUrlEvent(url));
                    }
                });
    }

    @Override
    public void onLogin(String url) {

        // Only whether a token is present gets logged, never its value.
        QSCLog.i("Token:" + (Passport.instance.get() != null ? "[hidden]" : "null"));

        Logger.log("== PassportEventListenerImpl toLogin========");
        Logger.log("== PassportEventListenerImpl toLogin interceptedUrl========" + url);

        ApiClient.getDefault().getMainService().getUserInfo()
                .map(response -> {
                    if (!TextUtils.isEmpty(response.error)) {
                        throw new ErrorCodeException(response.error);
                    }

                    return new UserRealm(response.data);
                })
                .onErrorResumeNext(throwable -> {
                    throwable.printStackTrace();
                    return ErrorHandler2.networkError(throwable);
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserRealm>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a failed profile fetch after login, the Passport session is dropped
                        // and nothing is saved locally.
                        Passport.instance.clear();
                        EventBus.getDefault().post(new InterceptedUrlEvent(url));
                    }

                    @Override
                    public void onNext(UserRealm userRealm) {
                        saveUser(userRealm);

                        // Same routing as in onBind: the URL is opened only when it is non-empty
                        // and an activity is available.
                        if (!TextUtils.isEmpty(url)) {
                            Activity activity = Application.getInstance().getCurrentActivity();
                            if (null != activity) {
                                Uri uri = Uri.parse(url);
                                PageRouter.openUri(activity, uri);
                            }
                        }

                        EventBus.getDefault().post(new InterceptedUrlEvent(url));
                    }
                });

    }

    /**
     * 持久化用户信息
     *
     * @param userRealm 用户信息
     */
    private boolean saveUser(UserRealm userRealm) {
        // Passport's user id and the app's current user are set before the Realm write. If the
        // write throws, those in-memory updates stay in place and false is returned.
        Realm realm = null;
        try {
            String userId = userRealm.getUserId();
            Passport.instance.setUserId(userId);
            Application.getInstance().setCurrentUser(new UserBean(userRealm));
            // The user is wrapped in a fresh AccountRealm. copyToRealmOrUpdate then inserts it or
            // overwrites the stored record with the same primary key.
            AccountRealm accountRealm = new AccountRealm();

            accountRealm.setUser(userRealm);

            RealmHelper.getInstance().setPhone(userRealm.getPhone());
            realm = RealmHelper.getCurrentRealm();
            // Realm accepts writes only inside a transaction, and commit makes this one visible.
            realm.beginTransaction();
            realm.copyToRealmOrUpdate(accountRealm);
            realm.commitTransaction();

            // The uuid is forwarded only once the commit has succeeded, since an earlier exception
            // jumps straight to the catch.
            persistUuid(userRealm.getUuid());
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
        return true;
    }

    /**
     * uuid 非空时交给 ApiClient。
     */
    private void persistUuid(String uuid) {
        // A null or empty uuid skips the sensors login entirely.
        if (!TextUtils.isEmpty(uuid)) {
            ApiClient.loginSensors(uuid);
        }
    }

}
