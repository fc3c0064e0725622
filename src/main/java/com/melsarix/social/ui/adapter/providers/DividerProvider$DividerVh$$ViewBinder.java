/*
 * Binds DividerVh's divider view and its LinearLayout wrapper to their ids and clears both on
 * unbind; both ids are required, so a layout without them fails at bind time.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DividerProvider$DividerVh$$ViewBinder<T extends DividerProvider.DividerVh> implements ButterKnife.ViewBinder<T> {
    public DividerProvider$DividerVh$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // vDivider is declared as a plain View, so no castView step is needed for it.
        target.vDivider = (View)finder.findRequiredView(source, R.id.v_devider, "field 'vDivider'");
        target.llDevider = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_devider, "field 'llDevider'"), R.id.ll_devider, "field 'llDevider'");
    }

    public void unbind(T target) {
        target.vDivider = null;
        target.llDevider = null;
    }
}
