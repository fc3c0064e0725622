/*
 * Fills the grid view holder's view fields by looking up each id under the given root view, and
 * clears those fields in unbind. ButterKnife.bind in the view holder finds this class by its name
 * and calls the constructor.
 */
package com.melsarix.social.ui.activity.project.editor.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectEditorGridViewHolder_ViewBinding<T extends ProjectEditorGridViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every lookup is a required one, so the layout must contain each id with a view of the
     * matching type, or the lookup throws.
     */
    public ProjectEditorGridViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.txtLabel = Utils.findRequiredViewAsType(source, R.id.label, "field 'txtLabel'", TextView.class);
        target.txtAction = Utils.findRequiredViewAsType(source, R.id.action, "field 'txtAction'", TextView.class);
        target.txtExplain = Utils.findRequiredViewAsType(source, R.id.explain, "field 'txtExplain'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", RecyclerView.class);
        // The divider is looked up as a plain View, so no type check is made for it.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind works only once: the target is set to null at the end, so a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.txtLabel = null;
        target.txtAction = null;
        target.txtExplain = null;
        target.container = null;
        target.divider = null;
        
        this.target = null;
    }
}
