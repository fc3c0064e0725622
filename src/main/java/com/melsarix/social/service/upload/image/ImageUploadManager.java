/*
 * Process-wide entry point for image uploads: upload and uploadAll hand each UploadImageBean to
 * one shared ImageUploader, while the static uploadFile runs its own request without progress
 * reporting. getInstance creates the single instance using double-checked locking on the class and
 * the volatile field. uploadFile passes the file through BitmapUtil2.compressImage, posts a
 * two-part form to uploadHealthcareImage and reports an UploadImageResult that never carries a
 * uuid.
 */
package com.melsarix.social.service.upload.image;

import com.melsarix.social.bean.FileBean;
import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.BitmapUtil2;
import com.melsarix.social.util.DebugLog;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageUploadManager {
    /**
     * volatile makes the fully built instance visible to threads that skip the synchronized block.
     */
    private static volatile ImageUploadManager instance;
    private ImageUploader uploader;

    public static ImageUploadManager getInstance() {
        if (null == instance) {
            synchronized (ImageUploadManager.class) {
                // Second check under the lock: two threads that both saw null create only one
                // instance.
                if (null == instance) {
                    instance = new ImageUploadManager();
                }
            }
        }

        return instance;
    }

    private ImageUploadManager() {
    }

    /**
     * 上传一张图片
     */
    public void upload(final UploadImageBean imageBean, final UploadImageListener listener) {
        // Created on the first upload and reused for every later one.
        if (null == uploader) {
            uploader = new ImageUploader();
        }
        uploader.uploadImage(imageBean, listener);
    }

    /**
     * 上传多张图片
     */
    public void uploadAll(List<UploadImageBean> uploadImageBeanList, final UploadImageListener listener) {
        // Starts one upload per bean in list order, all with the same listener, so results are
        // matched by the uuid in each report; an empty list starts none.
        for (UploadImageBean imageBean : uploadImageBeanList) {
            upload(imageBean, listener);
        }
    }

    /**
     * Uses neither the singleton nor ImageUploader; imageBean and listener are dereferenced
     * directly and must both be non-null.
     */
    public static void uploadFile(final UploadImageBean imageBean, final UploadImageListener listener) {

        FileBean fileBean = new FileBean();
        fileBean.file = imageBean.path;
        fileBean.uuid = imageBean.uuid;

        Observable.just(fileBean)
                .map((fileBean1) -> {
                    //图片压缩
                    return BitmapUtil2.compressImage(fileBean1);
                })
                .flatMap(fileBean1 -> {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    File f = new File(fileBean1.file);
                    RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                    // Field names differ from ImageUploader: a fixed product field, and the file
                    // under "file" rather than "files".
                    builder.addFormDataPart("product", "qsc");
                    builder.addFormDataPart("file", f.getName(), fbody);
                    List<MultipartBody.Part> parts = builder.build().parts();
                    return ApiManager.getInstance().getApiService().uploadToolboxImage(parts);

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        DebugLog.logInfo("图片上传ok");
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The failure result sets only uploadStatus; uuid and url stay unset.
                        UploadImageResult result = new UploadImageResult();
                        result.uploadStatus = UploadStatus.FAILED.ordinal();
                        listener.onResult(result);
                        DebugLog.logInfo("图片上传失败");
                    }

                    @Override
                    public void onNext(Object response) {

                        // The value is cast to a single-bean AppResponse here, not to a list as in
                        // ImageUploader.
                        handleUploadResponse((AppResponse<ImageUploadResultBean>) response);

                    }

                    public void handleUploadResponse(AppResponse<ImageUploadResultBean> response) {
                        // A null response returns without calling the listener at all.
                        if (response == null) {
                            return;
                        }
                        DebugLog.logInfo("success..." + response);
                        UploadImageResult result = new UploadImageResult();
                        // Status follows response.code alone, 0 giving SUCCESS and anything else
                        // FAILED; the url is read from data either way, so data must be non-null.
                        result.uploadStatus = response.code == 0 ? UploadStatus.SUCCESS.ordinal() : UploadStatus.FAILED.ordinal();
                        result.url = response.data.url;
                        listener.onResult(result);
                    }
                });

    }

}
