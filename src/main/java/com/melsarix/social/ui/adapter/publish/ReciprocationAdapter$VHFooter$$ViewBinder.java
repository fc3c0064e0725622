/*
 * Finds the footer row's add layout and its two action text views by resource id in the source
 * view and casts them into the matching VHFooter fields; unbind sets the same three fields back to
 * null. findRequiredView makes binding fail when a listed id is missing from the inflated layout,
 * so the footer layout must contain all three ids.
 */
package com.melsarix.social.ui.adapter.publish;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ReciprocationAdapter$VHFooter$$ViewBinder<T extends ReciprocationAdapter.VHFooter> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.layout_add, "field 'linearLayoutAdd'");
        target.linearLayoutAdd = (LinearLayout) finder.castView(view, R.id.layout_add, "field 'linearLayoutAdd'");
        view = finder.findRequiredView(source, R.id.action0, "field 'txtAction0'");
        target.txtAction0 = (TextView) finder.castView(view, R.id.action0, "field 'txtAction0'");
        view = finder.findRequiredView(source, R.id.action1, "field 'txtAction1'");
        target.txtAction1 = (TextView) finder.castView(view, R.id.action1, "field 'txtAction1'");
    }

    @Override public void unbind(T target) {
        target.linearLayoutAdd = null;
        target.txtAction0 = null;
        target.txtAction1 = null;
    }
}
