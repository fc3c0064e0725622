/*
 * Runs background jobs one intent at a time on the IntentService worker thread, choosing the job
 * from the intent's action string. The jobs are: posting the device id, drawing a bundled QR image
 * into the cache, caching a splash image, reporting a share, checking for an upgrade, and fetching
 * an image by URL. Static create*Intent factories set the action, plus any extra, that
 * onHandleIntent matches against the private constants. Network work uses Rx chains on the shared
 * ApiClient service or, for the device id, a blocking OkHttp call, and results land in
 * PreferenceHelper keys and files. An upgrade flows from checkUpgrade through
 * prepareUpgradeDownload to downloadApk, which queues the APK with the system DownloadManager.
 */
package com.melsarix.social.service;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.RequestBuilder;
import com.melsarix.passport.Passport;
import com.melsarix.passport.bean.QSCToken;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.bean.ShareCountBean;
import com.melsarix.social.bean.account.upgrade.AppInfoBean;
import com.melsarix.social.bean.account.upgrade.SplashImageBean;
import com.melsarix.social.bean.account.upgrade.UpgradeBean;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.engine.ProjectHelper.AuthHeaders;
import com.melsarix.social.error.ErrorCodeException;
import com.melsarix.social.filecache.FileDownloadCache;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.FileUtil;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.BitmapUtil2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.StringUtils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;
import rx.internal.util.SubscriptionList;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppService extends IntentService {

    private static final String tag = AppService.class.getSimpleName();

    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Holds the subscriptions created by checkUpgrade and postShareProject.
     */
    private SubscriptionList subscriptions = new SubscriptionList();


    public AppService() {
        // IntentService uses this name, the class's simple name, for its worker thread.
        super(tag);
    }

    /**
     * Builds the intent whose action, action_load_splash, makes onHandleIntent run
     * loadSplashImage.
     */
    public static Intent createSaveImageIntent(Context context) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction(action_load_splash);
        return intent;
    }

    /**
     * These constants are the case labels of the switch in onHandleIntent. Two equal values would
     * not compile, and each factory must set the same constant its case matches.
     */
    private static final String action_update = "ACTION_UPDATE";

    // 保存图片
    private static final String action_save_home_ad = "action_save_home_ad";

    // 统计分享信息
    private static final String PostShareProject = "postShareProject";

    private static final String postDeviceId = "postDeviceId";

    private static final String action_load_splash = "saveImage";

    private static final String action_download_image = "downloadImage";

    /**
     * Draws the bundled QR drawable at its intrinsic width and height onto an ARGB_8888 bitmap,
     * then saves it as PNG to the same fixed cache path on every run.
     */
    private void saveQrCodeImage() {
        Logger.log("---->>>saveQrCodeImage:" + Thread.currentThread().getName());
        Drawable drawable = Application.getInstance().getResources().getDrawable(R.mipmap.qsc_rocode);
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the canvas, or the drawable would paint at its default bounds and
        // leave the bitmap partly empty.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        String path = Application.getInstance().getCacheDir().getPath() + "/" + Uri.encode("qsc_gzh_rocode");
        BitmapUtil2.saveBitmapAsPng(bitmap, path);
        Logger.log("---->>>saveQrCodeImage:保存成功!");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // A null intent or an empty action is ignored, and an action matching no case falls
        // through the switch and does nothing.
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
            return;
        }
        switch (action) {
            case postDeviceId:
                postDeviceId(intent);
                break;
            case action_save_home_ad:
                saveQrCodeImage();
                break;
            case action_load_splash:
                loadSplashImage();
                break;
            case PostShareProject:
                postShareProject(intent);
                break;
            case action_update:
                checkUpgrade();
                break;
            case action_download_image:
                // The URL comes back from the "img_url_key" extra set by
                // createDownloadImageIntent. An absent extra gives null, which downloadAdImage
                // skips.
                String imgUrl = intent.getStringExtra("img_url_key");
                downloadAdImage(imgUrl);
                break;
        }
    }

    /**
     * Passes a non-empty URL to FileDownloadCache with a listener that only logs start, failure
     * and success. A null or empty URL starts no load.
     */
    private void downloadAdImage(String imgUrl) {
        Logger.log("----->>>downloadAdImg");
        if (!TextUtils.isEmpty(imgUrl)) {
            FileDownloadCache.getInstance().load(getApplicationContext(), imgUrl, new FileDownloadCache.CacheListener() {
                @Override
                public void onStart(String url) {
                    Logger.log("----->>>onDownloadStart:" + url);
                }

                @Override
                public void onFailure(String url) {
                    Logger.log("----->>>onDownloadFail:" + url);
                }

                @Override
                public void onSuccess(String url, String path) {
                    Logger.log("----->>>onDownloadSuccess:" + path);
                }
            });
        }
    }

    private void checkUpgrade() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        // Asks the main API for app info for the "android" platform. An error message becomes an
        // ErrorCodeException, and any failure is routed through ErrorHandler2 toward a subscriber
        // whose onError does nothing.
        subscriptions.add(apiService.getAppInfo("android", "6.0.9")
                .map(new Func1<AppResponse<AppInfoBean>, AppInfoBean>() {
                    @Override
                    public AppInfoBean call(AppResponse<AppInfoBean> response) {
                        // A non-empty error field decides the outcome: the response counts as
                        // failed even if data is also present.
                        if (!TextUtils.isEmpty(response.error)) {
                            throw new ErrorCodeException(response.error);
                        }
                        return response.data;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<AppInfoBean>>() {
                    @Override
                    public Observable<AppInfoBean> call(Throwable throwable) {
                        return ErrorHandler2.toErrorObservable(throwable, "获取更新信息失败");
                    }
                })
                .subscribe(new Subscriber<AppInfoBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppInfoBean appInfoBean) {
                        // A null payload ends the check. Otherwise, only a version entry whose
                        // update flag is set goes on to download preparation.
                        if (appInfoBean == null) {
                            return;
                        }
                        UpgradeBean upgradeBean = appInfoBean.version;
                        if (upgradeBean.update) {
                            prepareUpgradeDownload(upgradeBean);
                        }
                    }
                }));


    }

    /**
     * Fetches the splash list, keeps its first entry, loads that image as a bitmap through Glide,
     * saves it as PNG in the cache and records its details in preferences. The work runs on the io
     * scheduler and results reach the main thread, where the subscriber only prints errors.
     */
    private void loadSplashImage() {
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        apiService.getSplashImages()
                .map(new Func1<AppResponse<List<SplashImageBean>>, SplashImageBean>() {
                    @Override
                    public SplashImageBean call(AppResponse<List<SplashImageBean>> appResponse) {
                        // Unlike checkUpgrade, this response is treated as failed when its msg
                        // field, not error, is non-empty.
                        if (!TextUtils.isEmpty(appResponse.msg)) {
                            throw new ErrorCodeException(appResponse.msg);
                        }
                        // A null or empty list maps to null, and the next step passes null through
                        // unchanged.
                        if (appResponse.data != null && !appResponse.data.isEmpty()) {
                            return appResponse.data.get(0);
                        }
                        return null;
                    }
                })
                .map(new Func1<SplashImageBean, SplashImageBean>() {
                    @Override
                    public SplashImageBean call(SplashImageBean splashImageBean) {
                        if (splashImageBean != null && !TextUtils.isEmpty(splashImageBean.image)) {
                            Bitmap bitmap = null;
                            // submit starts the Glide load and returns a Future, and get blocks
                            // this io thread for up to 100 seconds waiting for the bitmap.
                            Future future =
                                    ((RequestBuilder) GlideApp.with(Application.getInstance()).asBitmap()).load(splashImageBean.image).submit();
                            // A timeout or load error is printed and leaves bitmap null, so this
                            // step emits null and writes no file or preference.
                            try {
                                // TimeUnit对应，java线程库中的常量，表示具体时间单位，例如秒、毫秒 等
                                bitmap = (Bitmap) future.get(100, TimeUnit.SECONDS);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap == null) {
                                return null;
                            }
                            // Uri.encode turns the whole image URL into one file name inside the
                            // cache directory, so "a/b.png" becomes "a%2Fb.png" and does not
                            // create subfolders.
                            String path = Application.getInstance().getCacheDir().getPath() + "/" + Uri.encode(splashImageBean.image);
                            BitmapUtil2.saveBitmapAsPng(bitmap, path);
                            // Each put*Sync call writes one key in order. The countdown is fixed
                            // at 3, and srcLink is stored under both start_image_target and
                            // start_image_src_link.
                            PreferenceHelper.init(Application.getInstance()).putStringSync("start_image_file_name", path);
                            PreferenceHelper.init(Application.getInstance()).putIntSync("start_image_count_down", 3);
                            PreferenceHelper.init(Application.getInstance()).putStringSync("start_image_target", splashImageBean.srcLink);
                            PreferenceHelper.init(Application.getInstance()).putLongSync("start_image_expired_at", splashImageBean.expiredAt);
                            PreferenceHelper.init(Application.getInstance()).putIntSync("start_image_id_new", splashImageBean.id);
                            PreferenceHelper.init(Application.getInstance()).putIntSync("start_image_state", splashImageBean.state);
                            PreferenceHelper.init(Application.getInstance()).putStringSync("start_image_src_link", splashImageBean.srcLink);
                            return splashImageBean;
                        }
                        return null;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends SplashImageBean>>() {
                    @Override
                    public Observable<? extends SplashImageBean> call(Throwable throwable) {
                        // Errors from either map step, including ErrorCodeException, are replaced
                        // by the observable ErrorHandler2.networkError returns.
                        return ErrorHandler2.networkError(throwable);
                    }
                }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SplashImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SplashImageBean splashImageBean) {

                    }
                });
    }

    /**
     * Only sets the action. The caller must add a "uuid" string, a "share_to" int and a "success"
     * string extra, or postShareProject returns without sending anything.
     */
    public static Intent createPostShareProjectIntent(Context context) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction(PostShareProject);
        return intent;
    }

    private void postShareProject(Intent intent) {
        String uuid = intent.getStringExtra("uuid");
        String success = intent.getStringExtra("success");
        int share_to = intent.getIntExtra("share_to", -1);
        // share_to defaults to -1 when absent, which cancels the report just as an empty uuid
        // does. A share_to of 2 is sent to ShareCountBean as the string "2".
        if (TextUtils.isEmpty(uuid) || share_to == -1) return;
        QschouApiService apiService = ApiClient.getDefault().getMainService();
        subscriptions.add(apiService.shareProject(uuid, new ShareCountBean(String.valueOf(share_to), "success", success))
                .subscribeOn(rx.schedulers.Schedulers.io()).unsubscribeOn(rx.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.print("postShareProject error");
                    }

                    @Override
                    public void onNext(AppResponse appResponse) {
                        Logger.print("postShareProject success");
                    }
                }));
    }

    /**
     * The action alone is enough here, because postDeviceId reads nothing from the intent.
     */
    public static Intent createPostDeviceIdIntent(Context context) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction(postDeviceId);
        return intent;
    }

    /**
     * Builds the JSON body by string concatenation, so a device id of abc gives
     * {"deviceId":"abc","type":1}.
     */
    private String buildDevicePayload() {
        return "{\"deviceId\":\"" + AuthHeaders.getDeviceIdHeader() + "\",\"type\":1}";
    }

    /**
     * Posts the device id with a blocking OkHttp call on the worker thread, building a new client
     * each time.
     */
    private void postDeviceId(Intent intent) {
        QSCToken token = Passport.instance.get();
        OkHttpClient client = new OkHttpClient.Builder().build();
        String byteContent = buildDevicePayload();
        RequestBody rb = RequestBody.create(JSON_MEDIA_TYPE, byteContent);
        // Without a stored token, the bearer value is built from an empty string, so the request
        // still goes out.
        Request request = new Request.Builder()
                .url("https://device.api.example/users/devices")
                .addHeader("Accept", "application/json")
                .addHeader("Platform", AuthHeaders.getPlatform())
                .addHeader("Authorization", AuthHeaders.bearer(token == null ? "" : token.accessToken))
                .post(rb)
                .build();
        Call call = client.newCall(request);
        try {
            Response response = call.execute();
            // Calling string() reads the whole body and closes the response. Its content is
            // discarded, and only an IOException is caught and printed.
            response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pairs with the action_download_image case, which reads the URL back from "img_url_key".
     */
    public static Intent createDownloadImageIntent(Context context, String imgUrl) {
        Intent intent = new Intent(context, AppService.class);
        intent.setAction(action_download_image);
        intent.putExtra("img_url_key", imgUrl);
        return intent;
    }

    /**
     * 启动自动升级 检测准备下载
     */
    private void prepareUpgradeDownload(UpgradeBean upgradeBean) {
        // getExternalFilesDir returns null when external storage is unavailable. In that case, or
        // if the path is not a directory, no download is started.
        File pathFile = getBaseContext().getExternalFilesDir("qsc/download");
        if (pathFile != null && pathFile.isDirectory()) {
            File[] files = pathFile.listFiles();
            // If any existing file's MD5 equals the announced apkMd5, that APK is already present
            // and nothing is downloaded. Otherwise every file in the folder is deleted before the
            // new download.
            if (files.length > 0) {
                for (File file : files) {
                    // An empty apkMd5 never matches, so the folder is always cleared and the APK
                    // downloaded again.
                    if (!StringUtils.isEmpty((CharSequence) upgradeBean.apkMd5) && upgradeBean.apkMd5.equals(FileUtil.getFileMd5(file))) {
                        return;
                    }
                }
                for (File file : files) {
                    file.delete();
                }
            }
            downloadApk(upgradeBean);
        }
    }

    /**
     * 启动自动升级下载
     */
    private void downloadApk(UpgradeBean upgradeBean) {
        try {
            //创建下载任务
            PreferenceHelper.init(this).putStringSync("new_apk_md5", upgradeBean.apkMd5);
            DownloadManager downloadManager = (DownloadManager) getBaseContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(upgradeBean.url));
            // The file name is the text after the last slash, so ".../app-1.apk" gives
            // "app-1.apk". A URL with no slash gives lastIndexOf -1, and the whole string is kept.
            String filename = upgradeBean.url.substring(upgradeBean.url.lastIndexOf("/") + 1);
            request.setDestinationInExternalFilesDir(getBaseContext(), "qsc/download", filename);
            //下载时不显示通知
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
            request.setMimeType("application/vnd.android.package-archive");
            //表示下载允许的网络类型
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            request.allowScanningByMediaScanner();
            request.setVisibleInDownloadsUi(true);
            //enqueue是非阻塞式的，会在后台添加该任务到队列里面后直接返回
            long downloadId = downloadManager.enqueue(request);
            // The id that enqueue returns is stored under upgrade_id. Any exception while building
            // or queueing the request, such as a null url, is printed and the upgrade is skipped
            // for this run.
            PreferenceHelper.init(this).putLongSync("upgrade_id", downloadId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
