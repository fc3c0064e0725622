/*
 * Binds ReadBaseFragment's toolbar and list fields to views in the given source, and nulls both on
 * unbind. Each lookup is required, so a missing or wrongly typed view fails at once.
 */
package com.melsarix.social.project.loveradio;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;

public class ReadBaseFragment_ViewBinding<T extends ReadBaseFragment> implements Unbinder {
    protected T target;

    public ReadBaseFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.barTool = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'barTool'",
                Toolbar.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'",
                QSCSwapRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.barTool = null;
        target.list = null;

        this.target = null;
    }
}
