/*
 * Binds DividerTextVh's TextView and LinearLayout to tv_divider and ll_divider; both are required
 * and cast-checked, so a renamed id or a changed view type fails when the holder binds, and unbind
 * nulls both fields.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class DividerTextProvider$DividerTextVh$$ViewBinder<T extends DividerTextProvider.DividerTextVh> implements ButterKnife.ViewBinder<T> {
    public DividerTextProvider$DividerTextVh$$ViewBinder() {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvDivider = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_divider, "field 'tvDivider'"), R.id.tv_divider, "field 'tvDivider'");
        target.llDivider = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_divider, "field 'llDivider'"), R.id.ll_divider, "field 'llDivider'");
    }

    public void unbind(T target) {
        target.tvDivider = null;
        target.llDivider = null;
    }
}
