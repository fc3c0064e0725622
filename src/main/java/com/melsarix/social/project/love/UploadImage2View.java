/*
 * Compound view for one image upload slot belonging to a ProjectUploadMain2Card. bind stores the
 * card and its ImageBean and posts refreshState, which shows one of four layouts depending on
 * whether the bean is missing, failed, uploaded or uploading. In the uploading state refreshState
 * starts the upload through ImageUploader, with uploadingBean keeping the same bean from being
 * sent twice; the result is written back into that bean and the view is redrawn if it still shows
 * it. Clicks are routed by view id to preview, close or upload, and the close and success events
 * are reported to listeners with the card's id.
 */
package com.melsarix.social.project.love;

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
import com.melsarix.social.project.love.card.ProjectUploadMain2Card;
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
    ImageView iconImage;
    RoundImageView coverImage;
    LinearLayout uploadLayout;
    TextView uploadText;
    LinearLayout previewLayout;

    private CloseImgClickListener closeListener;
    RoundImageView previewImage;
    LinearLayout containerLayout;
    ImageView closeButton;
    TextView hintText;
    TextView uploadingText;
    LinearLayout emptyImageLayout;
    UploadListener uploadListener;
    ProgressCircleView progressView;
    ImageView doneIcon;
    ObjectAnimator animator;
    private ProjectUploadMain2Card card;
    VisibilityListener visibilityListener;
    /**
     * Placeholder used for the empty slot and for URL loads; bind replaces it.
     */
    private int defaultPlaceholder = R.mipmap.bg2_upload_image_item;
    private String defaultHint = "点击上传封面照片";
    /**
     * Lets bind defer refreshState to the cover image's message queue instead of running it at
     * once.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            refreshState();
        }
    };

    private void refreshState() {
        if (animator != null) {
            animator.end();
        }
        ImageBean imageBean1 = imageBean;
        if (imageBean1 != null) {
            // uploadStatus is compared with enum ordinals, so it holds ordinal values; a value
            // matching none of the three states leaves the views as they were.
            if (imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                emptyImageLayout.setVisibility(View.VISIBLE);
                coverImage.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);
                iconImage.setVisibility(View.VISIBLE);
                uploadText.setVisibility(View.VISIBLE);
                progressView.setVisibility(View.GONE);
                uploadingText.setVisibility(View.GONE);
                containerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                if (visibilityListener != null) {
                    // Each branch reports the close button's new visibility.
                    visibilityListener.onVisibility(closeButton.getVisibility());
                }
                iconImage.setBackgroundResource(R.mipmap.ic_project_upload_rarote);
                loadImage(imageBean);
                uploadText.setText("上传失败，重新上传");
            } else if (imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                emptyImageLayout.setVisibility(GONE);
                coverImage.setVisibility(View.GONE);
                progressView.setVisibility(View.GONE);
                doneIcon.setVisibility(View.VISIBLE);
                previewImage.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                if (visibilityListener != null) {
                    visibilityListener.onVisibility(closeButton.getVisibility());
                }
                uploadingText.setVisibility(View.VISIBLE);
                uploadingText.setText("预览");
                hintText.setText(defaultHint);
                loadImage(this.imageBean);
                if (updateListener != null) {
                    // Sent with the card's id, or -1 without a card; it fires on every refresh
                    // that finds the bean uploaded, not only the first.
                    updateListener.onUpdateSuccess(card != null ? card.cardId : -1);
                }
            } else if (imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                emptyImageLayout.setVisibility(GONE);
                coverImage.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                doneIcon.setVisibility(View.GONE);
                previewImage.setVisibility(View.VISIBLE);
                containerLayout.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.INVISIBLE);
                if (visibilityListener != null) {
                    visibilityListener.onVisibility(closeButton.getVisibility());
                }
                hintText.setText(defaultHint);
                uploadingText.setVisibility(View.VISIBLE);
                uploadingText.setText("上传中...");
                loadImage(this.imageBean);
                // A refresh while the status is UPLOADING starts the upload unless this bean's
                // upload is already in progress.
                startUpload(this.imageBean);
            }
        } else {
            // No image: only the cover with the add icon and hint is shown, loaded with the
            // current placeholder.
            containerLayout.setVisibility(GONE);
            coverImage.setVisibility(View.VISIBLE);
            emptyImageLayout.setVisibility(VISIBLE);
            closeButton.setVisibility(View.INVISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibility(closeButton.getVisibility());
            }
            previewImage.setVisibility(GONE);
            uploadText.setText(defaultHint);
            uploadText.setTextColor(context.getResources().getColor(R.color.common_green));
            iconImage.setBackgroundResource(R.mipmap.ic_add_tag);
            loadPlaceholder(defaultPlaceholder);
        }
    }

    public ImageView getImageView() {
        return coverImage;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_preview:
                // Preview opens only when there is an image to show.
                if (imageBean != null) {
                    PhotoPickHelper.openSinglePhotoPreview(context, imageBean);
                }
                break;
            case R.id.iv_close:
                onCloseClicked();
                break;
            case R.id.iv_upload_bg:
            case R.id.ll_upload:
                onUploadClicked();
                break;
        }
    }

    public void setCloseImgClickListener(CloseImgClickListener closeImgClickListener) {
        closeListener = closeImgClickListener;
    }

    public interface CloseImgClickListener {
        void onCloseImgClick(int cardId);
    }

    public interface VisibilityListener {
        void onVisibility(int visibility);
    }

    public void setOnUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    public void setOnVisibilityClose(VisibilityListener listener) {
        visibilityListener = listener;
    }

    public UploadImage2View(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, then added below with explicit size parameters.
        View view = inflater.inflate(R.layout.view_upload_type_fill2, null);
        RelativeLayout rl_root = (RelativeLayout) view.findViewById(R.id.rl_root);

        DisplayUtils.getScreenWidth(getContext());
        DisplayUtils.dp2px(30);

        coverImage = (RoundImageView) view.findViewById(R.id.iv_upload_bg);
        iconImage = (ImageView) view.findViewById(R.id.iv_icon);
        uploadText = (TextView) view.findViewById(R.id.tv_upload_text);
        previewLayout = (LinearLayout) view.findViewById(R.id.ll_preview);
        uploadLayout = (LinearLayout) view.findViewById(R.id.ll_upload);
        containerLayout = (LinearLayout) view.findViewById(R.id.ll_container);
        closeButton = (ImageView) view.findViewById(R.id.iv_close);
        hintText = (TextView) view.findViewById(R.id.tv_upload_text1);
        uploadingText = (TextView) view.findViewById(R.id.tv_uploading_text);
        emptyImageLayout = (LinearLayout) view.findViewById(R.id.ll_null_img);
        previewImage = (RoundImageView) view.findViewById(R.id.iv_upload_img);
        progressView = (ProgressCircleView) view.findViewById(R.id.pcv_uploading);
        doneIcon = (ImageView) view.findViewById(R.id.iv_imageView3);
        // three items per row, height keeps a 126:104 ratio
        int itemWidth = (DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(30)) / 3;

        // For example a 1080 px screen and 90 px for 30 dp give (1080 - 90) / 3 = 330 px wide and
        // 330 * 104 / 126 = 272 px high, integer division dropping the fraction.
        int itemHeight = itemWidth * 104 / 126;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        addView(view, layoutParams);

        // All four clickable views share this view's onClick, which tells them apart by id.
        previewLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    private void startUpload(final ImageBean imageBean) {
        // Same bean instance already in progress, for instance after a second refresh while
        // uploading, so nothing is started again; the check compares references.
        if (uploadingBean == imageBean) {
            return;
        }
        uploadingBean = imageBean;
        // The callback captures the bean passed in, not the field, so the result lands in the bean
        // that was sent even if the view was rebound meanwhile.
        ImageUploader.getInstance().upload(imageBean, new UploadCallback() {
            @Override
            public void onResult(UploadImageResult uploadImageResult) {
                // The result goes into the bean that was uploaded; the view is redrawn only if it
                // still shows that bean.
                imageBean.imageUrl = uploadImageResult.url;
                imageBean.uploadStatus = uploadImageResult.uploadStatus;
                // Cleared only if no other bean has taken the slot since, so a newer upload keeps
                // its guard.
                if (uploadingBean == imageBean) {
                    uploadingBean = null;
                }
                if (UploadImage2View.this.imageBean == imageBean) {
                    refreshState();
                }
            }

            @Override
            public void onProgress(UploadImageProgress uploadImageProgress) {
                // Fraction done, for example 512 of 2048 bytes gives 0.25; a zero totalSize gives
                // Infinity or NaN in float division rather than an exception.
                float progress = uploadImageProgress.currentSize * 1.0f / (uploadImageProgress.totalSize * 1.0f);
                progressView.setProgress(progress);
            }
        });
    }

    public UploadImage2View(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImage2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Kept for refreshState, image loading and preview, which run after construction.
        this.context = context;
        initView(context);
    }

    private void onCloseClicked() {
        // Clears the bean on both the view and the card so a later bind of this card also shows
        // the empty slot; an upload still running writes into the old bean but no longer redraws
        // this view.
        imageBean = null;
        if (card != null) {
            card.imageBean = null;
            if (closeListener != null) {
                closeListener.onCloseImgClick(card.cardId);
            }
        }
        refreshState();
    }

    private void loadPlaceholder(int resId) {
        // Skipped while the activity is finishing, since Glide cannot load into it then.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp
                    .with(context)
                    .load(resId)
                    .into(coverImage);
        }
    }

    private Context context;

    private void loadImage(ImageBean imgUrl) {
        // A local file path takes precedence over the remote URL, so a freshly picked image shows
        // from disk even after upload.
        if (!TextUtils.isEmpty(imgUrl.imgPath)) {
            Uri uri = Uri.fromFile(new File(imgUrl.imgPath));

            if (uri != null && !AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp
                        .with(context)
                        .load(new File(imgUrl.imgPath));
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(previewImage);
            }
        } else if (!TextUtils.isEmpty(imgUrl.imageUrl)) {
            String imagePath = imgUrl.imageUrl;
            if (!imagePath.startsWith("http")) {
                imagePath = "https:" + imagePath;
                imgUrl.imageUrl = imagePath;

            }
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> request = GlideApp
                        .with(context)
                        .load(imgUrl.imageUrl);
                request.placeholder(defaultPlaceholder);
                request.error(defaultPlaceholder);
                request.into(previewImage);
            }
        } else {
            // Neither a path nor a URL: show the default avatar.
            previewImage.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

    /**
     * Image currently shown; null means the empty slot.
     */
    private ImageBean imageBean;

    /**
     * Bean whose upload was started from this view and has not yet returned a result.
     */
    private ImageBean uploadingBean;

    public interface UploadListener {
        void upload();
    }

    /**
     * card must not be null, since its imageBean is read at once; the redraw is deferred through
     * hideRunnable.
     */
    public void bind(ProjectUploadMain2Card card, int placeHolder, String defaultHint) {
        this.defaultPlaceholder = placeHolder;
        this.defaultHint = defaultHint;
        imageBean = card.imageBean;
        this.card = card;

        coverImage.post(hideRunnable);
    }

    private void onUploadClicked() {
        // Picking an image is left to the listener; with none set the click does nothing.
        if (uploadListener != null) {
            uploadListener.upload();
        }
    }

    private UpdateSuccessListener updateListener;

    /**
     * Receives the card id each time a refresh finds the upload succeeded.
     */
    public void setUpdateSuccessListener(UpdateSuccessListener updateListener) {
        this.updateListener = updateListener;
    }

    public interface UpdateSuccessListener {
        void onUpdateSuccess(int cardId);
    }
}
