/*
 * Binds the picture ImageView of the add-picture layout into ProjectEditorAddPictureUnitViewHolder
 * and nulls it on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorAddPictureUnitViewHolder_ViewBinding<T extends ProjectEditorAddPictureUnitViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorAddPictureUnitViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or the view is not an ImageView.
        target.imgPicture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'imgPicture'", ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgPicture = null;

        this.target = null;
    }
}
