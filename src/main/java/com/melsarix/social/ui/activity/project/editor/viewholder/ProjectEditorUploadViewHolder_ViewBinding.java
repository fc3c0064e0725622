/*
 * Binds the four views of an upload section's layout into the fields of a
 * ProjectEditorUploadViewHolder and clears them again. The constructor looks each view up by id
 * under the given source view, and unbind nulls those fields and the target, so each binding can
 * be undone only once.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorUploadViewHolder_ViewBinding<T extends ProjectEditorUploadViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorUploadViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
        target.txtExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'txtExplain'", TextView.class);
        target.containerPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'containerPictures'", RecyclerView.class);
        // The divider is only needed as a plain View, so it is fetched without a type check or
        // cast.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtLabel = null;
        target.txtExplain = null;
        target.containerPictures = null;
        target.divider = null;

        this.target = null;
    }
}
