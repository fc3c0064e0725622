/*
 * Fetches the user's status and certification info from the main API service. Each response is
 * unwrapped so that a non-empty error string becomes an ErrorCodeException, and errors are routed
 * through ErrorHandler2.networkError. Results reach a Callback on the main thread. For status,
 * fetchModal picks the first modal whose hash the current realm has not recorded, records that
 * hash so the modal is not picked again, and joins its content pieces into colored styled text.
 * All subscriptions share one SubscriptionList, which onDestroy cancels.
 */
package com.melsarix.social.service.user.modal;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.bean.account.user.UserStatusBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.realm.ModalRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserModalPresenter extends BaseService implements UserModalView {
    /**
     * Once onDestroy unsubscribes this list, later adds are unsubscribed immediately, so fetches
     * started after that deliver nothing.
     */
    private SubscriptionList subscriptions = new SubscriptionList();

    public UserModalPresenter(Context context) {
        super(context);
    }

    /**
     * The request is only built here, not subscribed; fetchModal subscribes to it and chains its
     * own steps after it.
     */
    private Observable<UserStatusBean> buildStatusRequest() {
        return ApiClient.getDefault().getMainService().getUserStatus().map(new Func1<AppResponse<UserStatusBean>, UserStatusBean>() {
            @Override
            public UserStatusBean call(AppResponse<UserStatusBean> response) {
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }

                return response.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<UserStatusBean>>() {
            @Override
            public Observable<UserStatusBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void fetchCertify(final Callback<UserCertifyBean> callback) {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // Uses the same unwrapping, error routing and threading as buildStatusRequest, written
        // inline for the certify call.
        subscriptions.add(apiService.getCertifyInfo().map(new Func1<AppResponse<UserCertifyBean>, UserCertifyBean>() {
            @Override
            public UserCertifyBean call(AppResponse<UserCertifyBean> userCertifyBeanAppResponse) {
                if (!TextUtils.isEmpty(userCertifyBeanAppResponse.error)) {
                    throw new ErrorCodeException(userCertifyBeanAppResponse.error);
                }
                return userCertifyBeanAppResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<UserCertifyBean>>() {
            @Override
            public Observable<UserCertifyBean> call(Throwable throwable) {
                return ErrorHandler2.networkError(throwable);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UserCertifyBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Only the message reaches the callback, and getMessage may return null when the
                // throwable carries none.
                callback.onError(e.getMessage());
            }

            @Override
            public void onNext(UserCertifyBean userCertifyBean) {
                // The extra argument is always null for this call.
                callback.onSuccess(userCertifyBean, null);
            }
        }));
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public void fetchModal(final Callback<UserModalBean> callback) {
        // Because buildStatusRequest already observes on the main thread, every operator chained
        // here runs on the main thread, including the realm reads and writes.
        subscriptions.add(buildStatusRequest()
                .map(new Func1<UserStatusBean, List<UserModalBean>>() {
                    @Override
                    public List<UserModalBean> call(UserStatusBean modalBean) {
                        return modalBean.modal;
                    }
                })
                .filter(new Func1<List<UserModalBean>, Boolean>() {
                    @Override
                    public Boolean call(List<UserModalBean> modals) {
                        // An empty modal list emits nothing, so the stream just completes and the
                        // callback is never called.
                        return !modals.isEmpty();
                    }
                })
                .map(new Func1<List<UserModalBean>, UserModalBean>() {
                    @Override
                    public UserModalBean call(List<UserModalBean> modals) {
                        return pickUnshownModal(modals);
                    }
                })
                .filter(new Func1<UserModalBean, Boolean>() {
                    @Override
                    public Boolean call(UserModalBean modal) {
                        // A null from pickUnshownModal is dropped the same way; it comes back when
                        // every modal was already recorded or an ApiException was caught.
                        return modal != null;
                    }
                })
                .map(new Func1<UserModalBean, UserModalBean>() {
                    @Override
                    public UserModalBean call(UserModalBean modal) {
                        // The hash is recorded before delivery, so this modal is skipped on the
                        // next fetch even when the callback is null and nothing is shown.
                        markModalShown(modal.hash);
                        return modal;
                    }
                })
                .map(new Func1<UserModalBean, UserModalBean>() {
                    @Override
                    public UserModalBean call(UserModalBean modal) {
                        return formatContent(modal);
                    }
                })
                .subscribe(new Subscriber<UserModalBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // callback is used here without a null check, unlike onNext.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserModalBean modal) {
                        if (callback != null) {
                            callback.onSuccess(modal, null);
                        }
                    }
                }));
    }

    /**
     * This result contract serves both fetch methods, and its BaseBean bound means UserModalBean
     * and UserCertifyBean must both extend BaseBean.
     */
    public interface Callback<T extends BaseBean> {
        void onSuccess(T data, Object extra);

        void onError(String message);
    }

    // Returns the first modal whose hash has not been recorded as shown yet
    private UserModalBean pickUnshownModal(List<UserModalBean> modals) {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            for (UserModalBean modal : modals) {
                if (!RealmConstants.Modal.hasShowed(realm, modal.hash)) {
                    return modal;
                }
            }
        } catch (ApiException ex) {
            ex.printStackTrace();
        } finally {
            // realm stays null if getCurrentRealm threw, which is why close is guarded.
            if (realm != null) {
                realm.close();
            }
        }

        return null;
    }

    /**
     * Stores the hash as a ModalRealm row in its own transaction; a null or empty hash is never
     * recorded, so such a modal is picked again on every fetch.
     */
    private void markModalShown(String hash) {
        if (TextUtils.isEmpty(hash)) {
            return;
        }

        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            realm.beginTransaction();
            ModalRealm modalRealm = new ModalRealm();
            modalRealm.realmSet$hash(hash);
            realm.insert(modalRealm);
            realm.commitTransaction();
        } catch (ApiException ex) {
            // On ApiException nothing is recorded, but the modal still goes on to be formatted and
            // delivered.
            ex.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Pieces are joined in list order, and each piece with a color string gets that color; for
     * example, ("Hi ", "#FF0000"), ("", "#00FF00") and ("there", no color) give "Hi there" with
     * red over characters 0 to 3, and the empty piece is skipped.
     */
    private UserModalBean formatContent(UserModalBean modal) {
        if (modal == null) {
            return null;
        }

        List<UserModalBean.Content> contents = modal.content;
        if (contents == null || contents.size() <= 0) {
            // Without content, contentAll is left as it was.
            return modal;
        }

        SpannableStringBuilder entireString = new SpannableStringBuilder("");
        for (UserModalBean.Content content : contents) {
            if (TextUtils.isEmpty(content.text)) {
                continue;
            }
            Spannable entry = new SpannableString(content.text);
            if (!TextUtils.isEmpty(content.color)) {
                // A color string that Color.parseColor cannot read throws
                // IllegalArgumentException, which ends the stream in the subscriber's onError.
                entry.setSpan(new ForegroundColorSpan(Color.parseColor(content.color)), 0, entry.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            entireString.append(entry);
        }

        modal.contentAll = entireString;

        return modal;
    }
}
