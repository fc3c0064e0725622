/*
 * Upload view for both images and one recorded video. Its action listener sends add clicks to the
 * photo picker with the remaining slot count, upload-start to the video recorder, item clicks to a
 * preview of the successful images, and retries to ImageUploader. Image results come back through
 * a weakly held callback that posts them onto the view. Video files go through a CosUploader that
 * is created on first use with this view as its listener; its callbacks update currentVideo and
 * push it to the adapter with setVideo.
 */
package com.melsarix.social.ui.view.upload;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.router.ApiUrls;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.view.upload.bean.VideoBean;
import com.melsarix.social.ui.view.upload.listener.VideoUploadListener;
import com.melsarix.social.upload.cos.CosUploader;
import com.melsarix.social.upload.cos.UploadListener;
import com.melsarix.social.util.PageRouter;
import com.melsarix.social.util.ToastUtils;

import java.lang.ref.WeakReference;

public class UpLoadImageAndVideoView extends UpLoadView implements UploadListener {

    /**
     * Created on the first uploadVideo call and reused after that.
     */
    private CosUploader uploadPresenter;
    private String template;
    private String uuid;

    public UpLoadImageAndVideoView(Context context) {
        super(context);
    }

    protected void startVideoRecord() {
        // Needs activity to be set first; request code 100 marks the result.
        PageRouter.openUriForResult(activity, ApiUrls.Pages.VIDEO_RECORD, 100);
    }

    @Override
    public int getDefMaxNum() {
        // Runs from the superclass constructor, after smallVideoEnabled has been read. Example:
        // enabled gives 9, disabled gives 8.
        int maxCount;
        if (smallVideoEnabled) {
            //smallVideo设置成true就上传视频，如果是false的话就不上传视频
            maxCount = 9;
        } else {
            maxCount = 8;
        }
        return maxCount;
    }

    @Override
    protected String getTemplate() {
        // Null until setTemplate is called.
        return this.template;
    }

    @Override
    protected String getUuid() {
        // Null until setUuid is called.
        return this.uuid;
    }


    public void setTemplate(String template) {
        this.template = template;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public UpLoadImageAndVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpLoadImageAndVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void uploadVideo(String videoPath, String thumbPath) {
        // Creating the uploader lazily also registers this view as its listener only once.
        if (uploadPresenter == null) {
            uploadPresenter = new CosUploader(activity);
            uploadPresenter.setListener(this);
        }
        uploadPresenter.upload(videoPath, thumbPath);
    }

    /**
     * 拍摄监听器
     * 视频删除监听器或者图片删除
     * 上传完成监听器
     * 图片预览监听器
     * 图片上传监听器
     */
    @Override
    public VideoUploadListener createActionListener() {
        return new VideoUploadListener() {
            @Override
            public void onVideoAdded(VideoBean videoBean) {
                // Opens playback for the uploaded video URL; avatar and name fall back to empty
                // strings when no user was loaded.
                Uri uri = ApiUrls.Pages.VIDEO_PLAY.buildUpon()
                        .appendQueryParameter("video_path", videoBean.mVideoUrl)
                        .appendQueryParameter("from_video_record", "false")
                        .appendQueryParameter("video_user_avatar", getUserAvatar())
                        .appendQueryParameter("video_user_desc", getUserName())
                        .build();
                PageRouter.openUri(activity, uri);
            }

            @Override
            public void onVideoRemoved(VideoBean videoBean) {
                uploadVideo(videoBean.mVideoPath, videoBean.mVideoTumbImgPath);
            }

            @Override
            public void onUploadFinish() {
                // Clearing currentVideo makes the later CosUploader callbacks do nothing.
                currentVideo = null;
            }

            @Override
            public void onAddClick() {

                // When small video is enabled, one slot is held back for the video. Example:
                // maxCount 9 with 3 images gives 8 - 3 = 5 picks; getId() is passed so the picker
                // result can be tied to this view.
                int validCount = smallVideoEnabled ? maxCount - 1 : maxCount;
                UpLoadImageAndVideoView.this.openPicker(validCount - adapter.getImageCount(), getId());
            }

            @Override
            public void onUploadStart() {
                // When the picker is disabled, tipMessage is shown instead of opening the
                // recorder.
                if (pickerEnabled) {
                    startVideoRecord();
                } else {
                    ToastUtils.showCenteredShort(tipMessage);
                }
            }

            @Override
            public void onItemClick(View imageView, int position) {
                // The preview receives only images whose upload succeeded.
                UpLoadImageAndVideoView.this.openPhotoPreview(imageView, position, adapter.getSuccessImages());
            }

            @Override
            public void onRetry(ImageBean imageBean) {
                // Each retry gets a fresh callback bound weakly to this view.
                ImageUploader.getInstance().upload(imageBean, new ImageUploadCallback(UpLoadImageAndVideoView.this));
            }
        };
    }

    /**
     * Holds the view only weakly, so a pending upload does not keep the view alive; if the view
     * has been collected, results are dropped. View.post moves each update onto the UI thread,
     * where the adapter's notify calls must run.
     */
    static class ImageUploadCallback implements UploadCallback {

        private final WeakReference<UpLoadView> viewRef;

        public ImageUploadCallback(UpLoadView uploadView) {
            viewRef = new WeakReference<>(uploadView);
        }

        @Override
        public void onResult(final UploadImageResult result) {
            final UpLoadView view = viewRef.get();
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onImageUploadResult(result);
                    }
                });
            }
        }

        @Override
        public void onProgress(final UploadImageProgress progress) {
            final UpLoadView view = viewRef.get();
            if (view != null) {
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.onImageUploadProgress(progress);
                    }
                });
            }
        }
    }

    @Override
    public void onFailed(String message) {
        // Each video callback acts only while currentVideo is set, and setVideo also stores the
        // same object in the adapter.
        if (currentVideo != null) {
            // upload failed
            currentVideo.mUploadStatus = 2;
            adapter.setVideo(currentVideo);
        }
    }

    @Override
    public void onProgress(int progress) {
        if (currentVideo != null) {
            // uploading
            currentVideo.mUploadStatus = 3;
            // The progress value is copied as received before the row is redrawn.
            currentVideo.progress = progress;
            adapter.setVideo(currentVideo);
        }
    }

    @Override
    public void onSuccess(String videoUrl, String thumImgSuccessUrl) {
        if (currentVideo != null) {
            // uploaded
            currentVideo.mUploadStatus = 1;
            currentVideo.mVideoUrl = videoUrl;
            // Both remote URLs are kept so the adapter can show the uploaded video and its
            // thumbnail.
            currentVideo.mVideoTumbImgUrl = thumImgSuccessUrl;
            adapter.setVideo(currentVideo);
        }
    }

}
