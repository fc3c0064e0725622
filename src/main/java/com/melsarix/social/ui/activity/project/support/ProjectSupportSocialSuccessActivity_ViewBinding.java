/*
 * Finds the rv_actions and rv_pic RecyclerViews in the root view and assigns them to the
 * activity's fields; a missing view or wrong type makes the constructor throw. unbind nulls both
 * fields and drops the target.
 */
package com.melsarix.social.ui.activity.project.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectSupportSocialSuccessActivity_ViewBinding<T extends ProjectSupportSocialSuccessActivity> implements Unbinder {
    protected T target;

    public ProjectSupportSocialSuccessActivity_ViewBinding(T t, View view) {
        this.target = t;
        t.mRvActions = Utils.findRequiredViewAsType(view, R.id.rv_actions, "field 'mRvActions'", RecyclerView.class);
        t.mRvPic = Utils.findRequiredViewAsType(view, R.id.rv_pic, "field 'mRvPic'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        T t = this.target;
        // Guard that makes a second unbind throw instead of passing silently.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mRvActions = null;
        t.mRvPic = null;
        this.target = null;
    }
}
