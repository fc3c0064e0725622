/*
 * Connects the picture, progress, text and delete views of UploadPictureUnitViewHolder to their
 * ids in the item view, and clears them again on unbind. Each lookup fails if the id is missing or
 * the view has a different type.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

public class UploadPictureUnitViewHolder_ViewBinding<T extends UploadPictureUnitViewHolder> implements Unbinder {
    protected T target;

    public UploadPictureUnitViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imgPicture'", ImageView.class);
        target.viewProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'viewProgress'", ProgressView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.re_record_tv, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is cleared at the end of the first unbind, so a second call throws instead of
        // nulling the views again.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPicture = null;
        target.viewProgress = null;
        target.txtText = null;
        target.imgDelete = null;

        this.target = null;
    }
}
