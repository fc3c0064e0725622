/*
 * Shares a project, or a prepared ShareBean, to a social platform through the ShareManager library
 * and reports the result to a ShareCallback. startShare fetches the project's share info once per
 * project uuid, caches it, and builds a ShareBean with a title, content, cover and tracked share
 * URL. share maps that bean to a platform number for shareViaLas. The inner ShareListener relays
 * the library's result. On success it stores a timestamp, starts the app's post-share service and,
 * for share types 1 and 2, records the share behavior on the server. Each share call overwrites
 * projectUuid, shareType and shareUrl, and the success handlers read them later, so overlapping
 * shares see the latest values.
 */
package com.melsarix.social.service.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melsarix.library.las.ShareManager;
import com.melsarix.library.las.listener.BaseShareListener;
import com.melsarix.passport.Passport;
import com.melsarix.social.bean.ShareBehaviorRecordBean;
import com.melsarix.social.bean.share.ProjectShareBean;
import com.melsarix.social.bean.share.ShareBean;
import com.melsarix.social.bean.share.ShareUrlHelper;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.common.PageIdMapper;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享界面的服务层 see also ShareService
 *
 * @see ShareService
 */

public class SharePresenter implements ShareService {

    /**
     * Static, so every presenter instance sends the same value when it records share behavior.
     */
    public static String shareNo;
    /**
     * Set from ShareBean.source by share, and sent to the post-share service as its success extra.
     */
    public String shareUrl;
    private SubscriptionList subscriptions;
    private String projectUuid;
    private ShareCallback callback;
    private Context context;
    /**
     * Share info cached for the current projectUuid. startShare clears it when it receives a
     * different uuid.
     */
    private ProjectShareBean projectShare;
    /**
     * Page id that ShareUrlHelper receives as the default page when it builds the share URL.
     */
    private int defaultShareType = PageIdMapper.PageIdConstants.defaultPageId;

    public SharePresenter(Context context, ShareCallback callback) {
        // 分享结果的广播接收器
        new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int errCode = intent.getIntExtra("result", -1);
                if (errCode == 0) {
                    SharePresenter.this.callback.onShareSuccess();
                    startShareService(projectUuid, shareType);
                } else if (errCode == -2) {
                    SharePresenter.this.callback.onShareCancel();
                } else if (errCode == -1) {
                    SharePresenter.this.callback.onShareFailed("分享失败");
                }
            }
        };
        this.callback = callback;
        this.context = context;
        subscriptions = new SubscriptionList();
    }

    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    private String getCoverUrl() {
        // Falls back to a fixed launcher image URL when no share info or image is cached.
        if (projectShare != null && projectShare.image != null) {
            return projectShare.image.thumb;
        } else {
            return "http://cdn.app.example/app/ic_android_launcher.png";
        }
    }

    private String getShareContent() {
        // When projectShare is set, a null content is treated the same as an empty one.
        // An empty content falls back to the platform name.
        if (projectShare != null && !TextUtils.isEmpty(projectShare.content)) {
            return projectShare.content;
        } else {
            return "示例平台";
        }
    }

    public boolean isNotLoggedIn() {
        return !Passport.instance.isLogined();
    }

    /**
     * 分享的类型，微信，朋友圈等
     */
    private int shareType = -1;

    @Override
    public void startShare(int shareType, String projectUuid) {
        // Switching to another project drops the cached info so that it is fetched again.
        if (!TextUtils.equals(this.projectUuid, projectUuid)) {
            projectShare = null;
        }
        this.projectUuid = projectUuid;
        this.shareType = shareType;
        // The first call for a project loads its info and then shares. Later calls for the same
        // project reuse the cached projectShare.
        if (projectShare == null) {
            // Example: startShare(1, "a") followed by startShare(2, "a") loads once and shares
            // twice. A later startShare(1, "b") loads again.
            loadProject(projectUuid);
        } else {
            shareByType(shareType);
        }
    }

    @Override
    public void share(ShareBean shareObj) {
        // shareObj.platform is taken as the project uuid and shareTo as the share type. These
        // fields feed the tracking call, the success handlers and recordShareBehavior.
        projectUuid = shareObj.platform;
        shareType = shareObj.shareTo;
        shareUrl = shareObj.source;
        // 分享埋点日志
        EventTracker.trackButtonClick(shareType, shareObj.url, projectUuid, shareObj.tag);
        // 分享类型对应的分享平台
        switch (shareObj.shareTo) {
            // Translates shareTo into the library's platform number: 0 becomes 5, 1 becomes 4, 2
            // becomes 3, 4 becomes 2 and 5 becomes 1. For 3 and any other value nothing is shared
            // and no callback fires.
            case 0:
                shareViaLas(5, shareObj);
                break;
            case 1:
                shareViaLas(4, shareObj);
                break;
            case 2:
                shareViaLas(3, shareObj);
                break;
            case 4:
                shareViaLas(2, shareObj);
                break;
            case 5:
                shareViaLas(1, shareObj);
                break;
            default:
                break;
        }
    }

    /**
     * 记录用户的分享行为
     */
    private void recordShareBehavior() {
        // Built from the presenter's current fields, so it describes the most recent share call.
        // level is always sent as "1".
        ShareBehaviorRecordBean bean = new ShareBehaviorRecordBean();
        bean.shareNo = shareNo;
        bean.deviceId = ProjectHelper.AuthHeaders.getDeviceIdHeader();
        bean.projectUuid = projectUuid;
        bean.shareType = String.valueOf(shareType);
        bean.level = "1";

        QschouApiService mainService = ApiClient.getDefault().getMainService();

        subscriptions.add(
                mainService.recordShareBehavior(bean)
                        .map(new Func1<AppResponse<String>, String>() {
                            @Override
                            public String call(AppResponse<String> uuid) {
                                // This chain fails on a non-empty msg field, whereas the other
                                // chains check the error field.
                                if (!TextUtils.isEmpty(uuid.msg)) {
                                    throw new ErrorCodeException(uuid.msg);
                                }
                                return uuid.data;
                            }
                        })
                        .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                            @Override
                            public Observable<String> call(Throwable throwable) {
                                return ErrorHandler2.networkError(throwable);
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            // All three callbacks are empty, so the result of the recording
                            // request is neither reported nor retried.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String projectUuid) {

                            }

                        })
        );
    }

    /**
     * 根据分享的类型分享
     *
     * @param shareType -1为错误参数
     */
    public void shareByType(int shareType) {
        // -1 is the shareType field's initial value, so a call made before any share type was set
        // reports a parameter error.
        if (shareType == -1) {//参数错误
            callback.onShareFailed("参数错误");
            return;
        }

        // Without cached info, nothing is shared and no callback fires. loadProject calls this
        // method again once the info arrives.
        if (projectShare == null) {
            return;
        }

        String cover = getCoverUrl();
        String content = getShareContent();

        // The ShareBean is given the project uuid as its platform and the share type as its
        // shareTo, and share reads both back.
        share(new ShareBean(projectUuid, shareType, projectShare.title, content, buildShareUrl(projectUuid, shareType, defaultShareType), cover));

    }

    /**
     * 加载项目
     *
     * @param uuid 项目uuid
     */
    private void loadProject(final String uuid) {
        QschouApiService mainService = ApiClient.getDefault().getMainService();

        subscriptions.add(mainService.getShareProjectInfo(uuid)
                .map(new Func1<AppResponse<ProjectShareBean>, ProjectShareBean>() {
                    @Override
                    public ProjectShareBean call(AppResponse<ProjectShareBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }

                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectShareBean>>() {
                    @Override
                    public Observable<ProjectShareBean> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProjectShareBean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Every load failure is reported with a fixed message. The cache stays
                        // empty, so the next startShare tries the load again.
                        callback.onShareFailed("加载项目失败");
                    }

                    @Override
                    public void onNext(ProjectShareBean shared) {
                        // The info is cached before sharing, so later startShare calls for this
                        // project skip the request. shareType is read from the field at this
                        // moment, not at the time of the request.
                        projectShare = shared;
                        shareByType(shareType);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 构建分享的地址
     *
     * @param projectUuid 项目uuid
     * @param shareType   分享类型
     * @param defaultType 默认页面
     * @return 分享地址
     */
    public String buildShareUrl(String projectUuid, int shareType, int defaultType) {
        String shareUrl = "https://m2.app.example/project/index/" + projectUuid;

        // The project uuid is appended to a fixed base path. ShareUrlHelper then receives the
        // share type as a string, two null arguments and the default page id.
        return ShareUrlHelper.buildShareUrl(shareUrl, projectUuid, "" + shareType, null, null, defaultType);
    }

    private void shareViaLas(int platform, ShareBean shareBean) {
        ShareListener listener = new ShareListener();
        // Scene 0 shares a web page with a title, description and URL, using the picture URL when
        // one is present and the bitmap otherwise. Any other scene shares only the picture.
        if (shareBean.scene == 0) {
            if (!TextUtils.isEmpty(shareBean.picture)) {
                ShareManager.getInstance().share(context, platform, shareBean.title, shareBean.description, shareBean.url, shareBean.picture, listener);
            } else {
                ShareManager.getInstance().share(context, platform, shareBean.title, shareBean.description, shareBean.url, shareBean.bitmap, listener);
            }
        } else {
            ShareManager.getInstance().share(context, platform, shareBean.picture, listener);
        }
    }


    public class ShareListener extends BaseShareListener {

        @Override
        public void onError(Exception error) {
            // Prints the stack trace and passes on the exception message, which may be null.
            error.printStackTrace();
            callback.onShareFailed(error.getMessage());
        }

        @Override
        public void onWarning(int code) {

        }

        @Override
        public void onComplete() {
            // Order on success: notify the callback, store the success time, start the post-share
            // service, and then, for share types 2 and 1, flag a logged-out share and record the
            // behavior on the server.
            callback.onShareSuccess();
            saveSharedFlag();
            startShareService(projectUuid, shareType);
            // shareType here is the caller's share type, not the platform number that was passed
            // to ShareManager.
            if (shareType == 2 || shareType == 1) {
                if (isNotLoggedIn()) {
                    PreferenceHelper.init(context).putBooleanSync("no_login_shared", true);
                }
                recordShareBehavior();
            }
        }

        @Override
        public void onCancel() {
            callback.onShareCancel();
        }


        /**
         * 记录分享成功的时间
         */
        private void saveSharedFlag() {
            String time = String.valueOf(System.currentTimeMillis());
            // The key is the project uuid plus a fixed suffix, so each project keeps only its
            // latest success time in milliseconds.
            PreferenceHelper.init(context).putStringSync(projectUuid + "_shared_success", time);
        }
    }


    public void startShareService(String projectUuid, int shareType) {
        // Any exception while building or starting the service intent is printed and swallowed, so
        // a share that has already succeeded is not turned into a failure.
        try {
            Intent serviceIntent = AppService.createPostShareProjectIntent(context);
            serviceIntent.putExtra("uuid", projectUuid);
            // shareUrl stays null until share has been called at least once, and it then holds
            // whatever source that call supplied.
            serviceIntent.putExtra("success", shareUrl);
            serviceIntent.putExtra("share_to", shareType);
            Application.getInstance().startService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
