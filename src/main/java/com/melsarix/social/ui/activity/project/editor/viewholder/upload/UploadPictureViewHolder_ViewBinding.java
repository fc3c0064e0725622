/*
 * Connects the label, explanation, grid and divider of UploadPictureViewHolder to their ids in the
 * inflated view and nulls them on unbind. A missing id or a wrong view type makes the lookup fail,
 * and unbinding twice throws.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder.upload;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class UploadPictureViewHolder_ViewBinding<T extends UploadPictureViewHolder> implements Unbinder {
    protected T target;

    public UploadPictureViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
        target.txtExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'txtExplain'", TextView.class);
        target.containerPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'containerPictures'", RecyclerView.class);
        // The divider is fetched as a plain View, since only its visibility is ever changed.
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
