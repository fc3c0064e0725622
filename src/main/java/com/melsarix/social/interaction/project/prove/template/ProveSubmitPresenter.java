/*
 * Validates and sends one prove for a project. handleIntent3 must run first: it reads two Intent
 * extras, starts the template text request, copies the logged-in user's phone into the pending
 * ProjectProveBean and then loads the user's identity certification. A complete certification
 * fills the bean's name and ID number and skips those checks in submitProve; otherwise the user's
 * typed values are checked and used. Both network requests are Rx chains kept in one
 * SubscriptionList so release can cancel them.
 */
package com.melsarix.social.interaction.project.prove.template;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.WordsBean;
import com.melsarix.social.bean.account.user.UserCertifyBean;
import com.melsarix.social.bean.project.prove.ProjectProveBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.user.UserPresenter;
import com.melsarix.social.service.account.user.UserPresenterImpl;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.IdCardUtil2;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.PhoneNumberValidator;
import com.melsarix.social.util.ToastUtil;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class ProveSubmitPresenter extends BaseInteraction implements ProveSubmitView {

    private ProveSubmitStatusView view;
    private UserPresenter service;
    /**
     * The one bean that gathers relation, identity, phone and content across calls and is posted
     * as it stands by submitProve; values from earlier calls stay until overwritten.
     */
    private ProjectProveBean prove;
    /**
     * Set true only by a certification with both a real name and an ID number; never reset.
     */
    private boolean certified;

    private SubscriptionList subscription;
    private String template;
    private String projectUuid;

    public ProveSubmitPresenter(Context context, ProveSubmitStatusView view) {
        super(context);
        this.view = view;
        service = new UserPresenterImpl(context);
        prove = new ProjectProveBean();
        subscription = new SubscriptionList();
    }

    @Override
    public void handleIntent3(Intent intent) {
        // The uuid extra's value is what submitProve later sends as its template argument; an
        // empty value in either extra closes the screen before any request starts.
        template = intent.getStringExtra("uuid");
        projectUuid = intent.getStringExtra("template");
        if (TextUtils.isEmpty(template) || TextUtils.isEmpty(projectUuid)) {
            view.finishView();
            return;
        }
        loadProveTemplate();
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(realm);
            // These early returns still run the finally block, so certification is loaded even
            // when no account, user or phone exists; prove.phone then stays unset.
            if (account == null) {
                return;
            }
            UserRealm user = account.getUser();
            if (user == null) {
                return;
            }
            String phone = user.getPhone();
            if (TextUtils.isEmpty(phone)) {
                return;
            }
            prove.phone = phone;
        } catch (ServiceException e) {
            e.printStackTrace();
        } finally {
            if (null != realm) {
                realm.close();
            }
            loadCertification();
        }
    }

    private void loadCertification() {
        view.showEmptyState();
        service.loadCertify(new UserPresenterImpl.Callback<UserCertifyBean>() {

            @Override
            public void onSuccess(UserCertifyBean obj, Object tag) {
                view.showNetworkError();
                // A missing bean or an empty real name or ID number counts as not certified, so
                // the form must ask for identity and submitProve will check it.
                if (obj == null || TextUtils.isEmpty(obj.realName) || TextUtils.isEmpty(obj.certNo)) {
                    // 未设置实名认证
                    view.setCertifyRequired(true);
                    return;
                }
                // 已设置实名认证
                view.setCertifyRequired(false);
                certified = true;
                applyCertification(obj);
            }

            @Override
            public void onError(String message) {
                // A failed load is handled like no certification: identity fields are required and
                // certified stays false.
                DebugLog.logDebug("loadUserCertify failed: " + message);
                view.showNetworkError();
                // 加载失败，
                view.setCertifyRequired(true);
            }
        });
    }

    private void applyCertification(UserCertifyBean bean) {
        // Only name and ID number come from the certification; the phone stays whatever
        // handleIntent3 read from Realm.
        prove.realName = bean.realName;
        prove.certNo = bean.certNo;
    }

    @Override
    public void setRelation(String relation) {
        prove.relation = relation;
    }

    @Override
    public void submitProve(String realName, String phone, String certNo, String content) {
        // Checks run in a fixed order and stop at the first failure with a toast: relation, then
        // identity when not certified, then content length. Nothing is sent until all pass.
        if (TextUtils.isEmpty(prove.relation)) {
            ToastUtil.showShortInContext(getContext(), "请选择与受助人的关系");
            return;
        }
        if (!certified) {
            // A name needs at least two characters, so a one-letter name fails. When certified,
            // the realName, phone and certNo arguments are ignored and the stored values are kept.
            if (TextUtils.isEmpty(realName) || realName.length() <= 1) {
                ToastUtil.showShortInContext(getContext(), "请正确填写真实姓名");
                return;
            }
            prove.realName = realName;

            // phone and certNo must not be null here, since trim is called on them.
            if (TextUtils.isEmpty(phone.trim())) {
                ToastUtil.showShortInContext(getContext(), "电话不能为空");
                return;
            }
            if (!PhoneNumberValidator.isValidPhone(phone)) {
                ToastUtil.showShortInContext(getContext(), "电话格式错误");
                return;
            }
            prove.phone = phone;

            if (!IdCardUtil2.isValidIdCard(certNo.trim())) {
                ToastUtil.showShortInContext(getContext(), "请正确填写身份号码");
                return;
            }
            prove.certNo = certNo;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortInContext(getContext(), "请输入证实内容");
            return;
        }
        // Length is counted in chars: 9 is rejected, 10 and 200 are accepted, 201 is rejected.
        if (content.length() < 10) {
            ToastUtil.showShortInContext(getContext(), "证实内容需至少10字");
            return;
        }
        if (content.length() > 200) {
            ToastUtil.showShortInContext(getContext(), "证实内容需不能超过200字");
            return;
        }
        prove.content = content;

        // The view gets setSubmitting(false) before the request and setSubmitting(true) in both
        // onError and onNext.
        view.showEmptyState();
        view.setSubmitting(false);

        // This local service is the API client and hides the UserPresenter field of the same name.
        AppApiService service = ApiManager.getInstance().getApiService();
        subscription.add(service.submitProve(template, prove)
                .map(new Func1<AppResponse<Object>, Object>() {
                    @Override
                    public Object call(AppResponse<Object> response) {
                        // A non-empty error becomes an ErrorCodeException, which onErrorResumeNext
                        // hands to ErrorHelper.toErrorObservable before it reaches onError; the
                        // request runs on the io scheduler and results arrive on the main thread.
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
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showNetworkError();
                        view.setSubmitting(true);
                        // Shows the message of whatever Throwable arrives, including the one
                        // ErrorHelper produced.
                        ToastUtil.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(Object object) {
                        // Any emitted value, even null data, counts as success; the screen then
                        // closes.
                        view.showNetworkError();
                        view.setSubmitting(true);
                        ToastUtil.showShort("发布成功,等待审核");
                        view.finishView();
                    }
                }));
    }

    public void loadProveTemplate() {
        AppApiService service = ApiManager.getInstance().getApiService();
        String keyid = "c32f6f20-007d-11ea-8c82-7cd30ac4";
        // Same error handling and threading as submitProve; failures are only printed and the view
        // then gets no template.
        subscription.add(service.getWeiaiWords(keyid)
                .map(new Func1<AppResponse<WordsBean>, WordsBean>() {
                    @Override
                    public WordsBean call(AppResponse<WordsBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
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
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the value is cast back to
                        // WordsBean before its document text is shown.
                        showDocument((WordsBean)o);
                    }

                    public void showDocument(WordsBean bean) {
                        view.showTemplate(bean.document);
                    }
                }));
    }

    @Override
    public void release() {
        service.release();
        // Releases the user service first, then cancels every request still held in the list; an
        // already unsubscribed list is skipped.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
