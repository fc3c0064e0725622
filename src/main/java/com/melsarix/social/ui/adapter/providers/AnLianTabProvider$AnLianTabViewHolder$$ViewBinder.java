/*
 * Binds the label and the two choice tabs of the AnLianTabProvider holder by id. Each of the two
 * tabs has a click listener that calls the matching holder handler. unbind clears the three fields
 * afterward.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class AnLianTabProvider$AnLianTabViewHolder$$ViewBinder<T extends AnLianTabProvider.AnLianTabViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The label is bound as a field only and gets no click listener.
        view = (View) finder.findRequiredView(source, R.id.tv_label, "field 'tvLabel'");
        target.tvLabel = (TextView) finder.castView(view, R.id.tv_label, "field 'tvLabel'");
        // Fails at bind time, naming the field and method, if the row lacks this id.
        view = (View) finder.findRequiredView(source, R.id.tv_has_security, "field 'mTvHasSecurity' and method 'onHasSecurity'");
        target.mTvHasSecurity = (TextView) finder.castView(view, R.id.tv_has_security, "field 'mTvHasSecurity'");
        // Debounced, so a quick double tap runs onHasSecurity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHasSecurity();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_no_has_security, "field 'mTvNoHasSecurity' and method 'onNoHasSecurity'");
        target.mTvNoHasSecurity = (TextView) finder.castView(view, R.id.tv_no_has_security, "field 'mTvNoHasSecurity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNoHasSecurity();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here. The click listeners stay on the views.
        target.tvLabel = null;
        target.mTvHasSecurity = null;
        target.mTvNoHasSecurity = null;
    }
}
