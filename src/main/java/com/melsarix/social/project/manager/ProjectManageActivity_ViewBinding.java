/*
 * Binds ProjectManageActivity's toolbar and recyclerView fields by id from the source view, each
 * cast to its widget type, and unbind clears both. Construction must come after the layout is set,
 * since each required lookup fails if its id is absent. A second unbind throws because target is
 * already null.
 */
package com.melsarix.social.project.manager;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectManageActivity_ViewBinding<T extends ProjectManageActivity> implements Unbinder {
    protected T target;

    public ProjectManageActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.recyclerView = null;

        this.target = null;
    }
}
