/*
 * Drives the account-edit screen by turning the view's requests into server calls, a local read or
 * helper calls, and reports each outcome back through AccountEditView. Signature, hometown and
 * account-settings requests go straight to AppApiService, and any response whose error text is
 * non-empty becomes an ErrorCodeException before data reaches the handlers. Nickname and avatar
 * changes go through a ProfileEditPresenter. An avatar is first uploaded with ImageUploadManager,
 * and onResult then forwards the uploaded URL. The ProfileEditPresenter and the RegionPresenter
 * are both handed this presenter, which implements the ProfileEditView, MessageView and
 * UploadImageListener callbacks.
 */
package com.melsarix.social.interaction.account.edit;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.account.editor.AccountEditBean;
import com.melsarix.social.bean.account.editor.HometownCommonBean;
import com.melsarix.social.bean.account.editor.SignaturePostBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.exception.ServiceException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.project.love.dialog.RegionPresenter;
import com.melsarix.social.project.love.dialog.RegionRequester;
import com.melsarix.social.project.love.payee.view.MessageView;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.account.editor.ProfileEditPresenter;
import com.melsarix.social.service.account.editor.ProfileEditPresenterImpl;
import com.melsarix.social.service.account.editor.ProfileEditView;
import com.melsarix.social.service.upload.image.ImageUploadManager;
import com.melsarix.social.service.upload.image.UploadImageListener;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import io.realm.Realm;

import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AccountEditPresenter extends BaseInteraction implements AccountEditActions, MessageView, ProfileEditView, UploadImageListener {

    /**
     * Every outcome is reported here, and the field is used without null checks, so the
     * constructor must receive a non-null view.
     */
    private AccountEditView view;
    /**
     * Created with this presenter as its ProfileEditView. Nickname and avatar-URL updates are
     * delegated to it, and destroy() releases it.
     */
    private ProfileEditPresenter accountService;
    /**
     * Created with this presenter. fetchAccountInfo passes it the saved hometown's numeric
     * province, city and area ids.
     */
    private RegionRequester hometownPicker;
    private SubscriptionList subscriptions;

    public AccountEditPresenter(Context context, AccountEditView view) {
        super(context);
        this.view = view;
        accountService = new ProfileEditPresenterImpl(context, this);
        hometownPicker = new RegionPresenter(context, this);
        subscriptions = new SubscriptionList();
    }

    /**
     * Reads the stored account on the calling thread, with no network call, and shows its user.
     * When no account is stored, the view is left untouched.
     */
    @Override
    public void loadLocalAccount() {
        // Declared outside the try so that finally can close it. It stays null when
        // getCurrentRealm throws, which is why the close is null-checked.
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm accountRealm = RealmConstants.Account.getAccount(realm);
            if (accountRealm != null) {
                UserRealm userRealm = accountRealm.getUser();
                view.showUserInfo(userRealm);
            }
        } catch (ServiceException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * Loads the account settings from the server, shows them, and then passes the hometown ids to
     * hometownPicker.
     */
    @Override
    public void fetchAccountInfo() {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.getAccountSettings().map(new Func1<AppResponse<AccountEditBean>, AccountEditBean>() {
            @Override
            public AccountEditBean call(AppResponse<AccountEditBean> accountEditBeen) {
                // TextUtils.isEmpty also treats null as empty. So only a response that carries
                // real error text becomes an ErrorCodeException with that text, and any other
                // response returns its data.
                if (!TextUtils.isEmpty(accountEditBeen.error)) {
                    throw new ErrorCodeException(accountEditBeen.error);
                }
                return accountEditBeen.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AccountEditBean>>() {
            @Override
            public Observable<AccountEditBean> call(Throwable error) {
                // Every Throwable, including the ErrorCodeException thrown above, is passed to
                // ErrorHelper.toErrorObservable.
                return ErrorHandler2.networkError(error);
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber<AccountEditBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showMessage("加载失败");
            }

            @Override
            public void onNext(AccountEditBean accountEditBean) {
                // This runs before the hometown step so the account info still appears when that
                // step throws.
                view.showAccountInfo(accountEditBean);
                try {
                    // The ids arrive as strings: "12" becomes 12, a non-numeric id throws
                    // NumberFormatException, and a missing hometown throws NullPointerException.
                    // The catch below absorbs both, and the picker is then not called.
                    hometownPicker.release(Integer.valueOf(accountEditBean.hometown.provinceId), Integer.valueOf(accountEditBean.hometown.cityId), Integer.valueOf(accountEditBean.hometown.areaId));
                } catch (Exception ex) {
                    com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(ex);
                }
            }
        }));
    }

    /**
     * Posts the new signature. On success the view is given the value passed in here, and the bean
     * in the response is ignored.
     */
    @Override
    public void updateSignature(final String signature) {
        SignaturePostBean signaturePostBean = new SignaturePostBean();
        signaturePostBean.signature = signature;
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.updateSignature(signaturePostBean).map(new Func1<AppResponse<SignaturePostBean>, SignaturePostBean>() {
            @Override
            public SignaturePostBean call(AppResponse<SignaturePostBean> signaturePostBeanAppResponse) {
                if (!TextUtils.isEmpty(signaturePostBeanAppResponse.error)) {
                    throw new ErrorCodeException(signaturePostBeanAppResponse.error);
                }
                return signaturePostBeanAppResponse.data;
            }
        })
                .onErrorResumeNext(new Func1<Throwable, Observable<SignaturePostBean>>() {
                    @Override
                    public Observable<SignaturePostBean> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignaturePostBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows a fixed "setting failed" text. Unlike in updateHometown, the
                        // error's own message is not shown.
                        view.showMessage("设置失败");
                    }

                    @Override
                    public void onNext(SignaturePostBean signaturePostBean) {
                        view.showMessage("设置成功");
                        view.showSignatureUpdated(signature);
                    }
                }));
    }

    /**
     * Posts only the three region ids. The display text hometown is never sent; it is kept as a
     * final parameter only for showHometownUpdated on success.
     */
    @Override
    public void updateHometown(final String province, final String city, final String area, final String hometown) {
        HometownCommonBean hometownCommonBean = new HometownCommonBean();
        hometownCommonBean.provinceId = province;
        hometownCommonBean.cityId = city;
        hometownCommonBean.areaId = area;

        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscriptions.add(apiService.updateHometown(hometownCommonBean)
                .map(new Func1<AppResponse<HometownCommonBean>, HometownCommonBean>() {
                    @Override
                    public HometownCommonBean call(AppResponse<HometownCommonBean> hometownCommonBeen) {
                        if (!TextUtils.isEmpty(hometownCommonBeen.error)) {
                            throw new ErrorCodeException(hometownCommonBeen.error);
                        }
                        return hometownCommonBeen.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<HometownCommonBean>>() {
                    @Override
                    public Observable<HometownCommonBean> call(Throwable error) {
                        return ErrorHandler2.networkError(error);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HometownCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // String concatenation turns a null exception message into the literal
                        // text null after "setting failed".
                        view.showMessage("设置失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(HometownCommonBean hometownCommonBean) {
                        view.showMessage("设置成功");
                        view.showHometownUpdated(hometown);
                    }
                }));
    }

    /**
     * Each of the four onActionUpdate* methods calls showNetworkError first and then shows a
     * message. Only the two success methods change the nickname or avatar on screen.
     */
    @Override
    public void onActionUpdateNicknameSuccess(String nickname) {
        view.showNetworkError();
        view.showMessage("修改成功");
        view.showNicknameUpdated(nickname);
    }

    @Override
    public void onActionUpdateNicknameFailed(String message) {
        view.showNetworkError();
        // The incoming message is shown as given. The avatar failure below only logs its message.
        view.showMessage(message);
        DebugLog.logDebug("onActionUpdateNicknameFailed" + message);
    }

    @Override
    public void onActionUpdateAvatarSuccess(String url) {
        view.showNetworkError();
        view.showMessage("更新头像成功");
        view.showAvatar(url);
        DebugLog.logDebug("onActionUpdateAvatarSuccess" + url);

    }

    @Override
    public void onActionUpdateAvatarFailed(String message) {
        view.showNetworkError();
        // Whatever message arrives, including the one from onResult, the user sees the same fixed
        // "avatar update failed" text.
        view.showMessage("更新头像失败");
        DebugLog.logDebug("onActionUpdateAvatarFailed" + message);
    }

    /**
     * An empty or null nickname is rejected locally with a "nickname cannot be empty" message. It
     * never reaches showEmptyState or accountService.
     */
    @Override
    public void updateNickname(String nickname) {
        if (TextUtils.isEmpty(nickname)) {
            view.showMessage("昵称不能为空");
            return;
        }
        view.showEmptyState();
        accountService.updateNickname(nickname);
    }

    /**
     * An empty path stops here with a "choosing avatar failed" message. Otherwise the image is
     * uploaded first, and onResult continues once the upload reports back.
     */
    @Override
    public void updateAvatar(String avatar) {
        if (TextUtils.isEmpty(avatar)) {
            view.showMessage("选择头像失败");
            return;
        }
        view.showEmptyState();
        // This presenter is passed as the UploadImageListener, so its onProgress and onResult
        // receive this upload's events.
        ImageUploadManager.getInstance().upload(new UploadImageBean(avatar, 0), this);
    }

    @Override
    public void destroy() {
        if (accountService != null) {
            accountService.destroy();
        }
        if (hometownPicker != null) {
            hometownPicker.release();
        }
        subscriptions.unsubscribe();
    }

    @Override
    public void onProgress(UploadImageProgress progress) {

    }

    /**
     * Status 0 hands the uploaded URL to accountService.updateAvatar, and status 1 goes to
     * onActionUpdateAvatarFailed. Any other status falls through the switch with no view update.
     */
    @Override
    public void onResult(UploadImageResult result) {
        // 0: upload finished, 1: upload failed
        switch (result.uploadStatus) {
            case 0:
                accountService.updateAvatar(result.url);
                break;
            case 1:
                onActionUpdateAvatarFailed("上传头像失败");
                break;
        }
    }

    /**
     * Shows hometown text through the same view method that a successful updateHometown uses.
     */
    @Override
    public void onHometownLoaded(String hometown) {
        view.showHometownUpdated(hometown);
    }

    @Override
    public void onHometownFailed(String errorMessage) {
        // errorMessage is dropped, and the user always sees the same fixed hometown-address error
        // text.
        view.showMessage("家乡地址异常");
    }

}
