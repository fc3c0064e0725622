/*
 * Binds the toolbar and list view of the relation picker into the activity by id, throwing if
 * either is missing or of another type. unbind nulls both fields and the target, and a second call
 * throws.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectProveRelationActivity_ViewBinding<T extends ProjectProveRelationActivity>
        implements Unbinder {
    protected T target;

    public ProjectProveRelationActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.lvProve = Utils.findRequiredViewAsType(source, R.id.lv_prove, "field 'lvProve'",
                ListView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.lvProve = null;

        this.target = null;
    }
}
