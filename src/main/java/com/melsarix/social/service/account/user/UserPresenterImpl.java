/*
 * Fetches user status and certification data from the app API and reports each result to a
 * Callback on the main thread. For the modal, the status response's list is narrowed to the first
 * modal whose hash is not yet recorded in the current Realm. That hash is then recorded so a later
 * load skips it, and the modal's content pieces are joined into one colored text before delivery.
 * All subscriptions are held in one list that release cancels.
 */
package com.melsarix.social.service.account.user;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.melsarix.social.bean.BaseBean;
import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.account.user.UserModalBean;
import com.melsarix.social.bean.account.user.UserStatusBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.realm.ModalRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.ErrorHandler2;

import io.realm.Realm;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class UserPresenterImpl extends BaseComponent implements UserPresenter {

    /**
     * After release has unsubscribed this list, later additions are unsubscribed immediately.
     */
    private SubscriptionList subscriptions = new SubscriptionList();

    /**
     * Both loads always pass null as extra; onError receives the throwable's message, which may be
     * null.
     */
    public interface Callback<T extends BaseBean> {
        public void onSuccess(T data, Object extra);

        public void onError(String message);
    }

    public UserPresenterImpl(Context context) {
        super(context);
    }

    @Override
    public void loadModal(final UserPresenterImpl.Callback<UserModalBean> callback) {
        // fetchStatus already switches to the main thread, so every step below, the Realm reads
        // and writes included, runs on the main thread.
        Subscription subscription = fetchStatus()
                .map(new Func1<UserStatusBean, List<UserModalBean>>() {
                    @Override
                    public List<UserModalBean> call(UserStatusBean userStatusBean) {
                        return userStatusBean.modal;
                    }
                })
                .filter(new Func1<List<UserModalBean>, Boolean>() {
                    @Override
                    public Boolean call(List<UserModalBean> modalBeanList) {
                        // An empty list, or a list whose modals have all been shown, ends the
                        // stream without onNext, so the callback is not called at all for that
                        // load.
                        return !modalBeanList.isEmpty();
                    }
                })
                .map(new Func1<List<UserModalBean>, UserModalBean>() {
                    @Override
                    public UserModalBean call(List<UserModalBean> modalBeans) {
                        return pickUnshown(modalBeans);
                    }
                })
                .filter(new Func1<UserModalBean, Boolean>() {
                    @Override
                    public Boolean call(UserModalBean modal) {
                        return modal != null;
                    }
                })
                .map(new Func1<UserModalBean, UserModalBean>() {
                    @Override
                    public UserModalBean call(UserModalBean modal) {
                        // The hash is recorded before the text is built, so if applySpans throws,
                        // the modal still counts as shown and is not offered again.
                        saveHash(modal.hash);
                        return modal;
                    }
                })
                .map(new Func1<UserModalBean, UserModalBean>() {
                    @Override
                    public UserModalBean call(UserModalBean modal) {
                        return applySpans(modal);
                    }
                })
                .subscribe(new Subscriber<UserModalBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the API, the Realm steps or color parsing all arrive here
                        // only as a message string.
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserModalBean modalBean) {
                        deliver(modalBean);
                    }

                    public void deliver(UserModalBean modalBean) {
                        if (callback != null) {
                            callback.onSuccess(modalBean, null);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    // first modal whose hash has not been recorded as shown
    private UserModalBean pickUnshown(List<UserModalBean> modalBeanList) {
        // Scans in list order and returns at the first unrecorded hash. An ApiException is only
        // printed and yields null, which the next filter drops.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            for (UserModalBean modalBean : modalBeanList) {
                if (!RealmConstants.Modal.hasShowed(realm, modalBean.hash)) {
                    return modalBean;
                }
            }
        } catch (ApiException se) {
            se.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }
        return null;
    }

    private void saveHash(String hash) {
        // An empty hash is never recorded, so pickUnshown offers such a modal again on every load.
        if (TextUtils.isEmpty(hash)) return;
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            // Each call inserts a new ModalRealm row in its own transaction. An ApiException is
            // only printed, and the modal still continues down the stream.
            realm.beginTransaction();
            ModalRealm mr = new ModalRealm();
            mr.realmSet$hash(hash);
            realm.copyToRealm(mr);
            realm.commitTransaction();
        } catch (ApiException se) {
            se.printStackTrace();
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Joins the non-empty content texts, in order, into contentAll and colors each whole piece
     * with its own color when one is given. For example, pieces ("Hi ", "#FF0000"), ("",
     * "#00FF00") and ("there", null) give "Hi there" with only "Hi " red. With no content,
     * contentAll is left untouched.
     */
    private UserModalBean applySpans(UserModalBean modal) {
        if (modal == null) return null;
        List<UserModalBean.Content> contentList = modal.content;
        if (contentList == null || contentList.size() <= 0) return modal;
        SpannableStringBuilder all = new SpannableStringBuilder("");
        for (UserModalBean.Content content : contentList) {
            if (TextUtils.isEmpty(content.text)) continue;
            Spannable span = new SpannableString(content.text);
            if (!TextUtils.isEmpty(content.color)) {
                // Color.parseColor throws IllegalArgumentException on an unparsable color, ending
                // the stream through onError. EXCLUSIVE_EXCLUSIVE keeps the color from covering
                // text later inserted at the piece's edges.
                span.setSpan(new ForegroundColorSpan(Color.parseColor(content.color)), 0, span.length()
                        , Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            all.append(span);
        }
        modal.contentAll = all;
        return modal;
    }

    /**
     * The response is unwrapped on the io thread and delivered on the main thread. A non-empty
     * error field becomes an ErrorCodeException carrying that error, which passes through
     * ErrorHandler2 to the subscriber's onError.
     */
    private Observable<UserStatusBean> fetchStatus() {
        return ApiManager.getInstance().getApiService()
                .getUserStatus()
                .map(new Func1<AppResponse<UserStatusBean>, UserStatusBean>() {
                    @Override
                    public UserStatusBean call(AppResponse<UserStatusBean> userStatusBeanAppResponse) {
                        if (!TextUtils.isEmpty(userStatusBeanAppResponse.error)) {
                            throw new ErrorCodeException(userStatusBeanAppResponse.error);
                        }
                        return userStatusBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<UserStatusBean>>() {
                    @Override
                    public Observable<UserStatusBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void loadCertify(final Callback<UserCertifyBean> callback) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        // Same unwrapping, error path and threading as fetchStatus, but the certify bean goes
        // straight to the callback without any filtering.
        Subscription subscription = apiService.getUserCertify()
                .map(new Func1<AppResponse<UserCertifyBean>, UserCertifyBean>() {
                    @Override
                    public UserCertifyBean call(AppResponse<UserCertifyBean> userCertifyBeanAppResponse) {
                        if (!TextUtils.isEmpty(userCertifyBeanAppResponse.error)) {
                            throw new ErrorCodeException(userCertifyBeanAppResponse.error);
                        }
                        return userCertifyBeanAppResponse.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<UserCertifyBean>>() {
                    @Override
                    public Observable<UserCertifyBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserCertifyBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(UserCertifyBean userCertifyBean) {
                        deliver(userCertifyBean);
                    }

                    public void deliver(UserCertifyBean certifyBean) {
                        callback.onSuccess(certifyBean, null);
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public void release() {
        // Cancels every pending request so no callback fires after release; because of
        // unsubscribeOn, the unsubscription itself runs on the io scheduler.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
