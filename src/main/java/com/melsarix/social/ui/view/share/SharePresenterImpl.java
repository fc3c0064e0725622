/*
 * Carries out a share chosen on the sheet. setData loads a prepared ShareBean, a project uuid, a
 * success message and a page id from the arguments. share uses the prepared bean if there is one,
 * otherwise fetches the project's share info by uuid and builds a bean from it, and otherwise
 * shows a toast. doShare closes the sheet and hands the bean to ShareManager with a
 * ShareResultListener, which shows the outcome and starts the post-share service on success.
 */
package com.melsarix.social.ui.view.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.melsarix.library.las.ShareManager;
import com.melsarix.library.las.listener.ShareCallback;
import com.melsarix.social.bean.share.ProjectShareBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.bean.share.ShareUrlHelper;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.interaction.BasePresenter;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.ToastUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import rx.schedulers.Schedulers;

class SharePresenterImpl extends BasePresenter implements SharePresenter {
    private ShareView view;
    private ShareBean shareBean;
    private String uuid;
    private String successMessage;
    private int pageId;

    SharePresenterImpl(Context context, ShareView view) {
        super(context);

        this.view = view;
    }

    /**
     * Does nothing for an empty uuid. Any exception while building the intent or starting the
     * service is printed and not rethrown.
     */
    private void startShareService(String uuid, int shareTo) {

        if (TextUtils.isEmpty(uuid)) {
            return;
        }
        try {
            Intent intent = AppService.createPostShareProjectIntent(context);
            intent.putExtra("uuid", uuid);
            intent.putExtra("share_to", shareTo);
            intent.putExtra("success", successMessage);
            Application.getInstance().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The loading indicator shown here is hidden in both onError and onNext. The subscription is
     * kept in subscriptions from BasePresenter.
     */
    private void fetchShareBean(final int shareType, final String uuid) {
        view.showLoading();
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getShareProjectInfo(uuid)
                .map(new Func1<AppResponse<ProjectShareBean>, ProjectShareBean>() {
                    @Override
                    public ProjectShareBean call(AppResponse<ProjectShareBean> appResponse) {
                        // A non-empty error field becomes an ErrorCodeException, which skips the
                        // next map and goes to onErrorResumeNext.
                        if (!TextUtils.isEmpty(appResponse.error)) {
                            throw new ErrorCodeException(appResponse.error);
                        }

                        return appResponse.data;
                    }
                }).map(new Func1<ProjectShareBean, ShareBean>() {
                    @Override
                    public ShareBean call(ProjectShareBean bean) {
                        if (bean == null) {
                            throw new ErrorCodeException("分享内容为空");
                        }

                        // A fixed launcher image is used unless the project supplies a non-empty
                        // thumbnail.
                        String picture = "http://cdn.crowdfund.example/app/ic_android_launcher.png";

                        if (bean.image != null && !TextUtils.isEmpty(bean.image.thumb)) {
                            picture = bean.image.thumb;
                        }

                        // A null or empty content gets the default text.
                        String description = TextUtils.isEmpty(bean.content) ? "好帮手" : bean.content;
                        // The share link is built from the project page for this uuid, with the
                        // page id from setData and the share type as a string, so 3 becomes "3".
                        String url = ShareUrlHelper.buildShareUrl("https://m2.crowdfund.example/project/index/" + uuid, uuid, shareType + "", null, null, pageId);

                        return new ShareBean(uuid, shareType, bean.title, description, url, picture);
                    }
                }).onErrorResumeNext(new Func1<Throwable, Observable<ShareBean>>() {
                    @Override
                    public Observable<ShareBean> call(Throwable throwable) {
                        // Errors go to ErrorHandler2.networkError, and the observable it returns
                        // decides what the subscriber receives next.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ShareBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(ShareBean bean) {
                        view.hideLoading();
                        doShare(shareType, bean);
                    }
                }));
    }

    @Override
    public void share(int shareType) {
        // A prepared bean takes precedence over the uuid. Its shareTo is overwritten with the
        // chosen type, and its source replaces the success message from setData.
        if (shareBean != null) {
            shareBean.shareTo = shareType;
            successMessage = shareBean.source;
            doShare(shareType, shareBean);
            return;
        }

        if (!TextUtils.isEmpty(uuid)) {
            fetchShareBean(shareType, uuid);
            return;
        }

        ToastUtils.showCenteredShort("无可分享内容");
    }

    @Override
    public void setData(Bundle bundle) {
        // The bundle must not be null. A missing uuid or success message becomes an empty string,
        // and a missing page id becomes the default from PageIdMapper.
        shareBean = bundle.getParcelable("share");
        uuid = bundle.getString("uuid", "");
        successMessage = bundle.getString("success", "");
        pageId = bundle.getInt("page_id", PageIdMapper.PageIdConstants.defaultPageId);
    }

    private void doShare(int shareType, ShareBean shareBean) {
        if (shareBean == null) {
            ToastUtils.showCenteredShort("分享内容为空");
            return;
        }
        // The sheet is dismissed before the share starts, even when the scene matches neither case
        // and nothing is shared.
        view.dismiss();
        // scene 1 shares an image only, scene 0 shares a web page
        switch (shareBean.scene) {
            case 1:
                ShareManager.getInstance().shareImage(context, shareType, shareBean.picture, new ShareResultListener(shareType, shareBean.platform));
                break;
            case 0:
                ShareManager.getInstance().shareWeb(context, shareType, shareBean.title, shareBean.description, shareBean.url, shareBean.picture, new ShareResultListener(shareType, shareBean.platform));
                break;
        }

    }

    /**
     * 分享结果接收
     */
    private class ShareResultListener extends ShareCallback {

        private int shareType;
        private String uuid;

        /**
         * The second argument is stored as uuid and becomes the uuid extra; doShare passes
         * shareBean.platform here.
         */
        public ShareResultListener(int shareType, String uuid) {
            this.shareType = shareType;
            this.uuid = uuid;
        }

        @Override
        public void onFailure(Exception e) {
            ToastUtils.showCenteredShort(e.getMessage());
            e.printStackTrace();
        }

        @Override
        public void onWarning(int i) {

        }

        @Override
        public void onSuccess() {
            ToastUtils.showCenteredShort("分享成功");
            int shareTo;
            // Maps the type again for the service. A share started from weChat (3) is reported
            // with share_to 2, and one from weiBo (5) with 0; any type outside 2 to 5 gives -1.
            switch (shareType) {
                case 5:
                    shareTo = 0;
                    break;
                case 4:
                    shareTo = 1;
                    break;
                case 3:
                    shareTo = 2;
                    break;
                case 2:
                    shareTo = 4;
                    break;
                default:
                    shareTo = -1;
            }
            startShareService(uuid, shareTo);
        }

        @Override
        public void onCancel() {
            ToastUtils.showCenteredShort("取消分享");

        }
    }
}
