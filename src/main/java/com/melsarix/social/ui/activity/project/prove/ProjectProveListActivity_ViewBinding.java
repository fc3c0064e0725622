/*
 * Binds the toolbar and the swipe recycler view of the proof list screen into the activity by id,
 * and clears both fields again on unbind, which may run only once. The constructor throws if
 * either view is missing under the given root or has a different type.
 */
package com.melsarix.social.ui.activity.project.prove;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectProveListActivity_ViewBinding<T extends ProjectProveListActivity>
        implements Unbinder {
    protected T target;

    public ProjectProveListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'",
                Toolbar.class);
        target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'",
                QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mQscSwapRecyclerView = null;

        this.target = null;
    }
}
