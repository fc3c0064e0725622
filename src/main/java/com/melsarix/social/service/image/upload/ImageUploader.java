/*
 * Entry point for image uploads. getInstance returns one shared uploader. upload and uploadAll
 * send each bean through one lazily created ImageUploadTask, which reports progress and
 * uuid-tagged results through the callback. uploadDirect is a separate static path: it compresses
 * the image and posts it to uploadHealthcareImage as a single file part, reports no progress, and
 * returns a result without a uuid.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.FileBean;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.BitmapUtil2;
import com.melsarix.social.util.Logger;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 上传服务 异步上传到服务器
 */
public class ImageUploader {

    //单例
    private static volatile ImageUploader instance;

    private ImageUploader() {
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists. The
     * second check inside the lock stops two threads that both saw null from creating two
     * uploaders. Because the field is volatile, other threads see the fully built object.
     */
    public static ImageUploader getInstance() {
        // 双重检查锁
        if (instance == null) {
            synchronized (ImageUploader.class) {
                if (instance == null) {
                    instance = new ImageUploader();
                }
            }
        }
        return instance;
    }


    /**
     * 直接上传图片，不带进度
     */
    public static void uploadDirect(ImageBean imageBean, final UploadCallback callback) {

        FileBean fileBean1 = new FileBean();
        fileBean1.file = imageBean.imgPath;
        fileBean1.uuid = imageBean.uuid;
        // Compression and the request run on an io thread, and the subscriber below runs on the
        // main thread.
        Observable.just(fileBean1)
                .map(fileBean -> BitmapUtil2.compressImage(fileBean))
                .flatMap(compressedFileBean -> {
                            MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                            File imageFile = new File(compressedFileBean.file);
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                            // This endpoint takes a product field and a part named file, unlike
                            // ImageUploadTask, and its response holds one result bean rather than
                            // a list.
                            multipartBuilder.addFormDataPart("product", "qsc");
                            multipartBuilder.addFormDataPart("file", imageFile.getName(), requestBody);
                            List<MultipartBody.Part> list = multipartBuilder.build().parts();
                            return ApiClient.getDefault().getMainService().uploadHealthcareImage(list);
                        }
                )
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<AppResponse<ImageUploadResultBean>>() {

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends here as a FAILED result, whether it comes from
                        // compression, form building or the request.
                        e.printStackTrace();
                        UploadImageResult result = new UploadImageResult();
                        result.uploadStatus = UploadStatus.FAILED.ordinal();
                        callback.onResult(result);
                        Logger.log("图片上传失败");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("图片上传ok");
                    }

                    @Override
                    public void onNext(AppResponse<ImageUploadResultBean> response) {
                        // A null response produces no callback at all.
                        if(response == null) {return;}
                        Logger.log("success..." + response);
                        UploadImageResult result = new UploadImageResult();
                        // A code of 0 is the only success and any other code gives FAILED, but the
                        // url is copied from the data either way.
                        result.uploadStatus = (response.code == 0 ? UploadStatus.SUCCESS : UploadStatus.FAILED).ordinal();
                        result.url = response.data.url;
                        callback.onResult(result);
                    }
                });
    }

    private ImageUploadTask uploadTask;

    /**
     * The task is created on first use and then reused; it has no fields, and each call builds its
     * own stream.
     */
    public void upload(ImageBean imageBean, final UploadCallback callback) {
        if(uploadTask == null){
            uploadTask = new ImageUploadTask();
        }
        uploadTask.upload(imageBean,callback);
    }

    /**
     * Starts one upload per bean without waiting for the others, so results share the callback and
     * are told apart by the uuid in each result. An empty list starts nothing.
     */
    public void uploadAll(List<ImageBean> list, final UploadCallback callback) {
        for (ImageBean imageBean : list) {
            upload(imageBean,callback);
        }
    }






}
