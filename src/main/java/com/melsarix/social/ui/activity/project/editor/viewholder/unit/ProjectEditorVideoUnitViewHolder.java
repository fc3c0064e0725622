/*
 * Shows one video unit as a picture, progress bar, status text, play icon and delete icon. Each
 * bind switches these on and off by the bean's status, then loads the cover through Glide when the
 * bean has a cover URL or an existing cover file. Picture and delete taps go to one listener. It
 * reads the holder's current model and calls the matching controller method. No tap acts unless
 * the model has a controller and is enabled.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.app.GlideApp;
import com.melsarix.social.app.GlideRequest;
import com.melsarix.social.bean.VideoBean;
import com.melsarix.social.ui.activity.project.editor.base.ProjectEditorAdapter;
import com.melsarix.social.util.AppContext;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

public class ProjectEditorVideoUnitViewHolder extends ProjectEditorUnitViewHolder<ProjectEditorVideoUnitModel> {

    @BindView(R.id.picture)
    protected ImageView imgPicture;

    @BindView(R.id.progress)
    protected ProgressView viewProgress;

    @BindView(R.id.text)
    protected TextView txtText;

    @BindView(R.id.play)
    protected ImageView imgPlay;

    @BindView(R.id.delete)
    protected ImageView imgDelete;

    public ProjectEditorVideoUnitViewHolder(Context context) {
        super(View.inflate(context, R.layout.project_editor_video_unit, null));
        ButterKnife.bind(this, itemView);
    }

    @Override
    protected void bind(ProjectEditorVideoUnitModel item, int adapterPosition, ProjectEditorAdapter adapter) {
        super.bind(item, adapterPosition, adapter);
        // Listeners are set again on every bind. The shared listener reads the holder's model
        // field, not the item passed here.
        imgPicture.setOnClickListener(clickListener);
        imgDelete.setOnClickListener(clickListener);

        final VideoBean video = item.video;
        // A status outside 0 to 3 matches no case and leaves every view as the previous bind set
        // it.
        switch (video.status) {
            case 0:
                viewProgress.setVisibility(View.GONE);
                imgDelete.setVisibility(View.GONE);
                imgPlay.setVisibility(View.GONE);
                txtText.setVisibility(View.GONE);

                // Only status 0 sets a scale type here. When a cover exists, the branch below
                // switches to center crop and replaces this icon.
                imgPicture.setScaleType(ImageView.ScaleType.FIT_XY);
                imgPicture.setImageResource(R.mipmap.ic_upload_video);
                break;
            case 1:
                viewProgress.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.VISIBLE);
                txtText.setVisibility(View.VISIBLE);
                txtText.setText(R.string.upload_success);
                break;
            case 2:
                imgPicture.setImageResource(R.mipmap.ic_upload_retry);
                viewProgress.setVisibility(View.GONE);
                imgDelete.setVisibility(View.VISIBLE);
                imgPlay.setVisibility(View.GONE);
                txtText.setVisibility(View.GONE);
                break;
            case 3:
                viewProgress.setVisibility(View.VISIBLE);
                imgDelete.setVisibility(View.GONE);
                imgPlay.setVisibility(View.GONE);
                txtText.setVisibility(View.VISIBLE);
                // Progress is divided by 100 for the bar, so 45 becomes 0.45 and the label reads
                // 45%.
                viewProgress.setProgress(video.progress / 100f);

                // At progress 0 the label is not written and keeps the text it already had.
                if(video.progress != 0){
                  txtText.setText("上传中" + video.progress + "%");
                }
                break;
        }

        // A cover URL wins over a local cover file. With neither, the picture keeps what the
        // status branch set.
        if (!TextUtils.isEmpty(video.coverUrl)) {
            imgPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // No Glide request starts once the hosting activity is finishing.
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> rander = GlideApp.with(itemView
                        .getContext()).load(video.coverUrl);
                rander.placeholder(R.mipmap.ic_avatar_default);
                rander.error(R.mipmap.ic_avatar_default);
                rander.into(imgPicture);
            }
        } else if (video.coverFile != null && video.coverFile.exists()) {
            imgPicture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (!AppContext.isActivityFinishing(itemView.getContext())) {
                GlideRequest<Drawable> rander = GlideApp.with(itemView
                        .getContext()).load(video.coverFile);
                rander.placeholder(R.mipmap.ic_avatar_default);
                rander.error(R.mipmap.ic_avatar_default);
                rander.into(imgPicture);
            }
        }
    }

    /**
     * Picture taps call onPlay for status 1, onRetry for 2 and onStart for 0, and do nothing for
     * status 3. The delete icon is visible only in statuses 1 and 2, and a tap on it always calls
     * onDelete.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (model.controller == null || !model.enabled) return;
            if (v == imgPicture) {
                if (model.video.status == 1) {
                    model.controller.onPlay(model);
                } else if (model.video.status == 2) {
                    model.controller.onRetry(model);
                } else if (model.video.status == 0) {
                    model.controller.onStart(model);
                }
            } else if (v == imgDelete) {
                model.controller.onDelete(model);
            }
        }
    };
}
