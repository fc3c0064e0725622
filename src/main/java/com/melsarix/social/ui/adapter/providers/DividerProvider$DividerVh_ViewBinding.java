/*
 * Attaches a DividerVh to its divider view and the enclosing linear layout by id, throwing if
 * either is missing, and clears both references on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DividerProvider$DividerVh_ViewBinding<T extends DividerProvider.DividerVh>
        implements Unbinder {
    protected T target;

    public DividerProvider$DividerVh_ViewBinding(
        T target, View source) {
        this.target = target;

        target.vDivider = Utils.findRequiredView(source, R.id.v_devider, "field 'vDivider'");
        target.llDevider = Utils.findRequiredViewAsType(source, R.id.ll_devider, "field 'llDevider'", LinearLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        // A repeated unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.vDivider = null;
        target.llDevider = null;

        this.target = null;
    }
}
