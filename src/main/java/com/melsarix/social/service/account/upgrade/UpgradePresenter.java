/*
 * Checks the server for a new app version and downloads the package through the system
 * DownloadManager. checkUpdate sends the platform and current version name, stores two feature
 * flags, keeps the returned URL and MD5 in fields, and tells UpgradeView whether the update is
 * forced, optional or absent. startDownload reads those fields, so it relies on a prior update
 * result. It first installs a cached file whose MD5 matches, and otherwise enqueues a download and
 * records its id for UpgradeBroadcastReceiver. Subscriptions collect in one composite that
 * onDestroy releases.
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
import com.melsarix.social.bean.account.upgrade.UpgradeBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.util.DeadlineReminder;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpgradePresenter extends BaseService implements UpgradeContract {

    private UpgradeView view;
    private Context context;
    private CompositeSubscription subscriptions;

    /**
     * Both fields are filled only in checkUpdate when the server reports an update, and they stay
     * null until then.
     */
    private String downloadUrl, apkMd5;

    public UpgradePresenter(Context context, UpgradeView view) {
        super(context);
        this.view = view;
        this.context = context;
        subscriptions = new CompositeSubscription();
    }

    /**
     * 设置下载的包的md5
     *
     * @param apkMd5
     */
    private void setApkMd5(String apkMd5) {
        this.apkMd5 = apkMd5;
    }

    /**
     * Returns early when deleteCachedApk found and installed a matching cached package. Despite
     * its name, that method deletes nothing.
     */
    @Override
    public void startDownload() {
        //已下载且md5校验通过的apk直接安装，不再重复下载
        boolean isDelete = deleteCachedApk();
        if (isDelete) {
            return;
        }
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
            //设置下载的apk文件名
            String apkName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
            // Saves into the app's external files dir under qsc/download, the folder that
            // deleteCachedApk scans on the next attempt.
            request.setDestinationInExternalFilesDir(context, "qsc/download", apkName);
            request.setTitle(context.getString(R.string.app_name));
            request.setDescription(context.getString(R.string.new_version_download));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            long id = downloadManager.enqueue(request);
            SharedPreferences preferences = context.getSharedPreferences("downloadqsc", Context.MODE_PRIVATE);
            // commit writes synchronously, so the id is on disk when this method returns. The
            // receiver matches completion broadcasts against it.
            preferences.edit().putLong("qsc", id).commit();
        } catch (Exception e) {
            e.printStackTrace();
            view.showError(e.getMessage());
        }
    }

    /**
     * The map step turns a non-empty error field into ErrorCodeException. onErrorResumeNext routes
     * every failure through ErrorHandler2 with the check-failure message, and the subscriber
     * reports it via showError. Network work runs on the IO scheduler and view callbacks run on
     * the main thread.
     */
    @Override
    public void checkUpdate() {
        QschouApiService service = ApiClient.getDefault().getMainService();
        subscriptions.add(service.getAppInfo("android", getVersionName())
                .map(new Func1<AppResponse<AppInfoBean>, AppInfoBean>() {
                    @Override
                    public AppInfoBean call(AppResponse<AppInfoBean> response) {
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
            })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppInfoBean>>() {
                    @Override
                    public Observable<AppInfoBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, context.getString(R.string.check_update_failure));
                    }
            })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppInfoBean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showError(e.getMessage());
                    }

                    @Override
                    public void onNext(AppInfoBean appInfoBean) {
                        // A null data payload ends quietly, without any view callback.
                        if (appInfoBean == null) {
                            return;
                        }
                        // These flags are stored even when the response carries no version block.
                        PreferenceHelper.init(context).putBooleanSync("refund", appInfoBean.refundEnable);
                        DeadlineReminder.getInstance(context).putBoolean("smallVideo", appInfoBean.smallVideo);
                        UpgradeBean bean = appInfoBean.version;
                        if (bean == null) {
                            return;
                        }
                        // The URL and MD5 are kept only here, so startDownload can use them once
                        // the user accepts.
                        if (bean.update) {
                            String title = bean.title;
                            String content = bean.content;
                            setDownloadUrl(bean.url);
                            setApkMd5(appInfoBean.version.apkMd5);
                            if (appInfoBean.version.force) {
                                view.showForceUpdate(title, content);
                            } else {
                                view.showOptionalUpdate(title, content);
                            }
                        } else {
                            view.showNoUpdate();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Once unsubscribed, the CompositeSubscription also unsubscribes any subscription added later,
     * so a checkUpdate after destroy delivers nothing.
     */
    @Override
    public void onDestroy() {
        if (subscriptions != null && !subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    /**
     * Returns true after installing the first file in qsc/download whose MD5 equals apkMd5 and
     * removing the stored "new_apk_md5" key. An empty apkMd5, an unavailable external dir or no
     * match returns false, and startDownload then downloads.
     */
    private boolean deleteCachedApk() {
        File dirFile = context.getExternalFilesDir("qsc/download");
        if (dirFile != null && dirFile.isDirectory()) {
            File[] apkFiles = dirFile.listFiles();
            if (apkFiles.length > 0) {
                for (File apkFile : apkFiles) {
                    if (!StringUtils.isEmpty(apkMd5) && apkMd5.equals(FileUtil.getFileMd5(apkFile))) {
                        FileUtil.installApk(context, apkFile);
                        PreferenceHelper.init(context).removeKeySync("new_apk_md5");
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Falls back to a fixed version name if the package lookup fails.
     */
    private String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "6.0.9";
        }
    }
}
