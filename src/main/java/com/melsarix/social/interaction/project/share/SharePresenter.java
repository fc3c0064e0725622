/*
 * Runs the project share screen. parseIntent stores the project id, title and description from the
 * launch intent and requests the QR share data; a successful result sets the share URL and the
 * cache key of the cover picture. shareToPlatform builds a ShareInfoBean from those fields and the
 * cached picture path the view supplies, then hands it to ShareServiceImpl. The service reports
 * back through the three share callbacks. Both isQrReady and shareToPlatform depend on a QR load
 * having succeeded first.
 */
package com.melsarix.social.interaction.project.share;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.social.bean.share.ProjectQrShareBean;
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.interaction.BaseInteraction;
import com.melsarix.social.service.share.ShareCallback;
import com.melsarix.social.service.share.ShareService;
import com.melsarix.social.service.share.ShareServiceImpl;
import com.melsarix.social.util.ErrorHandler2;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SharePresenter extends BaseInteraction implements ShareView, ShareCallback {
    private String uuid;
    private String shareTitle;
    private String shareDescription;
    /**
     * Null until a QR load succeeds and set back to null when one fails; isQrReady reads only this
     * field.
     */
    private String shareUrl = null;
    /**
     * Stays null until the first successful QR load, so sharing before then passes null to
     * getCachedPath.
     */
    private String shareCoverKey;
    private ShareQrView view;
    private ShareServiceImpl service;

    public SharePresenter(Context context, ShareQrView shareQrView) {
        super(context);
        view = shareQrView;
        service = new ShareServiceImpl(getContext(), this);
    }

    @Override
    public void parseIntent(Intent intent) {
        view.showEmptyState();
        uuid = intent.getStringExtra("uuid");
        shareTitle = intent.getStringExtra("title");
        shareDescription = intent.getStringExtra("description");
        requestQrCode(uuid);
    }

    @Override
    public boolean isQrReady() {
        return shareUrl != null;
    }

    @Override
    public void loadQrCode() {
        // Retries with the uuid kept from the launch intent, so parseIntent must have run first.
        requestQrCode(uuid);
    }

    private void requestQrCode(String uuid) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        Subscription subscription = apiService.getProjectQrShare(uuid).map(new Func1<AppResponse<ProjectQrShareBean>, ProjectQrShareBean>() {
            @Override
            public ProjectQrShareBean call(AppResponse<ProjectQrShareBean> appResponse) {
                // A non-empty error field is thrown as ErrorCodeException, so the response goes
                // down the error path instead of reaching onNext.
                if (!TextUtils.isEmpty(appResponse.error)) {
                    throw new ErrorCodeException(appResponse.error);
                }
                // The QR bitmap is generated inside the chain, before the subscriber receives the
                // bean.
                appResponse.data.generateQrBitmap(PageIdMapper.PageIdConstants.defaultPageId, null);
                return appResponse.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<ProjectQrShareBean>>() {
            @Override
            public Observable<ProjectQrShareBean> call(Throwable th) {
                // Every failure, including the ErrorCodeException above, is converted by
                // ErrorHandler2 with a fixed fallback message; the subscriber's onError then shows
                // that message.
                return ErrorHandler2.toErrorObservable(th, "加载失败");
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ProjectQrShareBean>() {
             @Override
             public void onNext(ProjectQrShareBean projectQrShareBean) {
                 // A null url is stored as an empty string, so isQrReady still turns true after
                 // any successful load. The cover key built next is the key shareToPlatform later
                 // looks up; for example, a bean uuid of abc gives PROJECT_SHARE_COVER_OF_abc.
                 shareUrl = projectQrShareBean.url == null ? "" : projectQrShareBean.url;
                 // key of the cached cover picture of this project
                 shareCoverKey = "PROJECT_SHARE_COVER_OF_" + projectQrShareBean.uuid;
                 view.showNetworkError();
                 // The failed flag is cleared on success and set on error, so the view reflects
                 // only the latest attempt.
                 view.setLoadFailed(false);
                 view.showQrCode(projectQrShareBean);
             }

             @Override
             public void onError(Throwable th) {
                 view.showMessage(th.getMessage());
                 view.showNetworkError();
                 view.setLoadFailed(true);
                 // Clearing the URL makes isQrReady false again after a failed reload.
                 shareUrl = null;
             }

             @Override
             public void onCompleted() {
             }
         });
        subscriptions.add(subscription);
    }

    @Override
    public void shareToPlatform(int destIndex) {
        // The cover picture must already be cached under the key from the last QR load; with no
        // cached path the method returns with no feedback and nothing is shared.
        String cachedPath = view.getCachedPath(shareCoverKey);
        if (TextUtils.isEmpty(cachedPath)) {
            return;
        }
        ShareInfoBean shareInfoBean = new ShareInfoBean();
        shareInfoBean.source = uuid;
        // The title gets a fixed bracketed prefix; a missing title extra shows up as the text null
        // after it.
        shareInfoBean.shareTitle = "【ExampleApp】" + shareTitle;
        shareInfoBean.shareDescription = shareDescription;
        shareInfoBean.shareUrl = shareUrl;
        shareInfoBean.sharePicture = cachedPath;
        shareInfoBean.shareTarget = destIndex;
        shareInfoBean.shareStyle = 1;
        view.showEmptyState();
        // The result arrives through onShareSuccess, onShareFailed or onShareCancel, and each of
        // these calls showNetworkError on the view before showing its message.
        service.shareContent(shareInfoBean);
    }

    @Override
    public void onShareSuccess() {
        view.showNetworkError();
        view.showMessage("分享成功");
    }

    @Override
    public void onShareFailed(String error) {
        view.showNetworkError();
        // The service's error text is appended straight after the fixed message, with no
        // separator.
        view.showMessage("分享失败" + error);
    }

    @Override
    public void onShareCancel() {
        view.showNetworkError();
        view.showMessage("分享取消");
    }
}
