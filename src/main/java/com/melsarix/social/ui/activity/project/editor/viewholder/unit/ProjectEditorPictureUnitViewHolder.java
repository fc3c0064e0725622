/*
 * Renders a ProjectEditorPictureUnitModel as a picture cell whose look follows the upload state of
 * its ImageBean. The constructor inflates the picture layout, binds its views and records the
 * picture view's declared layout width and height, which every Glide load later passes to
 * override. bind first sets the progress, delete and text views from uploadStatus. It then loads
 * the first non-empty source among the local path, the thumbnail URL and the full image URL, and
 * falls back to the default icon. One shared click listener sends taps on the picture and delete
 * views to the model's listener.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

import java.io.File;

public class ProjectEditorPictureUnitViewHolder<M extends ProjectEditorPictureUnitModel>
        extends ProjectEditorUnitViewHolder<M> {

    //data
    //------------------------------------------

    protected int imageWidth;
    protected int imageHeight;

    @BindView(R.id.picture)
    protected ImageView imgPicture;

    @BindView(R.id.progress)
    protected ProgressView viewProgress;

    @BindView(R.id.text)
    protected TextView txtText;

    @BindView(R.id.delete)
    protected ImageView imgDelete;

    //logic
    //------------------------------------------

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the holder's current model; taps do nothing until that model has both a
            // listener and an image.
            if (model.listener == null || model.image == null) return;

            // Taps on the picture while the image is still uploading, status 2, are ignored.
            if (view == imgPicture) {
                // 0: uploaded, 1: upload failed
                if (model.image.uploadStatus == 0) {
                    model.listener.onPreview(model);
                } else if (model.image.uploadStatus == 1) {
                    model.listener.onRetry(model);
                }
            } else if (view == imgDelete) {
                model.listener.onDelete(model);
            }
        }
    };

    //lifecycle
    //------------------------------------------

    public ProjectEditorPictureUnitViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_picture_unit, null));

        ButterKnife.bind(this, this.itemView);

        ViewGroup.LayoutParams params = imgPicture.getLayoutParams();
        imageWidth = params.width;
        imageHeight = params.height;
    }

    @Override
    protected void bind(M model, int position, ProjectEditorAdapter adapter) {
        super.bind(model, position, adapter);

        imgPicture.setOnClickListener(clickListener);
        imgDelete.setOnClickListener(clickListener);

        // Empty cell: any pending Glide load into the picture is cleared first, so an image
        // requested for an earlier model cannot arrive after the drawable is reset.
        if (model.image == null) {
            viewProgress.setVisibility(View.GONE);
            imgDelete.setVisibility(View.GONE);
            txtText.setVisibility(View.GONE);
            imgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide.with throws for a destroyed Activity, so every Glide call here is skipped once
            // the host is finishing.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideApp.with(itemView.getContext()).clear(imgPicture);
            }
            imgPicture.setImageDrawable(null);
            return;
        }

        // 0: uploaded, 1: upload failed, 2: uploading
        if (model.image.uploadStatus == 0) {
            viewProgress.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
            txtText.setVisibility(View.VISIBLE);
            txtText.setText(R.string.upload_success);
        } else if (model.image.uploadStatus == 1) {
            // This retry icon stays only if the image has no local path and no URL, because the
            // loads below draw into the same view.
            imgPicture.setImageResource(R.mipmap.ic_upload_retry);

            viewProgress.setVisibility(View.GONE);
            imgDelete.setVisibility(View.VISIBLE);
            txtText.setVisibility(View.GONE);
        } else if (model.image.uploadStatus == 2) {
            viewProgress.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
            txtText.setVisibility(View.VISIBLE);

            // Example: a currentSize of 512 and a totalSize of 2048 give 0.25, shown as 25%. A
            // currentSize of 0 leaves the text as it was.
            float progress = (model.image.currentSize * 1.0f) / (model.image.totalSize * 1.0f);
            viewProgress.setProgress(progress);

            if (model.image.currentSize != 0) {
                txtText.setText("上传中" + (int) (progress * 100) + "%");
            }
        }

        // A status other than 0, 1 or 2 leaves the three status views as the last bind set them.
        // The source choice below runs for every status.
        String imgPath = model.image.imgPath;
        if (!TextUtils.isEmpty(imgPath)) {
            imgPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(new File(imgPath));
                // Decodes to the picture's declared layout size with center crop, using the
                // default icon as both the placeholder and the error image.
                request.override(imageWidth, imageHeight);
                request.centerCrop();
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(imgPicture);
            }

            return;
        }
        if (!TextUtils.isEmpty(model.image.thumbUrl)) {
            imgPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(model.image.thumbUrl);
                request.override(imageWidth, imageHeight);
                request.centerCrop();
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(imgPicture);
            }

            return;

        }
        // The full image URL is used only when neither a local path nor a thumbnail URL is set.
        if (!TextUtils.isEmpty(model.image.imageUrl)) {
            imgPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);

            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> request = GlideApp.with(itemView.getContext()).load(model.image.imageUrl);
                request.override(imageWidth, imageHeight);
                request.centerCrop();
                request.placeholder(R.mipmap.ic_avatar_default);
                request.error(R.mipmap.ic_avatar_default);
                request.into(imgPicture);
            }

            return;
        }
        // With no source at all, the default icon is stretched to fill the view.
        imgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        imgPicture.setImageResource(R.mipmap.ic_avatar_default);
    }
}
