/*
 * Drives the account editing screen from three sources: the account stored in Realm, direct API
 * calls for account settings, signature and hometown, and helper services for nickname, avatar and
 * regions that call back into this class through the listener interfaces it implements. An avatar
 * change runs in two stages: the image uploader reports the uploaded URL to onResult, which passes
 * it on to the profile service. Direct API results reach the view on the main thread and end in a
 * message. onDestroy must be called to release the helpers and cancel pending requests.
 */
package com.melsarix.social.interaction.account;

import android.content.Context;
import android.text.TextUtils;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.account.editor.AccountEditBean;
import com.melsarix.social.bean.account.editor.HometownCommonBean;
import com.melsarix.social.bean.account.editor.SignaturePostBean;
import com.melsarix.social.bean.compliance.CSReqSenseInfo;
import com.melsarix.social.common.PersonalInfoCollector;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.project.love.dialog.AddressModel;
import com.melsarix.social.project.love.dialog.RegionPresenter;
import com.melsarix.social.project.love.model.callback.MessageView;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.profile.ProfilePresenter;
import com.melsarix.social.service.profile.ProfileService;
import com.melsarix.social.service.profile.ProfileView;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountEditPresenterImpl extends BasePresenter implements AccountEditPresenter,
        ProfileView, UploadCallback, MessageView {

    /**
     * Receives every result and message and is used without null checks, so the constructor must
     * be given a non-null view.
     */
    private AccountEditView view;
    /**
     * Profile service built with this class as its ProfileView; updateNickname and onResult send
     * nickname and avatar changes through it.
     */
    private ProfilePresenter accountService;
    /**
     * Region helper built with this class as its MessageView; loadAccountInfo asks it to resolve
     * the stored hometown ids.
     */
    private AddressModel regionPicker;
    /**
     * Holds the direct API calls; onDestroy unsubscribes it, so these requests end with the
     * screen.
     */
    private SubscriptionList subscriptions;

    /**
     * Both helpers get this object as their callback, which is why the class implements
     * ProfileView and MessageView.
     */
    public AccountEditPresenterImpl(Context context, AccountEditView view) {
        super(context);
        this.view = view;
        this.accountService = new ProfileService(context, this);
        this.regionPicker = new RegionPresenter(context, this);
        subscriptions = new SubscriptionList();
    }

    /**
     * MessageView callback from the region helper; its text goes into the hometown field, not
     * through showMessage.
     */
    @Override
    public void showWarning(String warning) {
        view.showHometown(warning);
    }

    /**
     * Reads the account stored in the current Realm and shows its user; if no account is stored,
     * the view is left untouched.
     */
    @Override
    public void loadUser() {
        Realm realm = null;
        try {
            realm = RealmHelper.getCurrentRealm();
            AccountRealm user = RealmConstants.Account.getAccount(realm);
            if (user != null) {
                view.showUser(user.getUser());
            }
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    /**
     * ProfileView callback for an avatar update; hideLoading ends the indicator that uploadAvatar
     * showed.
     */
    @Override
    public void onAvatarSuccess(String path) {
        view.hideLoading();
        view.showMessage("更新头像成功");
        view.showAvatar(path);
        Logger.info("onActionUpdateAvatarSuccess" + path);
    }

    /**
     * ProfileView callback for a nickname update; ends the loading started by updateNickname and
     * shows the new name.
     */
    @Override
    public void onNicknameSuccess(String nickname) {
        view.hideLoading();
        view.showMessage("修改成功");
        view.showNickname(nickname);
    }

    /**
     * Only the region ids are sent; the hometown text is never posted and is just shown on the
     * view once the server accepts the change.
     */
    @Override
    public void saveHometown(String provinceId, final String cityId, String areaId, final String hometown) {
        HometownCommonBean bean = new HometownCommonBean();
        bean.provinceId = provinceId;
        bean.cityId = cityId;
        // An empty area id or "0" is sent as an empty string, so areaId "0" goes out as "" while
        // the province and city ids pass through unchanged.
        if(!TextUtils.isEmpty(areaId) && !areaId.equals("0")){
            bean.areaId = areaId;
        }else{
            bean.areaId = "";
        }

        QschouApiService service = ApiClient.getDefault().getMainService();

        // A response with a non-empty error field becomes an ErrorCodeException; that and any
        // network failure go to ErrorHandler2.networkError, whose observable takes over the
        // stream. Work runs on the io scheduler and the subscriber on the main thread, so the view
        // is only touched from the main thread.
        subscriptions.add(service.updateHometown(bean)
                .map(new Func1<AppResponse<HometownCommonBean>, HometownCommonBean>() {
                    @Override
                    public HometownCommonBean call(AppResponse<HometownCommonBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<HometownCommonBean>>() {
                    @Override
                    public Observable<HometownCommonBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HometownCommonBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure text is appended to the fixed message, unlike saveSignature,
                        // which shows only its fixed text.
                        view.showMessage("设置失败" + e.getMessage());
                    }

                    @Override
                    public void onNext(HometownCommonBean signaturePostBean) {
                        view.showMessage("设置成功");
                        view.showHometown(hometown);
                    }
                }));
    }

    /**
     * Called by onResult when the upload itself fails, and also as a ProfileView callback; either
     * way the loading from uploadAvatar is hidden.
     */
    @Override
    public void onAvatarError(String s) {
        view.hideLoading();
        view.showMessage("更新头像失败");
        Logger.info("onActionUpdateAvatarFailed" + s);
    }

    /**
     * Starts the first stage of an avatar change: the file goes to the shared ImageUploader with
     * this as callback, and onResult continues once the upload finishes.
     */
    @Override
    public void uploadAvatar(final String filePath) {
        // An empty path stops here before any loading is shown, so no hideLoading is needed.
        if (TextUtils.isEmpty(filePath)) {
            view.showMessage("选择头像失败");
            return;
        }
        view.showLoading();
        ImageUploader.getInstance().upload(new ImageBean(filePath, 0), this);
        // The path is reported as collected personal info right after the upload starts, whether
        // or not the upload later succeeds.
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("avatar", "settings", filePath));
    }

    /**
     * MessageView callback from the region helper; the passed text is ignored and a fixed hometown
     * message is shown.
     */
    @Override
    public void showInfo(String s) {
        view.showMessage("家乡地址异常");
    }

    /**
     * Fetches the remote account settings, shows them, then asks the region helper to resolve the
     * hometown ids.
     */
    @Override
    public void loadAccountInfo() {
        final QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getAccountSetting()
                .map(new Func1<AppResponse<AccountEditBean>, AccountEditBean>() {
                    @Override
                    public AccountEditBean call(AppResponse<AccountEditBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AccountEditBean>>() {
                    @Override
                    public Observable<AccountEditBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AccountEditBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Failures are reported to the user with a message.
                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("加载失败");
                    }

                    @Override
                    public void onNext(AccountEditBean accountEditBean) {
                        view.showAccountInfo(accountEditBean);
                        try {
                            // Ids arrive as strings and are parsed with Integer.valueOf; a missing
                            // hometown or an id that is not a number, such as an empty areaId,
                            // throws, is caught below and only skips the region lookup, since
                            // showAccountInfo has already run.
                            regionPicker.loadRegionsByIds(Integer.valueOf(accountEditBean.hometown.provinceId),
                                    Integer.valueOf(accountEditBean.hometown.cityId), Integer.valueOf(accountEditBean.hometown.areaId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }));
    }

    @Override
    public void onDestroy() {
        // The profile service and the region picker are released and requests in subscriptions
        // are cancelled.
        if (accountService != null) {
            accountService.onDestroy();
        }
        if (regionPicker != null) {
            regionPicker.onDestroy();
        }
        // After this, RxJava's SubscriptionList unsubscribes anything added to it at once, so
        // requests started later never reach the view.
        subscriptions.unsubscribe();
    }

    /**
     * ProfileView failure callback for nicknames; the service's text is shown as is and the
     * loading from updateNickname is hidden.
     */
    @Override
    public void onNicknameError(String s) {
        view.hideLoading();
        view.showMessage(s);
        Logger.info("onActionUpdateNicknameFailed" + s);
    }

    /**
     * Posts the signature; on success the view shows the text captured here, not anything from the
     * server's response.
     */
    @Override
    public void saveSignature(final String text) {
        SignaturePostBean signature = new SignaturePostBean();
        signature.signature = text;
        QschouApiService service = ApiClient.getDefault().getMainService();

        subscriptions.add(service.updateSignature(signature)
                .map(new Func1<AppResponse<SignaturePostBean>, SignaturePostBean>() {
                    @Override
                    public SignaturePostBean call(AppResponse<SignaturePostBean> result) {
                        if (!TextUtils.isEmpty(result.error)) {
                            throw new ErrorCodeException(result.error);
                        }
                        return result.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<SignaturePostBean>>() {
                    @Override
                    public Observable<SignaturePostBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SignaturePostBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMessage("设置失败");
                    }

                    @Override
                    public void onNext(SignaturePostBean signaturePostBean) {
                        view.showMessage("设置成功");
                        view.showSignature(text);
                    }
                }));
    }

    /**
     * Rejects an empty nickname before any loading is shown; the loading shown here is hidden
     * again by onNicknameSuccess or onNicknameError.
     */
    @Override
    public void updateNickname(final String text) {
        if (TextUtils.isEmpty(text)) {
            view.showMessage("昵称不能为空");
            return;
        }
        view.showLoading();
        accountService.updateNickname(text);
        PersonalInfoCollector.uploadSenseInfo(CSReqSenseInfo.from("nick_name", "settings", text));
    }

    /**
     * Second stage of the avatar change: a successful upload's URL goes to the profile service;
     * any status other than 0 or 1 is ignored here.
     */
    @Override
    public void onResult(UploadImageResult result) {
        // upload status: 0 = succeeded, 1 = failed
        switch (result.uploadStatus) {
            case 0:
                this.accountService.updateAvatar(result.url);
                break;
            case 1:
                onAvatarError("上传头像失败");
                break;
        }
    }

    /**
     * Progress is not shown; the loading indicator stays until a final result arrives.
     */
    @Override
    public void onProgress(UploadImageProgress result) {

    }
}
