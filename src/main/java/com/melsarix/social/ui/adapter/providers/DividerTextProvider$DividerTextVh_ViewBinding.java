/*
 * Attaches a DividerTextVh to its text view and linear layout by id when constructed, throwing if
 * either is absent, and clears both on unbind. A second unbind throws, since target is then null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DividerTextProvider$DividerTextVh_ViewBinding<T extends DividerTextProvider.DividerTextVh>
        implements Unbinder {
    protected T target;

    public DividerTextProvider$DividerTextVh_ViewBinding(
        T target, View source) {
        this.target = target;

        target.tvDivider = Utils.findRequiredViewAsType(source, R.id.tv_divider, "field 'tvDivider'", TextView.class);
        target.llDivider = Utils.findRequiredViewAsType(source, R.id.ll_divider, "field 'llDivider'", LinearLayout.class);
    }

    @Override public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDivider = null;
        target.llDivider = null;

        this.target = null;
    }
}
