/*
 * Binds the RecyclerView with id advise into the activity's mRecyclerView field and clears it
 * again on unbind; the constructor needs the inflated root view.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportNewSuccessActivity_ViewBinding<T extends ProjectSupportNewSuccessActivity> implements Unbinder {
    protected T target;

    public ProjectSupportNewSuccessActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.advise, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // A second unbind finds target already null and throws, so the bindings can be released
        // only once.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRecyclerView = null;
        this.target = null;
    }
}
