/*
 * Uploads one image file as a multipart form and reports progress and the outcome to an
 * UploadImageListener. uploadImage rejects a missing bean or path, builds a FileBean and passes it
 * through BitmapUtil2.compressImage. It then wraps the resulting file body in ProgressRequestBody
 * and calls uploadCenterFiles. ProgressRequestBody counts bytes as the body is written and feeds a
 * ProgressListener that turns each count into an UploadImageProgress. Every listener call is
 * wrapped in a Runnable given to ThreadUtils.runOnUiThread, and each report copies the input
 * bean's uuid so reports from several uploads can be told apart.
 */
package com.melsarix.social.service.upload.image;

import com.melsarix.social.bean.FileBean;
import com.melsarix.social.bean.ImageUploadResultBean;
import com.melsarix.social.bean.UploadImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.engine.ApiManager;
import com.melsarix.social.engine.AppResponse;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.BitmapUtil2;
import com.melsarix.social.util.DebugLog;
import com.melsarix.social.util.thread.ThreadUtils;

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
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述：图片上传类
 */

public class ImageUploader {
    private static final String TAG = "a";

    public ImageUploader() {
    }

    /**
     * listener may be null: every callback checks it, so the upload still runs but nothing is
     * reported.
     */
    public void uploadImage(final UploadImageBean imageBean, final UploadImageListener listener) {
        // A null bean or null path fails without any request; the result uuid is the bean's uuid,
        // or null when the bean itself is null.
        if (null == imageBean || null == imageBean.path) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        UploadImageResult result = new UploadImageResult();
                        result.uuid = null == imageBean ? null : imageBean.uuid;
                        // uploadStatus receives the enum ordinal, so callers compare it with
                        // UploadStatus values through ordinal().
                        result.uploadStatus = UploadStatus.FAILED.ordinal();
                        listener.onResult(result);
                        DebugLog.logInfo("图片上传失败");
                    }
                }
            });

            return;
        }

        FileBean fileBean = new FileBean();
        fileBean.file = imageBean.path;
        fileBean.uuid = imageBean.uuid;

        // Observable.b starts from the FileBean above; the bean the second lambda reads is the one
        // returned by BitmapUtil2.compressImage, so the uploaded file may differ from
        // imageBean.path.
        Observable.just(fileBean)
                .map((fileBean1) -> {
                    //图片压缩
                    return BitmapUtil2.compressImage(fileBean1);
                })
                .flatMap(fileBean1 -> {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    File f = new File(fileBean1.file);
                    // RequestBody.create with a File reports the file's length as its content
                    // length, which the counting sink uses as its total.
                    RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                    ProgressRequestBody progressRequestBody = new ProgressRequestBody(fbody, new ProgressListener() {
                        @Override
                        public void onProgress(long total, long current) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        UploadImageProgress progress = new UploadImageProgress();
                                        // Progress carries the caller's original path, not the
                                        // path of the file actually sent.
                                        progress.path = imageBean.path;
                                        progress.uuid = imageBean.uuid;
                                        progress.totalSize = total;
                                        progress.currentSize = current;
                                        listener.onProgress(progress);
                                    }
                                }
                            });
                        }
                    });
                    // The form holds a fixed business_type field and the file under "files" with
                    // its own name; only the parts list is handed to uploadCenterFiles.
                    builder.addFormDataPart("business_type", "qschou");
                    builder.addFormDataPart("files", f.getName(), progressRequestBody);
                    List<MultipartBody.Part> parts = builder.build().parts();
                    return ApiManager.getInstance().getApiService().uploadFiles(parts);

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {
                        // Only logs; the listener hears nothing from this override.
                        DebugLog.logInfo("图片上传ok");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures here report FAILED with the input uuid and no url.
                        e.printStackTrace();
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    UploadImageResult result = new UploadImageResult();
                                    result.uuid = imageBean.uuid;
                                    result.uploadStatus = UploadStatus.FAILED.ordinal();
                                    listener.onResult(result);
                                    DebugLog.logInfo("图片上传失败");
                                }
                            }
                        });
                    }

                    @Override
                    public void onNext(Object response) {

                        // The subscriber is raw-typed, so the value arrives as Object; anything
                        // that is not an AppResponse throws ClassCastException at this cast.
                        handleUploadResponse((AppResponse<List<ImageUploadResultBean>>) response);
                    }

                    public void handleUploadResponse(AppResponse<List<ImageUploadResultBean>> response) {
                        // Any missing link fails: a null response, null data, an empty list or a
                        // null first url; with two entries only get(0).url is reported.
                        if (response == null || response.data == null || response.data.size() < 1 || response.data.get(0).url == null) {
                            ThreadUtils.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        UploadImageResult result = new UploadImageResult();
                                        result.uuid = imageBean.uuid;
                                        result.uploadStatus = UploadStatus.FAILED.ordinal();
                                        listener.onResult(result);
                                        DebugLog.logInfo("图片上传失败");
                                    }
                                }
                            });
                            return;
                        }
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (listener != null) {
                                    DebugLog.logInfo("success..." + response);
                                    UploadImageResult result = new UploadImageResult();
                                    result.uuid = imageBean.uuid;
                                    // A url does not imply success: code 0 maps to SUCCESS, any
                                    // other code to FAILED, and the url is set either way, e.g.
                                    // code 500 with a url gives FAILED plus that url.
                                    result.uploadStatus = response.code == 0 ? UploadStatus.SUCCESS.ordinal() : UploadStatus.FAILED.ordinal();
                                    result.url = response.data.get(0).url;
                                    listener.onResult(result);
                                }
                            }
                        });
                    }
                });

    }

    /**
     * Gets the total and the bytes written so far, called synchronously from the counting sink's
     * write.
     */
    private interface ProgressListener {
        void onProgress(long totalSize, long currentSize);
    }

    /**
     * Delegates length and type to the wrapped body and adds only byte counting while writing.
     */
    private final class ProgressRequestBody extends RequestBody {
        private RequestBody delegate;
        private ProgressListener listener;
        private BufferedSink sink;

        public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            this.sink = Okio.buffer(wrapSink(sink));
            delegate.writeTo(this.sink);
            // Flushing pushes bytes still held in this.sink into the counting wrapper, so the
            // final count is reported before writeTo returns.
            this.sink.flush();
        }

        private Sink wrapSink(Sink sink) {
            return new ForwardingSink(sink) {
                // bytesWritten sums the byteCount of every write; totalBytes is fetched lazily
                // from contentLength().
                long bytesWritten = 0L, totalBytes = 0L;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    // Bytes are forwarded before they are counted, so a failing write throws
                    // before onProgress is called.
                    super.write(source, byteCount);
                    // totalBytes is looked up on the first write and then cached; e.g. a
                    // 10000-byte file written as 8192 then 1808 bytes reports (10000, 8192) then
                    // (10000, 10000).
                    if (totalBytes == 0L) {
                        totalBytes = contentLength();
                    }
                    bytesWritten += byteCount;
                    if (listener != null) {
                        listener.onProgress(totalBytes, bytesWritten);
                    }

                }
            };
        }
    }
}
