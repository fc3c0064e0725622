/*
 * Uploads one video and one image to Tencent COS and gives both resulting URLs to an
 * UploadListener together. upload first reads the cached appId, bucket and sign from
 * PreferenceHelper. If any is empty, it fetches a token from the API, stores it through saveToken
 * and then uploads; otherwise it uploads at once. Each file is put on an io thread through a
 * COSClient that is built once, and the listener from buildRequest sends progress, failure and
 * success back, calling the UploadListener on the main thread. The videoUrl and imageUrl fields
 * hold the two results until both are present.
 */
package com.melsarix.social.upload.cos;

import android.content.Context;

import com.melsarix.social.bean.TecentCosToken;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.QschouApiService;
import com.melsarix.social.service.BaseService;
import com.melsarix.social.ui.Application;
import com.melsarix.social.upload.MediaType2;
import com.melsarix.social.util.ErrorHandler2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.PreferenceHelper;
import com.melsarix.social.util.RandomUtils;
import com.melsarix.social.util.StringUtils;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.COSConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.UUID;

import rx.schedulers.Schedulers;

public class CosUploader extends BaseService {
    /**
     * May be null. Every callback checks it first, so uploads still run with no listener set.
     */
    private UploadListener listener;
    private String videoPath;
    private String imagePath;
    private String bucket;
    private String appId;
    private String sign;
    /**
     * Each is set by onUploadSuccess when its upload finishes. Both are cleared when the pair is
     * reported or a new upload starts.
     */
    private String videoUrl;
    private String imageUrl;
    /**
     * Built once by initCosClient and reused for every later upload.
     */
    private COSClient cosClient;
    /**
     * Time of the last video progress callback. A new callback is sent only when more than 30 ms
     * have passed since then.
     */
    private long lastProgressTime = 0;

    public CosUploader(Context context) {
        super(Application.getInstance());
    }

    private void startUpload(String videoPath, String imagePath) {
        // Credentials cached in PreferenceHelper by saveToken; note the "tecent_" spelling of two
        // keys, which must match saveToken.
        appId = PreferenceHelper.init(getContext()).getString("tencent_app_id");
        bucket = PreferenceHelper.init(getContext()).getString("tecent_bucket");
        sign = PreferenceHelper.init(getContext()).getString("tecent_sign");
        this.videoPath = videoPath;
        this.imagePath = imagePath;
        // Clearing both URLs stops a result from an earlier upload from being paired with this
        // upload's file.
        videoUrl = null;
        imageUrl = null;
        // Only these three values decide whether a token is fetched; the stored region is not
        // checked.
        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(bucket) || StringUtils.isEmpty(sign)) {
            requestToken();
        } else {
            uploadFiles();
        }
    }

    private void requestToken() {
        QschouApiService api = ApiClient.getDefault().getMainService();
        // Added to the inherited subscription. The token is fetched on an io thread and delivered
        // on the main thread.
        subscription.add(api.getCosToken()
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
                .subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TecentCosToken>() {
                    @Override
                    public void onError(Throwable throwable) {
                        if (listener != null) {
                            listener.onFailed("认证失败!");
                        }
                    }

                    @Override
                    public void onNext(TecentCosToken tecentCosToken) {
                        saveToken(tecentCosToken);
                        // The fields are checked again because saveToken copies whatever the
                        // response held, and an empty value would still leave the upload without
                        // credentials.
                        if (StringUtils.isEmpty(appId) || StringUtils.isEmpty(bucket) || StringUtils.isEmpty(sign)) {
                            if (listener != null) {
                                listener.onFailed("认证失败!");
                            }
                        } else {
                            uploadFiles();
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Synchronized because both uploads call this from io threads at about the same time; only the
     * first call creates the client.
     */
    private synchronized void initCosClient() {
        if (cosClient == null) {
            COSConfig config = new COSClientConfig();
            String region = PreferenceHelper.init(getContext()).getString("tencent_app_region");
            // The substrings are tested in the order gz, tj, sh, so the first match wins. A region
            // matching none keeps the config's default endpoint.
            if (region.contains("gz")) {
                config.setEndPoint(COSEndPoint.COS_GZ);
            } else if (region.contains("tj")) {
                config.setEndPoint(COSEndPoint.COS_TJ);
            } else if (region.contains("sh")) {
                config.setEndPoint(COSEndPoint.COS_SH);
            }
            // Once built, the client keeps this appId and endpoint. A later token with other
            // values does not rebuild it.
            cosClient = new COSClient(getContext(), appId, config, null); // 初始化客户端配置
        }
    }

    private void uploadFiles() {
        // Neither upload waits for the other, so they run in parallel and either may finish first.
        uploadFile(new File(videoPath), MediaType2.VIDEO);
        uploadFile(new File(imagePath), MediaType2.IMAGE);
    }

    public void upload(String videoPath, String imagePath) {
        startUpload(videoPath, imagePath);
    }

    private void uploadFile(File file, final MediaType2 mediaType) {
        Observable.just(file)
                .map(new Func1<File, PutObjectResult>() {
                    @Override
                    public PutObjectResult call(File file) {
                        // Runs on an io thread, so client setup and the putObject call stay off
                        // the main thread.
                        initCosClient();
                        //直接上传
                        PutObjectRequest putObjectRequest = buildRequest(file, mediaType);
                        return cosClient.putObject(putObjectRequest);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1<PutObjectResult>() {
                    @Override
                    public void call(PutObjectResult putObjectResult) {

                    }
                }, new rx.functions.Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An exception thrown by client setup or putObject arrives here on the
                        // main thread, and its message goes to onFailed.
                        if (listener != null) {
                            listener.onFailed(throwable.getMessage());
                        }
                    }
                });
    }

    private PutObjectRequest buildRequest(File file, final MediaType2 mediaType) {
        final PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(bucket);
        String cosPath = generateCosPath(file.getName());
        putObjectRequest.setCosPath(cosPath);
        putObjectRequest.setSrcPath(file.getPath());
        putObjectRequest.setSign(sign);
        putObjectRequest.setListener(new IUploadTaskListener() {
            @Override
            public void onCancel(COSRequest request, COSResult result) {
                Logger.log("onCancel=" + Thread.currentThread().getName());
            }

            @Override
            public void onFailed(COSRequest request, COSResult result) {
                Logger.log("onFailed=" + Thread.currentThread().getName());
                onUploadFailed(result);
            }

            @Override
            public void onProgress(COSRequest request, long currentSize, long totalSize) {
                reportProgress(currentSize, totalSize, mediaType);
            }

            @Override
            public void onSuccess(COSRequest request, COSResult result) {
                // This request is a put, so its result is cast to PutObjectResult to read
                // source_url.
                PutObjectResult putObjectResult = (PutObjectResult) result;
                onUploadSuccess(putObjectResult, mediaType);
            }
        });
        return putObjectRequest;
    }

    private void reportProgress(float currentSize, long totalSize, final MediaType2 mediaType) {
        // currentSize arrives as a float, so this is not integer division: 512 of 2048 bytes gives
        // 0.25 and then onProgress(25). A totalSize of zero gives NaN or infinity, which the int
        // cast turns into 0 or Integer.MAX_VALUE.
        final float progress = currentSize / totalSize;
        // Observable.empty completes at once, and observeOn moves that completion, and with it the
        // block below, onto the main thread.
        Observable.empty().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnCompleted(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        // Only the video's progress is reported, and at most once per 30 ms
                        // window. Image progress and updates that come sooner are dropped.
                        if (listener != null && mediaType == MediaType2.VIDEO && (System.currentTimeMillis() - lastProgressTime) > 30) {
                            Logger.log("jongrow onProgress pro=" + progress + Thread.currentThread().getName());
                            lastProgressTime = System.currentTimeMillis();
                            listener.onProgress((int)(progress * 100));
                        }
                    }
                })
                .subscribe();

    }

    private void onUploadFailed(final COSResult result) {
        Observable.empty().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnCompleted(new rx.functions.Action0() {
            @Override
            public void call() {
                // Passes the COS result message to the listener on the main thread.
                if (listener != null) {
                    listener.onFailed(result.msg);
                }
            }
        }).subscribe();
    }

    private void onUploadSuccess(PutObjectResult result, MediaType2 mediaType) {
        // A null result stores nothing and sends no callback.
        if (result != null) {
            if (mediaType == MediaType2.VIDEO) {
                videoUrl = result.source_url;
            } else if (mediaType == MediaType2.IMAGE) {
                imageUrl = result.source_url;
            }
        } else {
            return;
        }
        Observable.empty().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnCompleted(new rx.functions.Action0() {
            @Override
            public void call() {
                // Fires only when both URLs are set. If the video finishes first nothing happens;
                // when the image's URL arrives, onSuccess gets both.
                if (!StringUtils.isEmpty(videoUrl) && !StringUtils.isEmpty(imageUrl)) {
                    String video = videoUrl;
                    String image = imageUrl;
                    // The fields are cleared before the callback, so the pair is reported once and
                    // an upload started from inside onSuccess begins empty.
                    videoUrl = null;
                    imageUrl = null;
                    if (listener != null) {
                        listener.onSuccess(video, image);
                    }
                }
            }
        }).subscribe();
    }

    public void setListener(UploadListener listener) {
        this.listener = listener;
    }

    private void saveToken(TecentCosToken token) {
        // The fields are updated first so the caller's check right after this call sees the new
        // values. The preference keys must match those read in startUpload and initCosClient.
        bucket = token.bucket;
        sign = token.signature;
        appId = token.appId;
        PreferenceHelper.init(getContext()).putStringSync("tecent_bucket", token.bucket);
        PreferenceHelper.init(getContext()).putStringSync("tecent_sign", token.signature);
        PreferenceHelper.init(getContext()).putStringSync("tencent_app_id", token.appId);
        // Region is stored only, not kept in a field; initCosClient reads it back from
        // PreferenceHelper.
        PreferenceHelper.init(getContext()).putStringSync("tencent_app_region", token.region);
    }

    private String generateCosPath(String name) {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so January gives 0 and becomes 1. Numbers are not
        // zero-padded, so a folder reads 1 rather than 01.
        int month = now.get(Calendar.MONTH) + 1;
        int day = now.get(Calendar.DAY_OF_MONTH);
        String now_str = String.valueOf(System.currentTimeMillis());
        // Under the date folders, the name joins the millisecond clock with its first six digits
        // dropped, a UUID's 32 hex digits with its four dashes removed,
        // RandomUtils.randomString(8) and the original name. So clip.mp4 still ends the path.
        String path = "temp/" + year + "/" + month + "/" + day + "/" + now_str.substring(6) + UUID.randomUUID().toString().trim().replaceAll("-", "") + RandomUtils.randomString(8) + name;
        try {
            // Encodes with the platform default charset and decodes as UTF-8. If UTF-8 were
            // unsupported, the path built above is returned unchanged.
            path = new String(path.getBytes(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return path;
    }

}
