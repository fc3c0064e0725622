/*
 * Binds the picture, progress, text and delete views of the picture-cell layout into
 * ProjectEditorPictureUnitViewHolder or any subclass, and unbind nulls them. The type parameter
 * lets one binding serve every holder that extends the picture holder.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

public class ProjectEditorPictureUnitViewHolder_ViewBinding<T extends ProjectEditorPictureUnitViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorPictureUnitViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imgPicture'", ImageView.class);
        // The progress view must be the app's ProgressView type, or the lookup throws.
        target.viewProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'viewProgress'", ProgressView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A binding can be undone only once; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPicture = null;
        target.viewProgress = null;
        target.txtText = null;
        target.imgDelete = null;

        this.target = null;
    }
}
