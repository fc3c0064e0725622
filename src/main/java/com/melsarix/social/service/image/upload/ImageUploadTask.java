/*
 * Uploads one image and reports its progress. upload copies the bean's path and uuid into a
 * FileBean, compresses it with BitmapUtil2, builds a multipart form whose file part is wrapped in
 * ProgressRequestBody, and sends it with uploadCenterFile. UploadSubscriber receives the outcome.
 * While OkHttp writes the body, the counting sink passes byte counts to ProgressNotifier, which
 * forwards them to the callback. A bean that is null or has no path never reaches the network and
 * gets a FAILED result through ThreadUtils.runOnMainThread.
 */
package com.melsarix.social.service.image.upload;

import com.melsarix.social.bean.FileBean;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.engine.ApiClient;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.BitmapUtil2;
import com.melsarix.social.util.Logger;
import com.melsarix.social.util.threading.ThreadUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageUploadTask {

    public void upload(final ImageBean imageBean, final UploadCallback callback) {

        // The bean and its path are both needed to build the file; otherwise the else branch
        // reports failure, with a null uuid when the bean itself is null.
        if (imageBean != null && imageBean.imgPath != null) {

            FileBean fileBean = new FileBean();
            fileBean.file = imageBean.imgPath;
            fileBean.uuid = imageBean.uuid;
            // subscribeOn runs compression and the request on an io thread, and observeOn delivers
            // UploadSubscriber's onNext, onError and onCompleted on the Android main thread.
            Observable.just(fileBean)
                    .map(fileBean1 -> BitmapUtil2.compressImage(fileBean1))
                    .flatMap(compressedFileBean -> {
                                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                                File imageFile = new File(compressedFileBean.file);
                                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);
                                // Only this file part is wrapped, so the progress totals count the
                                // image bytes and leave out the business_type field and the
                                // multipart boundaries.
                                ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBody, new ProgressNotifier(ImageUploadTask.this, callback, imageBean));
                                multipartBuilder.addFormDataPart("business_type", "qschou");
                                multipartBuilder.addFormDataPart("files", imageFile.getName(), progressRequestBody);
                                List<MultipartBody.Part> list = multipartBuilder.build().parts();
                                return ApiClient.getDefault().getMainService().uploadCenterFile(list);
                            }
                    )
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new UploadSubscriber(ImageUploadTask.this, callback, imageBean));
        } else {
            ThreadUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (callback != null) {
                        UploadImageResult result = new UploadImageResult();
                        result.uuid = imageBean != null ? imageBean.uuid : null;
                        result.uploadStatus = UploadStatus.FAILED.ordinal();
                        callback.onResult(result);
                        Logger.log("图片上传失败");
                    }
                }
            });
        }
    }

    /**
     * Receives (total body length, bytes written so far) from the counting sink; upload passes a
     * ProgressNotifier as the implementation.
     */
    interface ProgressListener {
        void onProgress(long totalSize, long currentSize);
    }

    // 带进度的RequestBody
    private final class ProgressRequestBody extends RequestBody {

        //实际请求体
        private RequestBody delegate;

        //上传进度回调接口
        private ProgressListener listener;

        //bufferedSink为okio库中的输入输出流,目的是获取上传进度
        private BufferedSink bufferedSink;

        public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public long contentLength() throws IOException {
            // Delegating keeps the length equal to the wrapped file body, and the counting sink
            // reads this same value as its progress total.
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The counting sink is built anew on every write, so a later write goes to the sink it
            // is given.
            //对获取到的写入流进行包装
            bufferedSink = Okio.buffer(countingSink(sink));
            // The delegate writes into the counting wrapper, so every byte it produces passes
            // through write below before it reaches OkHttp's sink.
            delegate.writeTo(bufferedSink);
            //必须调用flush否则最后一部分数据可能不会被写入
            bufferedSink.flush();
        }

        /**
         * Each call gets fresh written and length counters, so every writeTo counts from zero.
         * Example: a 20,000-byte file written in chunks of 8,192, 8,192 and 3,616 bytes reports
         * (20000, 8192), then (20000, 16384), then (20000, 20000).
         */
        private Sink countingSink(Sink sink) {
            return new ForwardingSink(sink) {
                //当前写入字节数
                private long written = 0L;
                //总字节长度，避免多次调用contentLength()方法
                private long length = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // The bytes are passed on before they are counted, so a write that throws is
                    // never reported as progress.
                    super.write(source, byteCount);
                    // Zero doubles as "not yet read": the length is fetched on the first write and
                    // fetched again on later writes only while it stays zero.
                    if (length == 0L) {
                        length = contentLength();
                    }
                    //增加当前写入的字节数
                    written += byteCount;
                    // With a null listener the bytes still flow and are counted, but no one is
                    // told.
                    if (listener != null) {
                        listener.onProgress(length, written);
                    }
                }
            };
        }
    }
}
