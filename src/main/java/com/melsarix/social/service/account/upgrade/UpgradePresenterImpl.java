/*
 * Asks the server whether a newer app version exists, tells the view whether the update is forced,
 * optional or absent, and downloads or installs the package. checkUpdate sends the platform and
 * the installed version name, stores two feature flags from the reply, and keeps the download URL
 * and expected MD5 in fields. downloadApk reads those fields, so it relies on a check that
 * reported an update having run first. It installs an already downloaded file whose MD5 matches;
 * if there is none, it queues a DownloadManager request into the app's external files directory
 * and saves the download id.
 */
package com.melsarix.social.service.account.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.melsarix.social.R;
import com.melsarix.social.bean.account.upgrade.AppInfoBean;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.exception.ErrorCodeException;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.StringUtils;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 应用升级实现类
 */
public class UpgradePresenterImpl extends BaseComponent implements UpgradePresenter {
    private UpgradeView view;
    private CompositeSubscription subscriptions;
    private Context context;
    /**
     * Null until a check reports an update.
     */
    private String downloadUrl;
    /**
     * Expected MD5 of the package. A null or empty value means no downloaded file is ever treated
     * as a match.
     */
    private String apkMd5;

    public UpgradePresenterImpl(Context context, UpgradeView view) {
        super(context);
        this.view = view;
        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    @Override public void checkUpdate() {
        AppApiService appAppApi = ApiManager.getInstance().getApiService();
        // The platform is sent as the literal "android", together with the installed version name
        // from getVersionName.
        subscriptions.add(appAppApi.getAppStatus("android", getVersionName()).map(new Func1<AppResponse<AppInfoBean>, AppInfoBean>() {
            @Override public AppInfoBean call(AppResponse<AppInfoBean> response) {
                // A non-empty error string becomes an ErrorCodeException, which the handler pairs
                // with the localized check-failure message.
                if (!TextUtils.isEmpty(response.error)) {
                    throw new ErrorCodeException(response.error);
                }
                return response.data;
            }
        }).onErrorResumeNext(new Func1<Throwable, Observable<AppInfoBean>>() {
            @Override public Observable<AppInfoBean> call(Throwable throwable) {
                return ErrorHandler2.toErrorObservable(throwable, context.getString(R.string.check_update_failure));
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<AppInfoBean>() {
            @Override public void onCompleted() {

            }

            @Override public void onNext(AppInfoBean o) {
                handleAppInfo(o);
            }

            @Override public void onError(Throwable throwable) {
                view.showError(throwable.getMessage());
            }

            private void handleAppInfo(AppInfoBean info) {
                // A null payload is dropped silently, and no view method is called.
                if (null == info) return;
                // Both feature flags are saved before the version block is examined, so they are
                // stored even when the reply has no version block or no update.
                PreferenceHelper.init(context).putBooleanSync("refund", info.refundEnable);
                DeadlineReminder.getInstance(context).putBoolean("smallVideo", info.smallVideo);
                // Without a version block, neither showNoUpdate nor an update prompt is shown.
                if (info.version == null) {
                    return;
                }
                if (info.version.update) {
                    final String title = info.version.title;
                    final String content = info.version.content;
                    // URL and MD5 are stored before either prompt appears, so a download started
                    // from the prompt uses the values from this reply.
                    setDownloadUrl(info.version.url);
                    setApkMd5(info.version.apkMd5);
                    if (info.version.force) {
                        view.showForceUpdate(title, content);
                    } else {
                        view.showOptionalUpdate(title, content);
                    }
                } else {
                    view.showNoUpdate();
                }
            }
        }));
    }

    private void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    /**
     * Reads the versionName of this package. On NameNotFoundException it returns a fixed version
     * string, so the request still carries a value.
     */
    private String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "4.7.4";
        }
    }

    @Override public void downloadApk() {
        // When a matching file exists, isApkDownloaded has already started its install, so no new
        // download is queued.
        if (isApkDownloaded()) {
            return;
        }
        try {
            // 尝试使用DownloadManager下载
            DownloadManager down = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request rq = new DownloadManager.Request(Uri.parse(downloadUrl));
            // The file name is everything after the last slash: ".../files/app-release.apk" gives
            // "app-release.apk". With no slash, lastIndexOf returns -1 and the whole URL is used.
            String name = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            // This is the subdirectory isApkDownloaded scans, so a finished download is found by
            // the next call.
            rq.setDestinationInExternalFilesDir(context, "qsc/download", name);
            rq.setTitle(context.getString(R.string.app_name));
            rq.setDescription(context.getString(R.string.new_version_download));
            rq.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            rq.setMimeType("application/vnd.android.package-archive");
            rq.allowScanningByMediaScanner();
            rq.setVisibleInDownloadsUi(true);
            long id = down.enqueue(rq);
            SharedPreferences shareF = context.getSharedPreferences("downloadqsc", 0);
            // The enqueue id is kept under key "qsc" in the "downloadqsc" preferences file, and
            // commit writes it synchronously.
            shareF.edit().putLong("qsc", id).commit();
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }
    }

    /**
     * 检测apk是否已经下载
     *
     * @return true下载过apk，否则false
     */
    private boolean isApkDownloaded() {
        // Returns null when external storage is unavailable, and then nothing counts as
        // downloaded.
        File file = context.getExternalFilesDir("qsc/download");
        if (null == file || !file.isDirectory()) {
            return false;
        }
        File[] files = file.listFiles();
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                // Each file is hashed and compared with the expected MD5. The first match is
                // installed, the "new_apk_md5" preference key is removed, and true is returned.
                // Files with other hashes are left in place.
                if (!StringUtils.isEmpty((CharSequence) apkMd5) && apkMd5.equals(FileUtil.getFileMd5(files[i]))) {
                    FileUtil.installApk(context, files[i]);
                    PreferenceHelper.init(context).removeKey("new_apk_md5");
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void release() {
        // After this, any request still running no longer reaches the view.
        if (null != subscriptions && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }
}
