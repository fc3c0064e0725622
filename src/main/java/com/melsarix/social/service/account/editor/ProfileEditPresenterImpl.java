/*
 * Sends nickname and avatar changes to the app API, writes the server's answer into the stored
 * account user in Realm, and then tells the view on the main thread. Each change builds one Rx
 * chain. The request and the Realm write run on an io thread. A response whose error field is set
 * becomes an ErrorCodeException. Every failure passes through ErrorHandler2.networkError, and
 * the subscriber calls the matching view method. All chains go into one CompositeSubscription,
 * which release unsubscribes; changes started on the same instance after that are unsubscribed as
 * soon as they are added.
 */
package com.melsarix.social.service.account.editor;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.account.editor.AvatarPostBean;
import com.melsarix.social.bean.account.editor.NicknamePostBean;
import com.melsarix.social.bean.account.user.UserBean;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ProfileEditPresenterImpl extends BaseComponent implements ProfileEditPresenter {
    private ProfileEditView view;
    /**
     * Holds every request started here so release can cancel them together.
     */
    private CompositeSubscription subscriptions;

    public ProfileEditPresenterImpl(Context context, ProfileEditView view) {
        super(context);
        this.view = view;
        subscriptions = new CompositeSubscription();
    }

    /**
     * Posts only the nickname field. On success the view gets back the value passed in here, not
     * the one the server returned.
     */
    @Override
    public void changeNickname(final String nickname) {
        NicknamePostBean body = new NicknamePostBean();
        body.nickname = nickname;

        AppApiService service = ApiManager.getInstance().getApiService();

        Subscription subscription = service.updateNickname(body)
                .map(new Func1<AppResponse<NicknamePostBean>, NicknamePostBean>() {
                    @Override
                    public NicknamePostBean call(AppResponse<NicknamePostBean> response) {
                        // A response carrying an error string is thrown as an exception, so it
                        // takes the same path as a network failure and ends in onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // The Realm write happens inside map, so it runs on the io thread and
                        // finishes before the view hears of success.
                        NicknamePostBean result = response.data;
                        // 更新 Realm 数据
                        saveNicknameToRealm(result);
                        return result;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<NicknamePostBean>>() {
                    @Override
                    public Observable<NicknamePostBean> call(Throwable throwable) {
                        // Every error, including those thrown inside map, is handed to
                        // ErrorHandler2, and the observable it returns decides what reaches
                        // onError.
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NicknamePostBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Runs on the main thread because of observeOn; only the message text
                        // reaches the view.
                        view.onNicknameError(e.getMessage());
                    }

                    @Override
                    public void onNext(NicknamePostBean nicknamePostBean) {
                        view.onNicknameSaved(nickname);
                    }
                });

        // Kept so release can stop the call; if release already ran, the composite unsubscribes it
        // at once.
        subscriptions.add(subscription);
    }

    /**
     * Uploads the file at filePath. On success the view receives that local path, while only the
     * server's avatar thumbnail goes into Realm.
     */
    @Override
    public void changeAvatar(final String filePath) {
        AppApiService service = ApiManager.getInstance().getApiService();

        Subscription subscription = service.uploadAvatar(new AvatarPostBean(filePath))
                .map(new Func1<AppResponse<UserBean>, UserBean>() {
                    @Override
                    public UserBean call(AppResponse<UserBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        // 保存到 realm，更新用户信息
                        saveAvatarToRealm(response);
                        // Unlike the nickname flow, the whole response goes to the Realm helper,
                        // which reads data.avatarThumb from it.
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<UserBean>>() {
                    @Override
                    public Observable<UserBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onAvatarError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserBean user) {
                        view.onAvatarSaved(filePath);
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Opens the current Realm, finds the stored account and its user, and sets the nickname in one
     * transaction. With no account or no user it returns without writing, and the finally block
     * still closes the Realm on those early returns.
     */
    private void saveNicknameToRealm(NicknamePostBean updateResult) {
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
            userRealm.setNickname(updateResult.nickname);
            realm.commitTransaction();

        } catch (ApiException e) {
            // Only ApiException is caught here; any other exception escapes into the Rx chain
            // and is reported through onNicknameError even though the request itself succeeded.
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Same lookup and transaction as saveNicknameToRealm, but it copies only avatarThumb from
     * response.data into the stored user.
     */
    private void saveAvatarToRealm(AppResponse<UserBean> response) {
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
            userRealm.setAvatarThumb(response.data.avatarThumb);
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
     * Cancels all pending requests at once; because of unsubscribeOn, that cleanup runs on an io
     * thread. The isUnsubscribed check makes a second call do nothing.
     */
    @Override
    public void release() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
