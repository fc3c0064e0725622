/*
 * Collects and submits one prove for a project. handleIntent requires uuid and template extras and
 * starts loading the guidance words text. It then copies the account phone from Realm into the
 * pending ProjectProveBean and checks through UserModalPresenter whether the user already has
 * real-name certification. setRelation and submitProve fill the same bean, so its state builds up
 * across calls; submitProve validates the input, sends the bean with RxJava on an io thread and
 * reports on the main thread. onDestroy tears down the certification service and unsubscribes
 * every pending request.
 */
package com.melsarix.social.interaction.project.prove.certify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.WordsBean;
import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.user.modal.UserModalPresenter;
import com.melsarix.social.service.user.modal.UserModalView;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PhoneUtils;
import com.melsarix.social.util.ToastUtils;
import com.melsarix.social.widget.toast.util.ToastUtil2;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProveCertifyPresenterImpl extends BasePresenter implements ProveCertifyPresenter {

    private UserModalView certifyService;
    private ProveCertifyView view;
    private SubscriptionList subscriptions;
    /**
     * The single bean that gathers relation, identity, phone and content between calls and is sent
     * as it stands by submitProve.
     */
    private ProjectProveBean proveBean;
    /**
     * True once the fetched certification has both realName and certNo; then submitProve skips the
     * name, phone and ID checks and keeps the certified values.
     */
    private boolean certified;
    private String template;
    private String uuid;

    public ProveCertifyPresenterImpl(Context context, ProveCertifyView view) {
        super(context);
        this.view = view;
        this.certifyService = new UserModalPresenter(context);
        this.proveBean = new ProjectProveBean();
        subscriptions = new SubscriptionList();
    }


    private void loadUserCertify() {
        view.showLoading();
        certifyService.fetchCertify(new UserModalPresenter.Callback<UserCertifyBean>() {
            @Override
            public void onSuccess(UserCertifyBean certifyBean, Object result) {
                view.hideLoading();
                // A missing bean or either field empty counts as uncertified and leaves the
                // identity fields editable; only a complete record locks them and copies them into
                // proveBean.
                if (certifyBean == null || TextUtils.isEmpty(certifyBean.realName) || TextUtils.isEmpty(certifyBean.certNo)) {
                    view.setCertifyEditable(true);
                } else {
                    view.setCertifyEditable(false);
                    certified = true;
                    fillCertifyInfo(certifyBean);
                }
            }

            @Override
            public void onError(String message) {
                // A failed lookup is only logged; the fields stay editable and certified stays
                // false, so submitProve validates what the user types.
                Logger.log("loadUserCertify failed: " + message);
                view.hideLoading();
                view.setCertifyEditable(true);
            }
        });
    }
    @Override
    public void setRelation(String relation) {
        this.proveBean.relation = relation;
    }

    @Override
    public void submitProve(String realName, String phone, String certNo, String content) {
        // Checks run in a fixed order and stop at the first failure with a toast, so nothing is
        // sent until every rule passes.
        if (TextUtils.isEmpty(proveBean.relation)) {
            ToastUtil2.show(getContext(), "请选择与受助人的关系");
            return;
        }
        // When certified, this whole block is skipped, so proveBean.phone keeps the phone copied
        // from the account in handleIntent, if any.
        if (!certified) {
            // A name needs at least two characters; a single-character name is rejected.
            if (TextUtils.isEmpty(realName) || realName.length() <= 1) {
                ToastUtil2.show(getContext(), "请正确填写真实姓名");
                return;
            }
            // Fields are stored as each check passes, so a submit rejected at a later check still
            // leaves earlier values in proveBean for the next attempt.
            proveBean.realName = realName;
            // The emptiness test uses the trimmed phone, while the format check and the stored
            // value use it as typed.
            if (TextUtils.isEmpty(phone.trim())) {
                ToastUtil2.show(getContext(),"电话不能为空");
                return;
            }
            if (!PhoneUtils.isMobileNumber(phone)) {
                ToastUtil2.show(getContext(),"电话格式错误");
                return;
            }
            proveBean.phone = phone;
            if (!IdCardUtil2.isValidIdCard(certNo.trim())) {
                ToastUtil2.show(getContext(), "请正确填写身份号码");
                return;
            }
            // The trimmed certNo is stored, matching the value that was validated.
            proveBean.certNo = certNo.trim();
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil2.show(getContext(),"请输入证实内容");
            return;
        }
        // Content length must lie between 10 and 200 characters inclusive: 9 is rejected, 10 and
        // 200 pass, 201 is rejected.
        if (content.length() < 10) {
            ToastUtil2.show(getContext(),"证实内容需至少10字");
            return;
        }
        if (content.length() > 200) {
            ToastUtil2.show(getContext(),"证实内容需不能超过200字");
            return;
        }
        proveBean.content = content;
        // Submit stays disabled until the request ends, where both callbacks re-enable it.
        view.showLoading();
        view.setSubmitEnabled(false);
        QschouApiService certifyService = ApiClient.getDefault().getMainService();

        subscriptions.add(certifyService.submitProjectProve(uuid, proveBean)
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> response) {
                        // A non-empty error field becomes an ErrorCodeException so server
                        // rejections reach onError along with transport failures, after
                        // ErrorHandler2.networkError maps them.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                        // The failure message is shown as a centered toast rather than through the
                        // view.
                        ToastUtils.showCenteredShort(throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        view.hideLoading();
                        view.setSubmitEnabled(true);
                        // On success the user is told the prove awaits review, and then onComplete
                        // is called.
                        ToastUtils.showCenteredShort("发布成功,等待审核");
                        view.onComplete();
                    }
                }));
    }

    @Override
    public void onDestroy() {
        certifyService.onDestroy();
        // Requests added after this point are unsubscribed at once by the SubscriptionList, so the
        // presenter cannot be reused after onDestroy.
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Fetches the words entry for a fixed id and passes its document text to the view; failures
     * are only printed, leaving the view unchanged.
     */
    public void loadTemplate() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getWords("c32f6f20-007d-11ea-8c82-7cd30ac4")
                .map(new Func1<AppResponse<WordsBean>, WordsBean>() {
                    @Override
                    public WordsBean call(AppResponse<WordsBean> response) {
                        if (!TextUtils.isEmpty(response
                                .error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<WordsBean>>() {
                    @Override
                    public Observable<WordsBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<WordsBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onNext(WordsBean bean) {
                        view.showDocument(bean.document);
                    }
                }));
    }

    @Override
    public void handleIntent(Intent intent) {
        uuid = intent.getStringExtra("uuid");
        template = intent.getStringExtra("template");
        // Both extras are required; if either is empty the screen is completed and nothing is
        // loaded.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(template)) {
            view.onComplete();
            return;
        }
        loadTemplate();
        // 获取手机号
        Realm realm = null;
        try {
            realm =  RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            if (account == null) {
                return;
            }
            UserRealm userRealm = account.getUser();
            if (userRealm == null) {
                return;
            }
            String phone = userRealm.getPhone();
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            proveBean.phone = phone;
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
            // Placed in finally so the certification lookup runs on every path, including the
            // early returns for a missing account, user or phone and after an ApiException.
            loadUserCertify();
        }
    }

    /**
     * Copies only the name and ID number; the phone stays as handleIntent set it.
     */
    private void fillCertifyInfo(UserCertifyBean certify) {
        proveBean.realName = certify.realName;
        proveBean.certNo = certify.certNo;
    }
}
