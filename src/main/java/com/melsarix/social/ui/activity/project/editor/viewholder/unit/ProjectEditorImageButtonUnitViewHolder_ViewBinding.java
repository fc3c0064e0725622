/*
 * Binds the button and label views of the image-button layout into
 * ProjectEditorImageButtonUnitViewHolder; unbind nulls both fields and the target.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.unit;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorImageButtonUnitViewHolder_ViewBinding<T extends ProjectEditorImageButtonUnitViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorImageButtonUnitViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.btnImage = Utils.findRequiredViewAsType(source, R.id.button, "field 'btnImage'", ImageButton.class);
        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnImage = null;
        target.txtLabel = null;

        this.target = null;
    }
}
