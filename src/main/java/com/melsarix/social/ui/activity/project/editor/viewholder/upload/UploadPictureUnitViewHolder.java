/*
 * Draws one picture slot and turns taps into calls on the slot's PictureActions. bind chooses what
 * to show from the ImageBean: with no bean the placeholder appears, otherwise the upload status
 * sets the progress bar, delete button and text, and Glide loads the image from the local path,
 * then the thumbnail URL, then the full URL. The click listener reads the model that was bound
 * last, so bind must run before any tap counts.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.ImageBean;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorViewHolder;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

import java.io.File;

public class UploadPictureUnitViewHolder<M extends UploadPictureUnitModel> extends ProjectEditorViewHolder<M> {

    /**
     * Filled in by UploadPictureUnitViewHolder_ViewBinding, which assigns these protected fields
     * from the same package.
     */
    @BindView(R.id.picture)
    protected ImageView imgPicture;
    @BindView(R.id.progress)
    protected ProgressView viewProgress;
    @BindView(R.id.text)
    protected TextView txtText;
    @BindView(R.id.re_record_tv)
    protected ImageView imgDelete;

    public UploadPictureUnitViewHolder(Activity context) {
        // Inflated with no parent, then ButterKnife fills the annotated view fields from itemView.
        super(View.inflate(context, R.layout.upload_picture_unit, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(M model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);

        // One listener serves both views and reads model when clicked, so a recycled holder acts
        // on the slot it shows now.
        imgPicture.setOnClickListener(clickListener);

        imgDelete.setOnClickListener(clickListener);

        ImageBean imageBean = model.imageBean;

        // An empty slot hides every overlay, stretches the placeholder over the view and returns
        // before any Glide load.
        if (imageBean == null) {
            viewProgress.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
            txtText.setVisibility(View.GONE);
            imgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
            imgPicture.setImageResource(model.placeholderRes);
            return;
        }

        // upload status: 0 uploaded, 1 failed, 2 uploading
        if (imageBean.uploadStatus == 0) {
            viewProgress.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
            txtText.setVisibility(View.VISIBLE);
            txtText.setText(R.string.upload_success);
        } else if (imageBean.uploadStatus == 1) {
            // A local path or URL found below loads over this retry icon.
            imgPicture.setImageResource(R.mipmap.ic_upload_retry);
            viewProgress.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
            txtText.setVisibility(View.GONE);
        } else if (imageBean.uploadStatus == 2) {
            viewProgress.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
            txtText.setVisibility(View.VISIBLE);
            // Example: currentSize 512 and totalSize 2048 give 0.25 on the bar and 25% in the
            // text; while currentSize is 0 the text keeps what it showed before.
            float progress = (imageBean.currentSize * 1.0f) / (imageBean.totalSize * 1.0f);
            viewProgress.setProgress(progress);
            if (imageBean.currentSize != 0) {
                txtText.setText("上传中" + (int) (progress * 100.0f) + "%");
            }
        }
        // Sources are tried in turn: the local file path, then thumbUrl, then imageUrl, and with
        // none of them the default avatar.
        String path = imageBean.imgPath;
        if (!TextUtils.isEmpty(path)) {
            Uri uri = Uri.fromFile(new File(path));
            if (uri != null) {
                // Glide is skipped while the activity is finishing, but the tag below is set
                // either way.
                if (!AppContext.isActivityFinishing(imgPicture.getContext())) {
                    GlideRequest<Drawable> request = GlideApp.with(imgPicture.getContext()).load(Uri.decode(uri.toString()));
                    request.placeholder(R.mipmap.ic_avatar_default);
                    request.error(R.mipmap.ic_photo_error);
                    request.into(imgPicture);
                }
                imgPicture.setTag(R.id.img_tag_key, Uri.decode(uri.toString()));
            }
        } else if (!TextUtils.isEmpty(imageBean.thumbUrl)) {
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(imageBean.thumbUrl);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.centerCrop();
                request.into(imgPicture);
            }
        } else if (!TextUtils.isEmpty(imageBean.imageUrl)) {
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(imageBean.imageUrl);
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.centerCrop();
                request.into(imgPicture);
            }
        } else {
            imgPicture.setImageResource(R.mipmap.ic_avatar_default);
        }
    }

    /**
     * A picture tap picks photos on an empty slot, previews an uploaded one and retries a failed
     * one; while uploading it does nothing. Delete works in any state, and every tap is ignored
     * while actions is null.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (model.actions == null) {
                return;
            }
            if (v == imgPicture) {
                if (model.imageBean == null) {
                    model.actions.pickPhotos(model);
                } else if (model.imageBean.uploadStatus == 0) {
                    model.actions.openPreview(v, model);
                } else if (model.imageBean.uploadStatus == 1) {
                    model.actions.retryUpload(model);
                }
            } else if (v == imgDelete) {
                model.actions.deletePicture(model);
            }
        }
    };

}
