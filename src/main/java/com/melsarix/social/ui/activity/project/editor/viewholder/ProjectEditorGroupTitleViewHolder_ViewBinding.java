/*
 * Fills the group title holder's three view fields by id and clears them in unbind. The title id
 * comes from the imported R class, while action and divider use the app's own R class, written out
 * in full.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class ProjectEditorGroupTitleViewHolder_ViewBinding<T extends ProjectEditorGroupTitleViewHolder> implements Unbinder {
    protected T target;

    /**
     * Required lookups throw if an id is missing or the view has the wrong type; the divider is
     * not checked for type.
     */
    public ProjectEditorGroupTitleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtAction = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.action, "field 'txtAction'", TextView.class);
        target.divider = Utils.findRequiredView(source, com.melsarix.social.R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtTitle = null;
        target.txtAction = null;
        target.divider = null;

        this.target = null;
    }
}
