/*
 * A view for one image of a multi-image upload that draws itself from the upload status of its
 * ImageBean. setImage stores the bean and posts updateView. A bean in UPLOADING shows a spinning
 * icon and starts an ImageUploader upload, and the upload's result writes the URL and status back
 * into the bean and redraws. In the success state the view loads the picture and reports the bean
 * through UnitImageListener.updateSuccess. Taps on the image retry a failed upload or ask the
 * listener to preview a successful one, and the delete button asks the listener to remove the
 * bean.
 */
package com.melsarix.social.project.love;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melsarix.social.widget.lvmaomao.avatar.RoundImageView;

import java.io.File;

public class UploadUnitImageView extends LinearLayout implements View.OnClickListener {

    RoundImageView sourceImage;
    ImageView iconView;
    TextView statusText;
    LinearLayout uploadLayout;
    TextView bottomText;
    ImageView deleteButton;
    ObjectAnimator rotateAnimator;
    UnitImageListener unitListener;
    Context context;
    /**
     * imageBean is the bean shown. uploadingBean is the bean with an upload in flight: it is set
     * when the upload starts and cleared when its result arrives.
     */
    ImageBean imageBean;
    ImageBean uploadingBean;

    /**
     * Run through sourceImage.post so that updateView happens on the UI thread, held until attach
     * if the view is not attached yet.
     */
    private Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            updateView();
        }
    };

    public UploadUnitImageView(Context context) {
        this(context, null);
    }

    /**
     * A local imgPath wins over any URL, and otherwise thumbUrl is tried before imageUrl. When all
     * three are empty, nothing is loaded.
     */
    private void loadImage(ImageBean imageBean) {
        String imgPath = imageBean.imgPath;
        if (!TextUtils.isEmpty(imgPath)) {
            // The file path becomes a file URI, and its decoded string is what Glide loads and
            // what the tag stores, so an escape such as %20 turns back into a space.
            Uri uri = Uri.fromFile(new File(imgPath));
            if (uri != null) {
                if (!AppContext.isActivityFinishing(context)) {
                    GlideRequest<Drawable> glideRequest = GlideApp.with(context)
                            .load(Uri.decode(uri.toString()));
                    glideRequest.placeholder(R.mipmap.ic_avatar_default);
                    glideRequest.error(R.mipmap.ic_photo_error);
                    glideRequest.into(sourceImage);
                }
                // The tag is set even when the activity is finishing and no load was started.
                sourceImage.setTag(R.id.img_tag_key, Uri.decode(uri.toString()));
            }
        } else {
            // 优先使用缩略图加载图片
            if (!TextUtils.isEmpty(imageBean.thumbUrl)) {
                if (!imageBean.thumbUrl.startsWith("http")) {
                    // Rewrites the bean itself: a protocol-relative thumbnail URL starting with //
                    // gets https: in front, while http and https URLs are kept.
                    imageBean.thumbUrl = "https:" + imageBean.thumbUrl;
                }
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(imageBean.thumbUrl)
                            .into(sourceImage);
                }
            } else if (!TextUtils.isEmpty(imageBean.imageUrl)) {
                if (!imageBean.imageUrl.startsWith("http")) {
                    imageBean.imageUrl = "https:" + imageBean.imageUrl;
                }
                if (!AppContext.isActivityFinishing(context)) {
                    GlideApp.with(context)
                            .load(imageBean.imageUrl)
                            .into(sourceImage);
                }
            }
        }
    }

    /**
     * uploadingBean is marked before the request, so a refresh in the meantime does not start a
     * second upload of the same bean.
     */
    private void uploadImage(final ImageBean imageBean) {
        uploadingBean = imageBean;
        ImageUploader.getInstance().upload(imageBean, new UploadCallback() {

            @Override
            public void onProgress(UploadImageProgress progress) {
            }

            @Override
            public void onResult(UploadImageResult result) {
                // Updates the uploaded bean when the result arrives, then redraws from the new
                // status if this view still holds that bean.
                imageBean.imageUrl = result.url;
                imageBean.uploadStatus = result.uploadStatus;
                if (uploadingBean == imageBean) {
                    uploadingBean = null;
                }
                if (UploadUnitImageView.this.imageBean == imageBean) {
                    updateView();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_upload_unit_src:
                if (imageBean != null) {
                    // A tap on a failed image starts a new upload right away without redrawing
                    // first; the view changes when that upload's result arrives. Taps while
                    // uploading do nothing.
                    if (imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                        uploadImage(imageBean);
                    } else if (imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                        if (unitListener != null) {
                            unitListener.previewImage(imageBean);
                        }
                    }
                }
                break;
            case R.id.iv_upload_unit_del:
                // The listener is called even when no bean has been set, and then it receives
                // null.
                if (unitListener != null) {
                    unitListener.removeImage(imageBean);
                }
                break;
            default:
                break;
        }
    }

    public interface UnitImageListener {
        void removeImage(ImageBean imageBean);

        void previewImage(ImageBean imageBean);

        void updateSuccess(ImageBean imageBean);
    }

    public void setUnitImageListener(UnitImageListener listener) {
        this.unitListener = listener;
    }

    public UploadUnitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_project_edit_upload_unit_image, null);
        sourceImage = (RoundImageView) view.findViewById(R.id.iv_upload_unit_src);
        iconView = (ImageView) view.findViewById(R.id.iv_upload_unit_icon);
        statusText = (TextView) view.findViewById(R.id.tv_upload_unit_text);
        uploadLayout = (LinearLayout) view.findViewById(R.id.ll_upload_unit);
        bottomText = (TextView) view.findViewById(R.id.tv_upload_unit_bottom_text);
        deleteButton = (ImageView) view.findViewById(R.id.iv_upload_unit_del);
        sourceImage.setBackgroundResource(R.drawable.bg_common_gray_corner);
        LinearLayoutCompat.LayoutParams lp = new LinearLayoutCompat.LayoutParams(
                LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        addView(view, lp);

        // Only the delete button and the image take clicks; the status area has no listener.
        deleteButton.setOnClickListener(this);
        sourceImage.setOnClickListener(this);
    }

    public UploadUnitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    private void updateView() {
        // Any spin is ended first, so only the UPLOADING branch, which starts a new one, leaves
        // the icon turning.
        if (null != rotateAnimator) {
            rotateAnimator.end();
        }

        // With no bean nothing is redrawn, so the views keep their previous state until a bean is
        // set.
        if (imageBean != null) {
            if (imageBean.uploadStatus == UploadStatus.FAILED.ordinal()) {
                uploadLayout.setVisibility(VISIBLE);
                bottomText.setVisibility(GONE);
                statusText.setText("上传失败");
                iconView.setBackgroundResource(R.mipmap.ic_project_upload_unit_rotate);
                deleteButton.setVisibility(VISIBLE);
            } else if (imageBean.uploadStatus == UploadStatus.SUCCESS.ordinal()) {
                uploadLayout.setVisibility(GONE);
                bottomText.setVisibility(VISIBLE);
                bottomText.setText("上传成功");
                // updateSuccess fires on every redraw in the success state, for example on each
                // setImage of an already uploaded bean, not only when an upload finishes.
                if (unitListener != null) {
                    unitListener.updateSuccess(imageBean);
                }
                deleteButton.setVisibility(VISIBLE);
                loadImage(imageBean);
            } else if (imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
                // Unlike SUCCESS, neither FAILED nor UPLOADING loads the picture, so sourceImage
                // keeps whatever it showed before.
                uploadLayout.setVisibility(VISIBLE);
                bottomText.setVisibility(GONE);
                statusText.setText("上传中");
                iconView.setBackgroundResource(R.mipmap.ic_project_upload_unit_rotate);
                deleteButton.setVisibility(GONE);
                startRotation();
                // A refresh in UPLOADING starts an upload only when none is running here for this bean.
                if (uploadingBean != imageBean) {
                    uploadImage(imageBean);
                }
            }
        }
    }

    /**
     * Builds a new animator each time: one full turn every 500 ms at constant speed, repeating
     * until it is ended.
     */
    private void startRotation() {
        rotateAnimator = ObjectAnimator.ofFloat(iconView, "rotation", 0, 360);
        rotateAnimator.setDuration(500);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a spin that was started earlier and ended on detach, and only while the
        // bean is still UPLOADING.
        if (rotateAnimator != null && !rotateAnimator.isRunning() && imageBean != null
                && imageBean.uploadStatus == UploadStatus.UPLOADING.ordinal()) {
            startRotation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // The infinite spin is ended on detach so it does not keep running for a view that is off
        // the window.
        if (null != rotateAnimator) {
            rotateAnimator.end();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Several calls made before the posted task runs each queue a refresh, and each refresh draws
     * the latest bean.
     */
    public void setImage(ImageBean imageBean) {
        this.imageBean = imageBean;
        sourceImage.post(refreshTask);
    }
}
