/*
 * Connects ReadBaseActivity's toolbar, list and parent layout fields to views found in the source
 * view, and clears them again on unbind. Every lookup is required, so a missing id or a wrong view
 * type fails in the constructor instead of leaving a null field.
 */
package com.melsarix.social.project.loveradio;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ReadBaseActivity_ViewBinding<T extends ReadBaseActivity> implements Unbinder {
    protected T target;

    public ReadBaseActivity_ViewBinding(T target, View source) {
        this.target = target;
        target.barTool = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'barTool'",
                Toolbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'",
                QSCSwapRecyclerView.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'llParent'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barTool = null;
        target.list = null;
        target.llParent = null;

        this.target = null;
    }
}
