/*
 * Finds the picture, progress, text, play and delete views by id in the given root and assigns
 * them to the holder's fields. unbind sets all five back to null and works only once, so any code
 * that touches those fields afterwards sees null.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.progress.ProgressView;

public class ProjectEditorVideoUnitViewHolder_ViewBinding<T extends ProjectEditorVideoUnitViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorVideoUnitViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imgPicture'", ImageView.class);
        // The progress view must be the widget's ProgressView type, or the lookup throws.
        target.viewProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'viewProgress'", ProgressView.class);
        target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
        target.imgPlay = Utils.findRequiredViewAsType(source, R.id.play, "field 'imgPlay'", ImageView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'imgDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, since the first one clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPicture = null;
        target.viewProgress = null;
        target.txtText = null;
        target.imgPlay = null;
        target.imgDelete = null;

        this.target = null;
    }
}
