/*
 * Binds the toolbar and recycler view fields of ProjectPublishManageOneActivity by id, failing
 * with a message naming the field when either is absent. The tv_start view gets a debouncing click
 * listener that calls tvStart. unbind clears the fields, detaches that listener and drops the
 * target, and a repeat call throws.
 */
package com.melsarix.social.project.love.ui;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectPublishManageOneActivity_ViewBinding<T extends ProjectPublishManageOneActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener, since the target has no field for this
     * view.
     */
    private View startView;

    public ProjectPublishManageOneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_start, "method 'tvStart'");
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvStart();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.mQscSwapRecyclerView = null;

        startView.setOnClickListener(null);
        startView = null;

        this.target = null;
    }
}
