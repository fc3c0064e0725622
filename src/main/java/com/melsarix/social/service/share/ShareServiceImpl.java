/*
 * Shares a project or prepared content to a social platform through ShareCallbackManager and
 * reports the outcome to a ShareCallback. shareProject fetches the project's share data once and
 * caches it. shareByType then builds a ShareInfoBean with a title, description, thumbnail and
 * tracked link, and shareContent maps the share type to a platform index for shareByPlatform. On
 * success ShareResultListener tells the callback and starts a background service to post the
 * share, and for types 1 and 2 it also records the share behaviour. projectUuid, shareType and
 * successMessage are set by the latest share call and read later by the asynchronous listeners, so
 * overlapping shares see the newest values.
 */
package com.melsarix.social.service.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.melsarix.library.las.ShareCallbackManager;
import com.melsarix.library.las.listener.ShareListener;
import com.melsarix.passport.Passport;
import com.melsarix.social.bean.ShareBehaviorRecordBean;
import com.melsarix.social.bean.share.ProjectShareBean;
import com.melsarix.social.bean.share.ShareInfoBean;
import com.melsarix.social.common.EventTracker;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.error.ApiException;
import com.melsarix.social.realm.AccountRealm;
import com.melsarix.social.realm.UserRealm;
import com.melsarix.social.realm.helper.RealmConstants;
import com.melsarix.social.realm.helper.RealmHelper;
import com.melsarix.social.service.AppService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.RandomIdGenerator;
import com.melsarix.social.util.UrlUtil;

import io.realm.Realm;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public class ShareServiceImpl implements ShareContentService {
    private Context context;
    private SubscriptionList subscription;
    /**
     * The uuid of the project being shared. Both share entry points set it, and the result
     * listener reads it when the outcome arrives.
     */
    private String projectUuid;
    private ShareCallback callback;
    /**
     * The share type of the current share. It stays -1 until a share call sets it, and shareByType
     * treats -1 as a parameter error.
     */
    private int shareType;
    /**
     * Share data cached from the last successful load. shareProject reuses it for later calls with
     * the same projectUuid and reloads when a different projectUuid is passed.
     */
    private ProjectShareBean project;
    /**
     * The shareTag of the content shared last, forwarded to the post-share service as the
     * "success" extra.
     */
    public String successMessage;

    private final BroadcastReceiver shareReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Result codes: 0 success, -2 cancelled, -1 failed
            int result = intent.getIntExtra("result", -1);
            // A missing result extra falls back to -1 and is reported as a failure. Values other
            // than the three known codes reach no callback.
            if (result == 0) {
                callback.onShareSuccess();
                // Success here also triggers the post-share notification, as on the listener path.
                notifyShareService(projectUuid, shareType);
            } else if (result == -2) {
                callback.onShareCancel();
            } else if (result == -1) {
                callback.onShareFailed("分享失败");
            }
        }
    };

    public ShareServiceImpl(Context context, ShareCallback callback) {
        // -1 means no share type has been chosen yet, and shareByType rejects it.
        this.shareType = -1;
        this.callback = callback;
        this.context = context;
        subscription = new SubscriptionList();
    }

    @Override
    public void shareContent(ShareInfoBean shareInfo) {
        // The result listener reads these fields later, so they are set before the share is
        // launched below.
        projectUuid = shareInfo.source;
        shareType = shareInfo.shareTarget;
        successMessage = shareInfo.shareTag;
        // The click is tracked before the switch, so a target with no mapping is still tracked.
        EventTracker.trackButtonClick(shareInfo.shareTarget, shareInfo.shareUrl, shareInfo.source, shareInfo.shareExtra);
        // Map the share target to the share library's platform index
        switch (shareInfo.shareTarget) {
            // Targets 0, 1, 2, 4 and 5 map to indices 5 down to 1. Target 3, or any unlisted
            // value, matches no case, so nothing is shared and the callback never hears back.
            case 0:
                shareByPlatform(5, shareInfo);
                break;
            case 1:
                shareByPlatform(4, shareInfo);
                break;
            case 2:
                shareByPlatform(3, shareInfo);
                break;
            case 4:
                shareByPlatform(2, shareInfo);
                break;
            case 5:
                shareByPlatform(1, shareInfo);
                break;
        }
    }

    @Override
    public void shareProject(int shareType, String projectUuid) {
        if (!TextUtils.equals(this.projectUuid, projectUuid)) {
            this.project = null;
        }
        this.projectUuid = projectUuid;
        this.shareType = shareType;
        // The first call for a project loads it asynchronously and shares from the load callback,
        // and later calls for the same project share at once from the cache.
        if (this.project == null) {
            loadProject(projectUuid);
        } else {
            shareByType(shareType);
        }
    }

    public void shareByType(int shareType) {
        // -1 is the constructor's default, so this catches a share attempted before any type was
        // set.
        if (shareType == -1) {
            callback.onShareFailed("参数错误");
            return;
        }
        // Without project data there is nothing to build a share from, so this returns without a
        // callback. loadProject only arrives here after setting project.
        if (this.project == null) {
            return;
        }
        String shareProjectCoverUrl = getThumbUrl();
        String shareTitle = getShareDescription();
        String shareProjectTitle = this.project.title;
        // buildShareUrl throws IllegalArgumentException for any type outside 0, 1, 2, 4 and 5, so
        // such a type fails here before shareContent is reached.
        ShareInfoBean bean = new ShareInfoBean(this.projectUuid, shareType, shareProjectTitle, shareTitle, buildShareUrl(this.projectUuid, shareType), shareProjectCoverUrl);
        shareContent(bean);
    }

    /**
     * Fetches the project's share data. On success it caches the data and resumes the share with
     * the current shareType, and on any error it reports a fixed load-failure message instead of
     * the server's message.
     */
    private void loadProject(String projectUuid) {
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscription.add(apiService.getProjectShare(projectUuid)
                .map(new Func1<AppResponse<ProjectShareBean>, ProjectShareBean>() {
                    @Override
                    public ProjectShareBean call(AppResponse<ProjectShareBean> response) {
                        // A non-empty error field is raised as an exception so that it ends in
                        // onError.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<ProjectShareBean>>() {
                    @Override
                    public Observable<ProjectShareBean> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(Object o) {
                        onProjectLoaded((ProjectShareBean) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onShareFailed("加载项目失败");
                    }

                    public void onProjectLoaded(ProjectShareBean bean) {
                        // Caching first lets the null check in shareByType pass.
                        project = bean;
                        // shareType is read when the data is delivered, so a shareProject call
                        // made during the load changes which type gets shared.
                        shareByType(shareType);
                    }
                })
        );
    }

    private String getThumbUrl() {
        // Falls back to a fixed default icon when there is no project or it has no image.
        if (this.project == null || this.project.image == null) {
            return "http://cdn.crowdfund.example/app/ic_android_launcher.png";
        }

        return this.project.image.thumb;
    }

    private String getShareDescription() {
        // Falls back to a fixed default text when there is no project or its content is empty.
        if (this.project == null || TextUtils.isEmpty(this.project.content)) {
            return "示例筹";
        }

        return this.project.content;
    }

    /**
     * Builds the tracked project link for the five supported share types, and throws for any other
     * type. The query carries the sharer's uuid (empty when no user is found), the share target,
     * the project uuid, a request id from UrlUtil, a level and a count of 1, and the current time
     * in milliseconds. In the returned string every & is replaced by &amp;.
     */
    public String buildShareUrl(String projectUuid, int shareType) {
        String url = "https://m2.crowdfund.example/project/index/" + projectUuid;
        switch (shareType) {
            case 0:
            case 1:
            case 2:
            case 4:
            case 5:
                // Case 3 is missing here, matching the platform switch in shareContent.
                return Uri.parse(url).buildUpon()
                        .appendQueryParameter("shareuuid", getCurrentUserUuid())
                        .appendQueryParameter("platform", "qsc_android")
                        .appendQueryParameter("shareto", String.valueOf(shareType))
                        .appendQueryParameter("projuuid", projectUuid)
                        .appendQueryParameter("share_no", UrlUtil.generateRequestId(context))
                        .appendQueryParameter("level", "1")
                        .appendQueryParameter("sharecount", "1")
                        .appendQueryParameter("timestamp", String.valueOf(System.currentTimeMillis()))
                        .build().toString().replace("&", "&amp;");
            default:
                throw new IllegalArgumentException("wrong share index");
        }
    }

    /**
     * Reads the logged-in user's uuid from Realm. It returns an empty string when there is no
     * account or user, or when an ApiException occurs, and the finally block closes the Realm
     * on every path, including the early returns.
     */
    public String getCurrentUserUuid() {
        Realm mRealm = null;
        try {
            mRealm = RealmHelper.getCurrentRealm();
            AccountRealm account = RealmConstants.Account.getAccount(mRealm);
            UserRealm user;
            if (account == null || (user = account.getUser()) == null) {
                return "";
            }
            return user.getUuid();
        } catch (ApiException e) {
            e.printStackTrace();
        } finally {
            if (mRealm != null) {
                mRealm.close();
            }
        }
        return "";
    }

    public boolean isNotLogined() {
        // Relies only on Passport's login flag, not on the Realm account that getCurrentUserUuid
        // reads.
        return !Passport.instance.isLogined();
    }

    /**
     * A shareStyle of 0 shares a link card with a title, description and URL, using the picture
     * when one is given and the bitmap otherwise; any other style shares only the picture. Each
     * call gets a new listener, which reads the shared fields when the result arrives.
     */
    private void shareByPlatform(int platformIndex, ShareInfoBean shareInfo) {
        ShareResultListener listener = new ShareResultListener();
        if (shareInfo.shareStyle == 0) {
            if (!TextUtils.isEmpty(shareInfo.sharePicture)) {
                ShareCallbackManager.getInstance().share(context, platformIndex, shareInfo.shareTitle, shareInfo.shareDescription, shareInfo.shareUrl, shareInfo.sharePicture, listener);
            } else {
                ShareCallbackManager.getInstance().share(context, platformIndex, shareInfo.shareTitle, shareInfo.shareDescription, shareInfo.shareUrl, shareInfo.shareBitmap, listener);
            }
        } else {
            ShareCallbackManager.getInstance().share(context, platformIndex, shareInfo.sharePicture, listener);
        }
    }

    @Override
    public void release() {
        // The guard keeps repeated release calls harmless.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Starts AppService's post-share intent with the project uuid, successMessage and share type.
     * Any exception while building or starting it is only printed, so a failed notification never
     * reaches the callback.
     */
    public void notifyShareService(String projectUuid, int shareType) {
        try {
            Intent intent = AppService.createPostShareProjectIntent(context);
            intent.putExtra("uuid", projectUuid);
            intent.putExtra("success", successMessage);
            intent.putExtra("share_to", shareType);
            Application.getInstance().startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns share library results into ShareCallback calls, reading the outer class's fields at
     * the moment each result arrives.
     */
    public class ShareResultListener extends ShareListener {
        @Override
        public void onComplete() {
            callback.onShareSuccess();
            notifyShareService(projectUuid, shareType);
            // Only types 1 and 2 record the share. A share made while logged out also sets the
            // no_login_shared preference first.
            if (shareType == 2 || shareType == 1) {
                if (isNotLogined()) {
                    PreferenceHelper.init(context).putBooleanSync("no_login_shared", true);
                }
                recordShareBehavior();
            }
        }

        @Override
        public void onError(Exception error) {
            error.printStackTrace();
            // The library's exception message is passed on unchanged.
            callback.onShareFailed(error.getMessage());
        }

        @Override
        public void onCancel() {
            callback.onShareCancel();
        }
    }

    /**
     * Reports the share to the server with a new request id, the device's ANDROID_ID, the project
     * uuid, the share type as text and level 1. The outcome is discarded: onError and onRecorded
     * are both empty, so a failed record has no visible effect.
     */
    private void recordShareBehavior() {
        ShareBehaviorRecordBean bean = new ShareBehaviorRecordBean();
        bean.shareNo = RandomIdGenerator.generateRequestId();
        bean.deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        bean.projectUuid = projectUuid;
        bean.shareType = String.valueOf(shareType);
        bean.level = "1";
        AppApiService apiService = ApiManager.getInstance().getApiService();
        subscription.add(apiService.recordShare(bean)
                .map(new Func1<AppResponse<String>, String>() {
                    @Override
                    public String call(AppResponse<String> response) {
                        // This stream treats a non-empty msg field as failure, and the exception
                        // raised here ends in the empty onError.
                        if (!TextUtils.isEmpty(response.msg)) {
                            throw new ErrorCodeException(response.msg);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<String>>() {
                    @Override
                    public Observable<String> call(Throwable e) {
                        return ErrorHandler2.networkError(e);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(Object o) {
                        onRecorded((String) o);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onRecorded(String value) {

                    }
                })
        );
    }
}
