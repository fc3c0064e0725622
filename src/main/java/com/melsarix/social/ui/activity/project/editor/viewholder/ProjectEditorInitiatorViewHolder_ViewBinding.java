/*
 * Fills the initiator holder's six view fields by id and clears them all in unbind, so the holder
 * holds no view references after that. ButterKnife.bind finds this class by its name and calls the
 * constructor.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorInitiatorViewHolder_ViewBinding<T extends ProjectEditorInitiatorViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each typed lookup throws if its id is missing or has the wrong view type; the divider is
     * checked only for presence.
     */
    public ProjectEditorInitiatorViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.edtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'edtName'", EditText.class);
        target.edtIdentity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'edtIdentity'", EditText.class);
        target.edtTel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'edtTel'", EditText.class);
        target.imgSample = Utils.findRequiredViewAsType(source, R.id.sample, "field 'imgSample'", ImageView.class);
        target.containerPictures = Utils.findRequiredViewAsType(source, R.id.pictures, "field 'containerPictures'", RecyclerView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.edtName = null;
        target.edtIdentity = null;
        target.edtTel = null;
        target.imgSample = null;
        target.containerPictures = null;
        target.divider = null;

        this.target = null;
    }
}
