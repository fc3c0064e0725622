/*
 * Uploads a video and its image to Tencent COS and reports progress, errors and both resulting
 * URLs to an UploadListener. upload first reads the app id, bucket and signature cached in
 * preferences. If any of them is missing, it fetches a token from the app API and caches it before
 * uploading. Each file gets its own putObject call on a COSClient built on first use, and the
 * request's task listener sends results back through Observable chains. Both uploads write to
 * shared URL fields, and onUploaded fires only once both are set.
 */
package com.melsarix.social.video.media;

import android.content.Context;

import com.melsarix.social.bean.TecentCosToken;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppApiService;
import com.melsarix.social.service.BaseComponent;
import com.melsarix.social.ui.Application;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.RandomUtils;
import com.melsarix.social.util.StringUtils;
import com.melsarix.social.video.MediaType2;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.Task;
import com.tencent.cos.task.listener.IUploadTaskListener;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.UUID;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 视频上传
 *
 */
public class VideoUploader extends BaseComponent {
    /**
     * Built on the first upload by initCosClient and dropped by release; cancelTasks does nothing
     * while it is null.
     */
    private COSClient cosClient;
    private UploadListener listener;
    private String videoPath;
    private String imagePath;
    /**
     * Set by reportSuccess from each upload's source_url; both must be non-empty before onUploaded
     * is called.
     */
    private String videoUrl;
    private String imageUrl;
    private String appId;
    private String bucket;
    private String sign;
    /**
     * Time of the last video progress event passed to the listener, used to keep those callbacks
     * more than 30 ms apart.
     */
    private long lastProgressTime = 0;

    /**
     * The context argument is not used; the component is built on the Application instance.
     */
    public VideoUploader(Context context){
        super(Application.getInstance());
    }

    public void upload(String videoPath, String imagePath) {
        videoUrl = null;
        imageUrl = null;
        loadConfigAndUpload(videoPath, imagePath);
    }

    private void loadConfigAndUpload(String videoPath, String imagePath) {
        // These keys must match the ones saveToken writes, spelling included, or the cache is
        // never hit and a token is fetched on every upload.
        appId = PreferenceHelper.init(getContext()).getString("tencent_app_id");
        bucket = PreferenceHelper.init(getContext()).getString("tecent_bucket");
        sign = PreferenceHelper.init(getContext()).getString("tecent_sign");

        // Paths are stored before a possible token fetch, because uploadFiles reads them from the
        // fields later.
        this.videoPath = videoPath;
        this.imagePath = imagePath;
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(bucket) || StringUtils.isEmpty(sign)) {
            fetchToken();
        } else {
            uploadFiles();
        }
    }

    /**
     * The video request is issued before the image request; results are matched by type, not by
     * order.
     */
    private void uploadFiles() {
        uploadFile(new File(videoPath), MediaType2.VIDEO);
        uploadFile(new File(imagePath), MediaType2.IMAGE);
    }

    private void uploadFile(File file, final MediaType2 type) {
        Observable.just(file).map(new Func1<File, PutObjectResult>() {
            @Override
            public PutObjectResult call(File file) {
                // The client is built here on the first call, so it uses the app id and region
                // present after any token fetch.
                initCosClient();
                PutObjectRequest request = buildRequest(file, type);
                return cosClient.putObject(request);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PutObjectResult>() {
            @Override
            public void call(PutObjectResult result) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (listener != null) {
                    listener.onError(throwable.getMessage());
                }
            }
        });

    }

    private PutObjectRequest buildRequest(File file, final MediaType2 type) {
        PutObjectRequest request = new PutObjectRequest();
        request.setBucket(bucket);
        // Each call produces a fresh remote path built from the time, a UUID and random text.
        request.setCosPath(buildCosPath(file.getName()));
        request.setSrcPath(file.getPath());
        request.setSign(sign);
        // Outcomes reach the caller only through this listener. The captured type tells
        // reportSuccess which URL field to fill, and lets reportProgress ignore image progress.
        request.setListener(new IUploadTaskListener() {
            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                PutObjectResult result = (PutObjectResult) cosResult;
                reportSuccess(result, type);

            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                DebugLog.logInfo("onFailed=" + Thread.currentThread().getName());
                reportFailure(cosResult);
            }

            @Override
            public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
                reportProgress(currentSize, totalSize, type);
            }

            @Override
            public void onCancel(COSRequest cosRequest, final COSResult cosResult) {
                DebugLog.logInfo("onCancel=" + Thread.currentThread().getName());
            }
        });
        return request;
    }

    private void reportProgress(final float done, long progress, final MediaType2 type) {
        // done is currentSize and progress is totalSize, so 512 of 2048 bytes gives 0.25, which is
        // reported as 25.
        final float progress1 = done / progress;
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                // Only video progress is forwarded, and only if more than 30 ms have passed since
                // the last forwarded event; image progress never reaches the listener.
                if (listener != null && type == MediaType2.VIDEO && System.currentTimeMillis() - lastProgressTime > 30) {
                    DebugLog.logInfo("jongrow onProgress pro=" + progress1 + Thread.currentThread().getName());
                    lastProgressTime = System.currentTimeMillis();
                    // The fraction is scaled to a whole percentage by truncation, so 0.999 reports
                    // 99.
                    listener.onProgress((int) (progress1 * 100));
                }
            }
        }).subscribe();
    }

    private void reportFailure(final COSResult cosResult) {
        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                if (listener != null) {
                    listener.onError(cosResult.msg);
                }
            }
        }).subscribe();
    }

    private void reportSuccess(PutObjectResult result, MediaType2 type) {
        // A null result is ignored, which leaves the matching URL unset, so onUploaded is never
        // called.
        if (result == null) return;

        if (type == MediaType2.VIDEO) {
            videoUrl = result.source_url;
        } else if (type == MediaType2.IMAGE) {
            imageUrl = result.source_url;
        }

        Observable.empty().observeOn(AndroidSchedulers.mainThread()).doOnCompleted(new Action0() {
            @Override
            public void call() {
                // Runs after each success; whichever upload finishes second finds both URLs set
                // and triggers onUploaded.
                if (!StringUtils.isEmpty(videoUrl) && !StringUtils.isEmpty(imageUrl) && listener!=null){
                    String video = videoUrl;
                    String image = imageUrl;
                    videoUrl = null;
                    imageUrl = null;
                    VideoUploader.this.listener.onUploaded(video, image);
                }
            }
        }).subscribe();
    }

    private synchronized void initCosClient() {
        // Built once and then reused, so the endpoint and app id come from the values present at
        // the first upload.
        if (cosClient == null) {
            COSClientConfig config = new COSClientConfig();
            String region = PreferenceHelper.init(getContext()).getString("tencent_app_region");
            // The region is matched by substring; one that contains none of gz, tj or sh leaves
            // the config's default endpoint.
            if (region.contains("gz")) {
                config.setEndPoint(COSEndPoint.COS_GZ);
            } else if (region.contains("tj")) {
                config.setEndPoint(COSEndPoint.COS_TJ);
            } else if (region.contains("sh")) {
                config.setEndPoint(COSEndPoint.COS_SH);
            }
            cosClient = new COSClient(getContext(), appId, config, null);
        }
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    public void clearListener() {
        this.listener = null;
    }

    public void cancelTasks() {
        if (cosClient != null) {
            for (Task task : cosClient.listTasks()) {
                if (task != null) {
                    task.cancel();
                }
            }
        }
    }

    /**
     * Fetches a COS token from the app API. Errors are mapped through
     * ErrorHandler2.networkError, and any error that reaches the subscriber is reported to the
     * listener as an authentication failure.
     */
    private void fetchToken() {
        AppApiService service = ApiManager.getInstance().getApiService();
        subscriptions.add(service
                .getCosToken()
                .map(new Func1<TecentCosToken, TecentCosToken>() {
                    @Override
                    public TecentCosToken call(TecentCosToken tecentCosToken) {
                        return tecentCosToken;
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<? extends TecentCosToken>>() {
                    @Override
                    public Observable<? extends TecentCosToken> call(Throwable throwable) {
                        return ErrorHandler2.networkError(throwable);
                    }
                })
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleToken((TecentCosToken) o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.onError("认证失败!");
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void handleToken(TecentCosToken tecentCosToken) {
                        saveToken(tecentCosToken);
                        // Checked again after saving because the token itself may lack a field;
                        // uploading in that case would use empty credentials.
                        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(bucket) || StringUtils.isEmpty(sign)) {
                            if (listener != null) {
                                listener.onError("认证失败!");
                            }
                        } else {
                            uploadFiles();
                        }
                    }
                }));
    }

    /**
     * Updates the in-memory credentials and persists them under the keys loadConfigAndUpload
     * checks, along with the region that initCosClient reads.
     */
    private void saveToken(TecentCosToken tecentCosToken) {
        appId = tecentCosToken.appId;
        bucket = tecentCosToken.bucket;
        sign = tecentCosToken.signature;

        PreferenceHelper.init(getContext()).putString("tecent_bucket", tecentCosToken.bucket);
        PreferenceHelper.init(getContext()).putString("tecent_sign", tecentCosToken.signature);
        PreferenceHelper.init(getContext()).putString("tencent_app_id", tecentCosToken.appId);
        PreferenceHelper.init(getContext()).putString("tencent_app_region", tecentCosToken.region);
    }

    /**
     * Builds temp/year/month/day/ followed by part of the current millisecond time, a UUID without
     * dashes, eight random characters and the file name, with no separators between these parts.
     */
    private String buildCosPath(String fileName) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January becomes 1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        String timeStamp = String.valueOf(System.currentTimeMillis());
        StringBuilder builder = new StringBuilder();
        // substring(6) keeps the trailing digits; a 13-digit millisecond value keeps its last 7.
        builder.append("temp/").append(String.valueOf(year)).append("/")
                .append(String.valueOf(month)).append("/")
                .append(String.valueOf(day)).append("/")
                .append(timeStamp.substring(6))
                .append(UUID.randomUUID().toString().trim().replaceAll("-", ""))
                .append(RandomUtils.randomString(8))
                .append(fileName);
        String cosPath = builder.toString();
        try {
            // Encodes the path with the platform default charset and decodes the bytes as UTF-8;
            // if that fails, the path stays as built.
            cosPath = new String(cosPath.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        return cosPath;

    }

    @Override
    public void release() {
        // Removing only the signature makes the next upload see an empty sign and fetch a new
        // token.
        PreferenceHelper.init(getContext()).removeKey("tecent_sign");
        // The listener is cleared before tasks are cancelled, so callbacks that arrive during
        // cancellation find it null and report nothing.
        clearListener();
        cancelTasks();
        if (cosClient != null) {
            cosClient = null;
        }
        super.release();
    }
}
