/*
 * Image slot tile that shows an ImageBean through four upload states (not uploaded, uploading,
 * succeeded, failed), chosen by comparing the bean's uploadStatus with UploadStatus ordinals.
 * setData stores the bean and posts refreshState, which switches the visible views. When the
 * status is UPLOADING, refreshState also starts the ImageUploader upload, whose callbacks write
 * the URL and status back into the bean and refresh the tile. Clicks on the tile are passed on to
 * an UploadListener. The close button resets the status to NONE and shows the empty state again.
 */
package com.melsarix.social.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.project.love.PhotoPickHelper;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.ui.view.ProgressCircleView;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

import java.io.File;

public class UploadImage2View extends LinearLayout implements View.OnClickListener {
    RoundImageView bgImage;
    ImageView iconView;
    TextView titleText;

    LinearLayout previewLayout;
    LinearLayout uploadLayout;
    LinearLayout containerLayout;
    ImageView closeButton;

    TextView hintText;
    TextView uploadingText;
    LinearLayout emptyLayout;
    RoundImageView thumbImage;
    ProgressCircleView progressView;
    ImageView doneImage;

    private Context context;
    /**
     * The bean currently shown; refreshState and the click handlers read it. onCloseClick
     * dereferences it, so setData must have been called first.
     */
    private ImageBean imageBean;

    /**
     * The bean whose upload is in flight; refreshState checks it so that redrawing an uploading
     * bean does not start a second upload.
     */
    private ImageBean uploadingBean;

    /**
     * Told the close button's visibility every time refreshState changes it.
     */
    VisibilityListener visibilityListener;

    ObjectAnimator animator;

    UploadListener uploadListener;

    private int defaultIconRes = R.mipmap.bg2_upload_image_item;

    private String hintString = "点击上传封面照片";

    public UploadImage2View(Context context) {
        this(context, null);
    }

    public UploadImage2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImage2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // The layout is inflated without a parent and added below with explicit size parameters,
        // so its root's own layout params are not used.
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_upload_type_fill2, null);

        RelativeLayout rlRoot = (RelativeLayout) contentView.findViewById(R.id.rl_root);
        DisplayUtils.getScreenWidth(getContext());
        DisplayUtils.dp2px(30);

        bgImage = (RoundImageView) contentView.findViewById(R.id.iv_upload_bg);
        iconView = (ImageView) contentView.findViewById(R.id.iv_icon);
        titleText = (TextView) contentView.findViewById(R.id.tv_upload_text);
        previewLayout = (LinearLayout) contentView.findViewById(R.id.ll_preview);
        uploadLayout = (LinearLayout) contentView.findViewById(R.id.ll_upload);
        containerLayout = (LinearLayout) contentView.findViewById(R.id.ll_container);
        closeButton = (ImageView) contentView.findViewById(R.id.iv_close);
        hintText = (TextView) contentView.findViewById(R.id.tv_upload_text1);
        uploadingText = (TextView) contentView.findViewById(R.id.tv_uploading_text);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_null_img);
        thumbImage = (RoundImageView) contentView.findViewById(R.id.iv_upload_img);
        progressView = (ProgressCircleView) contentView.findViewById(R.id.pcv_uploading);
        doneImage = (ImageView) contentView.findViewById(R.id.iv_imageView3);

        // Three tiles share the screen width minus 30 dp with a 126:104 aspect; for example, 1080
        // px minus 90 px is 990, giving a width of 330 and a height of 330 * 104 / 126 = 272.
        int itemWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(30)) / 3;
        int itemHeight = itemWidth * 104 / 126;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        this.addView(contentView, params);
        previewLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        bgImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    public ImageView getImageView() {
        return bgImage;
    }

    /**
     * The result callback writes into the uploaded bean, and the view is redrawn only if it still
     * shows that bean.
     */
    private void uploadImage(final ImageBean imageBean) {
        // Recorded before the upload starts, so a refresh triggered during the upload sees this
        // bean as already uploading.
        uploadingBean = imageBean;
        ImageUploader.getInstance().upload(imageBean, new UploadCallback() {
            @Override
            public void onResult(UploadImageResult result) {
                imageBean.imageUrl = result.url;
                imageBean.uploadStatus = result.uploadStatus;
                // Cleared only if no other bean has replaced it since, so a newer upload's marker
                // is kept.
                if (uploadingBean == imageBean) {
                    uploadingBean = null;
                }
                if (UploadImage2View.this.imageBean == imageBean) {
                    refreshState();
                }
            }

            @Override
            public void onProgress(UploadImageProgress progress) {
                // Fraction uploaded; for example, 512 of 2048 bytes gives 0.25. With a totalSize
                // of zero, float division yields NaN or Infinity rather than throwing.
                float persent = (1.0f * progress.currentSize) / (1.0f * progress.totalSize);
                progressView.setProgress(persent);
            }
        });
    }

    /**
     * 刷新上传状态
     */
    private void refreshState() {
        // Any running animation is ended so it does not fight the visibility changes below.
        if (animator != null) {
            animator.end();
        }
        // 更新状态
        if (imageBean != null && imageBean.uploadStatus != UploadStatus.NONE.ordinal()) {
            // Failed state: the thumbnail stays visible, with a retry icon and a retry caption
            // over it.
            if (imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                // re-upload
                emptyLayout.setVisibility(View.VISIBLE);
                bgImage.setVisibility(View.GONE);
                thumbImage.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                uploadingText.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                if (visibilityListener != null) {
                    visibilityListener.onVisibility(closeButton.getVisibility());
                }
                iconView.setBackgroundResource(R.mipmap.ic_project_upload_rarote);
                loadImage(imageBean);
                titleText.setText("上传失败，重新上传");
            } else if (imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                // 图片上传成功
                emptyLayout.setVisibility(View.GONE);
                bgImage.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                doneImage.setVisibility(View.VISIBLE);
                thumbImage.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                if (visibilityListener != null) {
                    visibilityListener.onVisibility(closeButton.getVisibility());
                }
                uploadingText.setVisibility(View.VISIBLE);
                uploadingText.setText("预览");
                hintText.setText(hintString);
                loadImage(imageBean);
            } else if (imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                // uploading
                emptyLayout.setVisibility(View.GONE);
                bgImage.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                doneImage.setVisibility(View.GONE);
                thumbImage.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.INVISIBLE);

                if (visibilityListener != null) {
                    visibilityListener.onVisibility(closeButton.getVisibility());
                }
                hintText.setText(hintString);
                uploadingText.setVisibility(View.VISIBLE);
                uploadingText.setText("上传中...");
                loadImage(imageBean);
                // Entering the uploading state starts the upload itself, unless this bean's
                // upload is already in progress.
                if (uploadingBean != imageBean) {
                    uploadImage(imageBean);
                }

            }
        } else {
            // 还未上传
            containerLayout.setVisibility(View.GONE);
            bgImage.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibility(closeButton.getVisibility());
            }
            thumbImage.setVisibility(View.GONE);
            titleText.setText(hintString);
            titleText.setTextColor(context.getResources().getColor(R.color.common_green));
            iconView.setBackgroundResource(R.mipmap.ic_add_tag);
            loadDefaultImage(defaultIconRes);
        }
    }

    private void loadImage(ImageBean imageBean) {
        // A local file path is used first, then a remote URL, and otherwise a fixed default
        // avatar.
        if (!TextUtils.isEmpty(imageBean.imgPath)) {
            Uri uri = Uri.fromFile(new File(imageBean.imgPath));
            if (uri != null && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(context)
                        .load(new File(imageBean.imgPath));
                drawableGlideRequest.placeholder(R.mipmap.ic_avatar_default);
                drawableGlideRequest.error(R.mipmap.ic_avatar_default);
                drawableGlideRequest.into(thumbImage);
            }
        } else if (!TextUtils.isEmpty(imageBean.imageUrl)) {
            if (!imageBean.imageUrl.startsWith("http")) {
                imageBean.imageUrl = "https:" + imageBean.imageUrl;
            }
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> crossFade = GlideApp.with(context)
                        .load(imageBean.imageUrl);
                crossFade.placeholder(defaultIconRes);
                crossFade.error(defaultIconRes);
                crossFade.into(thumbImage);
            }
        } else {
            thumbImage.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

    public void setData(ImageBean imageBean, int resId, String hint) {
        this.defaultIconRes = resId;
        this.hintString = hint;
        this.imageBean = imageBean;
        // The refresh is posted to the view's message queue, so the view state changes on the UI
        // thread after any work already queued.
        bgImage.post(refreshRunnable);
    }

    /**
     * A single shared runnable; each setData call posts it again, and each run reads whatever bean
     * is current at that moment.
     */
    private Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            refreshState();
        }
    };

    private void loadDefaultImage(int resId) {
        if (!AppContext.isActivityFinishing(context)) {
            GlideRequest<Drawable> drawableGlideRequest = GlideApp.with(context)
                    .load(resId);
            drawableGlideRequest.into(bgImage);
        }
    }

    public interface VisibilityListener {
        void onVisibility(int visibility);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //预览
            case R.id.ll_preview:
                if (imageBean != null) {
                    // The photo preview opens only for a bean that is not marked selected, but the
                    // listener is notified either way.
                    if (!imageBean.selected) {
                        PhotoPickHelper.openSinglePhotoPreview(context, imageBean);
                    }
                    if (uploadListener != null) {
                        uploadListener.onPreview();
                    }
                }
                break;
            //上传
            case R.id.iv_upload_bg:
            // Tapping only notifies the listener; an upload starts only once a bean with UPLOADING
            // status reaches refreshState.
            case R.id.ll_upload:
                onUploadClick();

                break;
            //关闭
            case R.id.iv_close:
                onCloseClick();

                break;
        }
    }

    public interface UploadListener {
        void upload();

        void onPreview();

        void onClose();
    }

    public void setOnUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setOnVisibilityClose(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    private void onUploadClick() {
        if (uploadListener != null) {
            uploadListener.upload();
        }
    }

    private void onCloseClick() {
        // 上传状态恢复为none
        imageBean.uploadStatus = UploadStatus.NONE.ordinal();
        if (uploadListener != null) {
            uploadListener.onClose();
        }
        refreshState();
    }

}
