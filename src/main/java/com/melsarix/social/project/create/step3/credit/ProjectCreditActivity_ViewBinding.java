/*
 * Finds the toolbar in the given view and stores it in the activity's barTool field. unbind clears
 * that field and the kept target, so a second call throws IllegalStateException.
 */
package com.melsarix.social.project.create.step3.credit;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectCreditActivity_ViewBinding<T extends ProjectCreditActivity> implements Unbinder {
    protected T target;

    public ProjectCreditActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.barTool = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'barTool'", Toolbar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barTool = null;

        this.target = null;
    }
}
