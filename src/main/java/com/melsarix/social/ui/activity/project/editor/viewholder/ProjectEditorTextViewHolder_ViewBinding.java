/*
 * Connects the three view fields of a text view holder to the views found by id in the inflated
 * row, and clears those fields again on unbind.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorTextViewHolder_ViewBinding<T extends ProjectEditorTextViewHolder> implements Unbinder {
    protected T target;

    public ProjectEditorTextViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, and the error
        // names the field.
        target.txtText = Utils.findRequiredViewAsType(source, R.id.text, "field 'txtText'", TextView.class);
        target.txtAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'txtAction'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind fails at once, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtText = null;
        target.txtAction = null;
        target.divider = null;
    }
}
