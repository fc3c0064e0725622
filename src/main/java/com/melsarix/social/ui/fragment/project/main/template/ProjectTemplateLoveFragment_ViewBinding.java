/*
 * Binds ProjectTemplateLoveFragment's swipe recycler view from the inflated layout and stores the
 * fragment. unbind clears that field and the stored fragment, so only one unbind call per binding
 * succeeds.
 */
package com.melsarix.social.ui.fragment.project.main.template;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ProjectTemplateLoveFragment_ViewBinding<T extends ProjectTemplateLoveFragment> implements Unbinder {

    protected T target;

    public ProjectTemplateLoveFragment_ViewBinding(T target, View source) {
        this.target = target;

        // This lookup throws when the inflated layout has no view with this id and type, so the
        // layout must contain it.
        target.mQscSwapRecyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'mQscSwapRecyclerView'", QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mQscSwapRecyclerView = null;

        this.target = null;
    }
}
