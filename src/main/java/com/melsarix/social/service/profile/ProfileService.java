/*
 * Sends avatar and nickname changes to the server and copies the server's answer into the user
 * record stored locally in Realm. Each update makes one call subscribed on an IO thread. Inside
 * map, after the error-text check, a save method writes the returned value in a Realm transaction.
 * That write happens before observeOn moves the result to the Android main thread for the
 * ProfileView. Every request joins one CompositeSubscription that onDestroy cancels.
 */
package com.melsarix.social.service.profile;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.AvatarPostBean;
import com.melsarix.social.bean.account.editor.NicknamePostBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import rx.schedulers.Schedulers;

public class ProfileService extends BaseService implements ProfilePresenter {
    private ProfileView view;
    /**
     * Once onDestroy unsubscribes it, a CompositeSubscription unsubscribes any later addition at
     * once, so a request started afterwards is cancelled as soon as it is added.
     */
    private CompositeSubscription subscriptions;

    public ProfileService(Context context, ProfileView view) {
        super(context);
        this.view = view;
        this.subscriptions = new CompositeSubscription();
    }

    @Override
    public void updateAvatar(final String url) {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.updateAvatar(new AvatarPostBean(url))
                .map(new Func1<AppResponse<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(AppResponse<UserBean> userBeanAppResponse) {
                        // This check comes before saving, so a reply with error text leaves the
                        // local store untouched; null and "" count as no error.
                        if (!TextUtils.isEmpty(userBeanAppResponse.error)) {
                            throw new ErrorCodeException(userBeanAppResponse.error);
                        }

                        // map sits before observeOn, so this Realm write completes before
                        // onAvatarSuccess is posted to the main thread.
                        saveAvatar(userBeanAppResponse);
                        return userBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(Throwable throwable) {
                        // Reached by network failures, by the ErrorCodeException above, and by any
                        // exception escaping saveAvatar other than the ApiException it catches.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.onAvatarError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        view.onAvatarSuccess(url);
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // Skips the cancel call when the group reports the state checked by isUnsubscribed().
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void updateNickname(final String nickname) {
        NicknamePostBean postBean = new NicknamePostBean();
        postBean.nickname = nickname;

        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.updateNickname(postBean)
                .map(new Func1<AppResponse<NicknamePostBean>, NicknamePostBean>() {
                    @Override
                    public NicknamePostBean call(AppResponse<NicknamePostBean> accountBeanAppResponse) {
                        if (!TextUtils.isEmpty(accountBeanAppResponse.error)) {
                            throw new ErrorCodeException(accountBeanAppResponse.error);
                        }

                        NicknamePostBean data = accountBeanAppResponse.data;
                        // As with the avatar, this local write finishes before the view hears of
                        // success.
                        saveNickname(data);
                        return data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<NicknamePostBean>>() {
                    @Override
                    public Observable<NicknamePostBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NicknamePostBean>() {
                    @Override
                    public void onError(Throwable throwable) {
                        view.onNicknameError(throwable.getMessage());
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(NicknamePostBean nicknamePostBean) {
                        view.onNicknameSuccess(nickname);
                    }
                }));

    }

    /**
     * Gets a Realm from RealmHelper and closes it in finally on every path, early returns and
     * exceptions included.
     */
    private void saveNickname(NicknamePostBean data) {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            // With no stored account, or an account without a user, nothing is written and no
            // error is raised, so the view is still told of success.
            if (accountRealm == null) {
                return;
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return;
            }
            // The setter must sit between the two transaction calls, beginTransaction() and
            // commitTransaction(); returning early before beginTransaction() leaves no transaction
            // open.
            realm.beginTransaction();
            userRealm.setNickname(data.nickname);
            realm.commitTransaction();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Mirrors saveNickname's lookup, early returns and cleanup, but takes the whole response and
     * writes its data.avatarThumb.
     */
    private void saveAvatar(AppResponse<UserBean> userBeanAppResponse) {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm == null) {
                return;
            }
            UserRealm userRealm = accountRealm.getUser();
            if (userRealm == null) {
                return;
            }
            realm.beginTransaction();
            // Only the thumbnail field is copied locally; no other UserBean field from the reply
            // is saved.
            userRealm.setAvatarThumb(userBeanAppResponse.data.avatarThumb);
            realm.commitTransaction();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }
}
