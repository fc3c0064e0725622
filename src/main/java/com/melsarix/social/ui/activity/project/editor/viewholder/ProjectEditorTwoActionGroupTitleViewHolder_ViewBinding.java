/*
 * Looks up the title, both action views and the divider in an inflated header row, stores them on
 * the holder, and clears them on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class ProjectEditorTwoActionGroupTitleViewHolder_ViewBinding<T extends ProjectEditorTwoActionGroupTitleViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorTwoActionGroupTitleViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // The title id resolves through the R class imported here, while the other three use the
        // app's R class by its full name. Both sets of ids must exist in the layout, or
        // findRequiredViewAsType throws and names the field.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
        target.txtAction1 = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.action1, "field 'txtAction1'", TextView.class);
        target.txtAction2 = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.action2, "field 'txtAction2'", TextView.class);
        target.divider = Utils.findRequiredView(source, com.melsarix.social.R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails at once, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtAction1 = null;
        target.txtAction2 = null;
        target.divider = null;
    }
}
