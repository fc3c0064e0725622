/*
 * Shows one image slot whose views follow the upload status of the bound ImageBean, and runs that
 * image's upload. setImage stores the bean and placeholders and posts updateState, which rebuilds
 * the views for NONE, UPLOADING, SUCCESS or FAILED. Entering UPLOADING starts an upload through
 * ImageUploader unless that same bean is already uploading. The upload callback writes the url and
 * status back into the bean and redraws only if it is still bound, while progress drives the
 * circle view. Taps on the upload areas only call UploadListener.upload, so a new bean arrives
 * through setImage; the close button resets the status to NONE.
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
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

import java.io.File;

public class UploadImageView extends LinearLayout implements View.OnClickListener {

    RoundImageView uploadBg;
    ImageView iconView;
    ImageView closeButton;
    TextView uploadText;
    LinearLayout previewLayout;
    LinearLayout uploadLayout;
    LinearLayout containerLayout;
    TextView uploadHintText;
    TextView uploadingText;
    LinearLayout nullImgLayout;
    RoundImageView uploadImg;
    ProgressCircleView uploadingProgress;
    ImageView imageView3;
    /**
     * Replaced on each setImage call; besides the NONE background it is Glide's placeholder and
     * error image for remote urls.
     */
    private int placeholderRes = R.mipmap.bg2_upload_image_item;
    private String placeholderText = "点击上传封面照片";
    private ImageBean bean;
    /**
     * Compared by identity with bean so that redrawing an UPLOADING bean does not start a second
     * upload; cleared when that upload reports.
     */
    private ImageBean uploadingBean;
    VisibilityListener visibilityListener;
    ObjectAnimator animator;
    UploadListener uploadListener;
    private Context context;
    /**
     * Posted by setImage so updateState runs later from the UI message queue instead of inside the
     * caller.
     */
    private Runnable updateRunnable = new Runnable() {
        @Override
        public void run() {
            updateState();
        }
    };
    /**
     * Read only when an upload starts: true uses ImageUploader.uploadDirect, false the shared
     * instance, so changing it does not affect an upload already running.
     */
    private boolean unAliOss;

    public UploadImageView(Context context) {
        this(context, null);
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void initViews(Context context) {
        // Inflating with this as parent attaches the layout, making its views children of this
        // LinearLayout.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_upload_type_fill3, this);

        RelativeLayout oner = view.findViewById(R.id.rl_root);
        uploadBg = view.findViewById(R.id.iv_upload_bg);
        iconView = view.findViewById(R.id.iv_icon);
        uploadText = view.findViewById(R.id.tv_upload_text);
        previewLayout = view.findViewById(R.id.ll_preview);
        uploadLayout = view.findViewById(R.id.ll_upload);
        containerLayout = view.findViewById(R.id.ll_container);
        closeButton = view.findViewById(R.id.iv_close);
        uploadHintText = view.findViewById(R.id.tv_upload_text1);
        uploadingText = view.findViewById(R.id.tv_uploading_text);
        nullImgLayout = view.findViewById(R.id.ll_null_img);
        uploadImg = view.findViewById(R.id.iv_upload_img);
        uploadingProgress = view.findViewById(R.id.pcv_uploading);
        imageView3 = view.findViewById(R.id.iv_imageView3);

        // Both upload areas and the background lead to requestUpload; the preview area and close
        // button have their own cases.
        previewLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        uploadBg.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    /**
     * Each branch sets the views it depends on because the previous state may have left others
     * shown. In each of the four states visibilityListener gets the close button's visibility:
     * INVISIBLE for NONE and UPLOADING, VISIBLE for SUCCESS and FAILED.
     */
    private void updateState() {
        if (animator != null) {
            animator.end();
        }
        // A null bean is handled like NONE: placeholder drawable, green placeholder text, and an
        // INVISIBLE close button that still keeps its layout space.
        if (bean == null || bean.uploadStatus == UploadStatus.NONE.ordinal()) {
            containerLayout.setVisibility(GONE);
            uploadBg.setVisibility(VISIBLE);
            nullImgLayout.setVisibility(View.VISIBLE);
            closeButton.setVisibility(INVISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibility(closeButton.getVisibility());
            }
            uploadImg.setVisibility(GONE);
            uploadText.setText(placeholderText);
            uploadText.setTextColor(context.getResources().getColor(R.color.common_green));
            loadPlaceholder(placeholderRes);
        } else if (bean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
            nullImgLayout.setVisibility(GONE);
            uploadBg.setVisibility(GONE);
            uploadingProgress.setVisibility(VISIBLE);
            imageView3.setVisibility(GONE);
            uploadImg.setVisibility(VISIBLE);
            containerLayout.setVisibility(VISIBLE);
            closeButton.setVisibility(INVISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibility(closeButton.getVisibility());
            }
            uploadHintText.setText(placeholderText);
            uploadingText.setVisibility(VISIBLE);
            uploadingText.setText("上传中...");
            // Entering UPLOADING both shows the image and starts the upload, unless this bean's
            // upload is already in progress.
            loadImage(bean);
            if (uploadingBean != bean) {
                startUpload(bean);
            }
        } else if (bean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
            // SUCCESS shows the stored image with the close button; uploadingText stays visible
            // but empty.
            nullImgLayout.setVisibility(GONE);
            uploadBg.setVisibility(GONE);
            uploadingProgress.setVisibility(GONE);
            imageView3.setVisibility(GONE);
            uploadImg.setVisibility(VISIBLE);
            containerLayout.setVisibility(VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibility(closeButton.getVisibility());
            }
            uploadingText.setVisibility(VISIBLE);
            uploadingText.setText("");
            uploadHintText.setText(placeholderText);
            loadImage(bean);
        } else if (bean.uploadStatus == UploadStatus.FAILED.ordinal()) {
            // FAILED shows the image together with the retry icon and failure text, with progress
            // hidden.
            nullImgLayout.setVisibility(VISIBLE);
            uploadBg.setVisibility(GONE);
            uploadImg.setVisibility(VISIBLE);
            iconView.setVisibility(VISIBLE);
            uploadText.setVisibility(VISIBLE);
            uploadingProgress.setVisibility(GONE);
            uploadingText.setVisibility(GONE);
            containerLayout.setVisibility(VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibility(closeButton.getVisibility());
            }
            iconView.setBackgroundResource(R.mipmap.ic_project_upload_rarote);
            loadImage(this.bean);
            uploadText.setText("上传失败，重新上传");
        }
    }

    public ImageView getImageView() {
        return uploadBg;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_preview: {
                if (bean != null) {
                    // The photo preview opens only for beans not marked selected, but onPreview
                    // fires for every bound bean.
                    if (!bean.selected) {
                        PhotoPickHelper.openSinglePhotoPreview(context, bean);
                    }
                    if (uploadListener != null) {
                        uploadListener.onPreview();
                    }
                }
                break;
            }
            case R.id.ll_upload: {
                requestUpload();
                break;
            }
            case R.id.iv_upload_bg: {
                requestUpload();
                break;
            }
            case R.id.iv_close: {
                clearImage();
                break;
            }
        }
    }

    private void clearImage() {
        // Dereferences bean without a check; the close button is shown only in SUCCESS and FAILED,
        // where bean is non-null. The status is reset before onClose, so the listener already sees
        // NONE, and the redraw follows.
        this.bean.uploadStatus = UploadStatus.NONE.ordinal();
        if (uploadListener != null) {
            uploadListener.onClose();
        }
        updateState();
    }

    private void requestUpload() {
        // Only notifies the listener; the bean and views stay unchanged until setImage is called.
        if (uploadListener != null) {
            uploadListener.upload();
        }
    }

    private void loadPlaceholder(int id) {
        // Glide loads are skipped while the activity is finishing, here and in loadImage.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(id)
                    .into(uploadBg);
        }
    }

    private void loadImage(ImageBean bean) {
        // A local imgPath takes precedence over imageUrl; with neither, the default avatar is set
        // directly without Glide.
        if (TextUtils.isEmpty(bean.imgPath)) {
            if (!TextUtils.isEmpty(bean.imageUrl)) {
                // protocol-relative urls get an https scheme
                if (!bean.imageUrl.startsWith("http")) {
                    // Rewrites the bean's own url, so any value not starting with "http", such as
                    // one starting with "//", gains the prefix once and later loads reuse it.
                    bean.imageUrl = "https:" + bean.imageUrl;
                }
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> builder = GlideApp.with(context).load(bean.imageUrl);
                    builder.placeholder(placeholderRes);
                    builder.error(placeholderRes);
                    builder.centerCrop();
                    builder.into(uploadImg);
                }
            } else {
                uploadImg.setImageResource(R.mipmap.ic_avatar_default);
            }
        } else {
            Uri uri = Uri.fromFile(new File(bean.imgPath));
            if (uri != null && !AppContext.isActivityFinishing(context)) {
                // Local files use the default avatar as placeholder and error image and are not
                // center-cropped, unlike remote urls.
                GlideRequest<Drawable> builder = GlideApp.with(context)
                        .load(new File(bean.imgPath));
                builder.placeholder(R.mipmap.ic_avatar_default);
                builder.error(R.mipmap.ic_avatar_default);
                builder.into(uploadImg);
            }
        }
    }

    public void setImage(ImageBean bean, int placeholderRes, String placeholderTxt) {
        this.placeholderRes = placeholderRes;
        this.placeholderText = placeholderTxt;
        this.bean = bean;
        // Nothing redraws synchronously; repeated calls each post the runnable, and every run
        // reads the latest bean.
        uploadBg.post(updateRunnable);
    }

    private void startUpload(final ImageBean bean) {
        // Recorded before the upload begins so any redraw while it runs sees the bean as in flight
        // and skips startUpload.
        uploadingBean = bean;
        UploadCallback callback = new UploadCallback() {
            @Override
            public void onResult(UploadImageResult result) {
                // Writes into the bean that was uploaded; updateState redraws only if it is still
                // the bean shown.
                bean.imageUrl = result.url;
                bean.uploadStatus = result.uploadStatus;
                // Cleared only if no later upload has replaced it in the meantime.
                if (uploadingBean == bean) {
                    uploadingBean = null;
                }
                if (UploadImageView.this.bean == bean) {
                    updateState();
                }
            }

            @Override
            public void onProgress(UploadImageProgress progress) {
                // Fraction from byte counts: 512 of 2048 gives 0.25. Converting both to float
                // avoids integer division, which would yield 0 until completion.
                float targetProgress = (progress.currentSize * 1.0f) / (progress.totalSize * 1.0f);
                uploadingProgress.setProgress(targetProgress);
            }
        };
        if (unAliOss) {
            ImageUploader.uploadDirect(bean, callback);
        } else {
            ImageUploader.getInstance().upload(bean, callback);
        }
    }

    public void setOnUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setOnVisibilityClose(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setUnAliOss(boolean unAliOss) {
        this.unAliOss = unAliOss;
    }

    /**
     * upload fires for taps on the upload areas, onClose after the close button resets the status,
     * onPreview after a preview tap with a bound bean.
     */
    public interface UploadListener {
        void upload();

        void onClose();

        void onPreview();
    }

    /**
     * Receives the close button's visibility each time updateState handles one of the four states.
     */
    public interface VisibilityListener {
        void onVisibility(int visibility);
    }

}
