/*
 * A cover-image upload widget that inflates a fixed layout sized to a 69:40 box and redraws itself
 * from the upload status of the ImageBean it holds. setImage stores the bean and posts updateView,
 * which shows a hint, a spinning progress icon, a failure prompt or the uploaded picture. Showing
 * a bean in UPLOADING starts an ImageUploader upload, and the result callback writes the URL and
 * status back into the bean and redraws. Taps on the upload area go to an UploadListener, and taps
 * on the preview area open a preview of the bean.
 */
package com.melsarix.social.project.love;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.bean.UploadStatus;
import com.melsarix.social.service.image.upload.ImageUploader;
import com.melsarix.social.service.image.upload.UploadCallback;
import com.melsarix.social.service.upload.image.bean.UploadImageProgress;
import com.melsarix.social.service.upload.image.bean.UploadImageResult;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.util.DisplayUtils;
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

public class UploadImageView extends LinearLayout implements View.OnClickListener {

    /**
     * Recreated by each startRotation call, and null until the first UPLOADING state is drawn.
     */
    ObjectAnimator rotateAnimator;

    RoundImageView bgImageView;
    ImageView iconView;
    TextView uploadText;
    LinearLayout previewLayout;
    LinearLayout uploadLayout;
    LinearLayout containerLayout;
    private Context context;
    /**
     * placeholderResId and hintText are replaced by every setImage call; these are only the values
     * used before the first one.
     */
    private int placeholderResId = R.mipmap.ic_project_upload_green_bg;
    private String hintText = "点击上传封面照片";
    /**
     * Posted through bgImageView so that updateView runs later on the UI thread. View.post holds
     * the task until attach if the view is not attached yet.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            updateView();
        }
    };
    /**
     * imageBean is the bean being shown, and uploadingBean is the one whose upload is in flight.
     * They are compared by reference, so the same bean is not uploaded twice.
     */
    private ImageBean imageBean;
    private ImageBean uploadingBean;
    UploadListener uploadListener;

    public UploadImageView(Context context) {
        this(context, null);
    }

    /**
     * One full turn every 500 ms at constant speed.
     */
    private void startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, 360);
        rotateAnimator.setDuration(500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        // Spins until ended by updateView or by detaching from the window.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a spin that was started earlier and ended on detach, and only while the
        // shown bean is still UPLOADING. The first spin is started by updateView instead.
        if (rotateAnimator != null && !rotateAnimator.isRunning() && imageBean != null
                && imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
            startRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite animator is ended on detach so it does not keep running for a view that is
        // off the window.
        if (null != rotateAnimator) {
            rotateAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    public ImageView getImageView() {
        return bgImageView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 预览图片
            case R.id.ll_preview:
                if (imageBean != null) {
                    ProjectPhotoHelper.openPreviewForBean(context, imageBean);
                }
                break;
            // 通知上传
            case R.id.iv_upload_bg:
            // A tap only notifies the listener. The upload itself begins when a bean in UPLOADING
            // is set later.
            case R.id.ll_upload:
                notifyUpload();
                break;
            default:
                break;
        }
    }

    public void setOnUploadListener(UploadListener listener) {
        this.uploadListener = listener;
    }

    public interface UploadListener {
        void upload();
    }

    public UploadImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_upload_type_fill, null);
        RelativeLayout rlRoot = (RelativeLayout) view.findViewById(R.id.rl_root);
        // Example: on a 1080 px wide screen where 30 dp is 90 px, the width is 990 and the height
        // is 40 * 990 / 69 = 573 after integer division.
        int width = DisplayUtils.getScreenWidth(getContext()) - DisplayUtils.dp2px(30);
        bgImageView = (RoundImageView) view.findViewById(R.id.iv_upload_bg);
        iconView = (ImageView) view.findViewById(R.id.iv_icon);
        uploadText = (TextView) view.findViewById(R.id.tv_upload_text);
        previewLayout = (LinearLayout) view.findViewById(R.id.ll_preview);
        uploadLayout = (LinearLayout) view.findViewById(R.id.ll_upload);
        containerLayout = (LinearLayout) view.findViewById(R.id.ll_container);
        // 高度按 69:40 的宽高比计算
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, 40 * width / 69);
        // The inflated view becomes this layout's child with the computed fixed height.
        addView(view, lp);

        previewLayout.setOnClickListener(this);
        uploadLayout.setOnClickListener(this);
        bgImageView.setOnClickListener(this);
    }

    private void updateView() {
        // Any running spin is ended first, so only the UPLOADING branch, which starts a new one,
        // leaves the icon turning.
        if (null != rotateAnimator) {
            rotateAnimator.end();
        }

        // A status that matches none of the three constants leaves the views as they were.
        if (imageBean != null) {
            if (imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                iconView.setVisibility(VISIBLE);
                uploadText.setVisibility(VISIBLE);
                containerLayout.setVisibility(GONE);
                iconView.setBackgroundResource(R.mipmap.ic_project_upload_rarote);
                loadPlaceholder(R.mipmap.ic_project_upload_red_bg);
                uploadText.setText("上传失败，重新上传");
            } else if (imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                iconView.setVisibility(GONE);
                uploadText.setVisibility(GONE);
                containerLayout.setVisibility(VISIBLE);
                iconView.setBackgroundResource(R.mipmap.ic_project_upload_camera_again);
                loadImage(imageBean);
            } else if (imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                iconView.setVisibility(VISIBLE);
                uploadText.setVisibility(VISIBLE);
                containerLayout.setVisibility(GONE);
                uploadText.setText("上传中...");
                iconView.setBackgroundResource(R.mipmap.ic_project_upload_rarote);
                // Entering UPLOADING starts the upload itself, unless this bean is already being
                // uploaded.
                loadPlaceholder(placeholderResId);
                startRotation();
                if (uploadingBean != imageBean) {
                    uploadingBean = imageBean;
                    uploadImage(imageBean);
                }
            }
        } else {
            iconView.setVisibility(VISIBLE);
            uploadText.setVisibility(VISIBLE);
            containerLayout.setVisibility(GONE);
            uploadText.setText(hintText);
            iconView.setBackgroundResource(R.mipmap.ic_project_upload_camera);
            loadPlaceholder(placeholderResId);
        }
    }

    public UploadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void loadPlaceholder(int resId) {
        // Skips the load when AppContext reports the context's activity as finishing, so no Glide
        // request is made for a closing screen.
        if (!AppContext.isActivityFinishing(context)) {
            GlideApp.with(context)
                    .load(resId)
                    .into(bgImageView);
        }
    }

    private void loadImage(ImageBean imageBean) {
        // An empty imageUrl loads nothing and leaves the background view showing whatever it had
        // before.
        if (!TextUtils.isEmpty(imageBean.imageUrl)) {
            if (!imageBean.imageUrl.startsWith("http")) {
                // Rewrites the bean itself: a protocol-relative URL starting with // becomes
                // https: followed by it, while http and https URLs are kept as they are.
                imageBean.imageUrl = "https:" + imageBean.imageUrl;
            }
            if (!AppContext.isActivityFinishing(context)) {
                GlideRequest<Drawable> glideRequest = GlideApp.with(context)
                        .load(imageBean.imageUrl);
                glideRequest.placeholder(placeholderResId);
                glideRequest.error(placeholderResId);
                glideRequest.into(bgImageView);
            }
        }
    }

    /**
     * All three fields are set before posting, so the posted refresh sees them together. Several
     * calls made before the task runs each post a refresh, and each refresh draws the latest bean.
     */
    public void setImage(ImageBean imageBean, int placeholderResId, String hintText) {
        this.placeholderResId = placeholderResId;
        this.hintText = hintText;
        this.imageBean = imageBean;
        bgImageView.post(refreshTask);
    }

    private void notifyUpload() {
        if (uploadListener != null) {
            uploadListener.upload();
        }
    }

    /**
     * Progress updates are ignored; only the final result changes the view.
     */
    private void uploadImage(final ImageBean imageBean) {
        ImageUploader.getInstance().upload(imageBean, new UploadCallback() {

            @Override
            public void onProgress(UploadImageProgress progress) {

            }

            @Override
            public void onResult(UploadImageResult result) {
                // Writes into the bean that was uploaded; updateView redraws only if it is still
                // the bean shown.
                imageBean.imageUrl = result.url;
                imageBean.uploadStatus = result.uploadStatus;
                if (uploadingBean == imageBean) {
                    uploadingBean = null;
                }
                if (UploadImageView.this.imageBean == imageBean) {
                    updateView();
                }
            }
        });
    }
}
