/*
 * Attaches a ProjectMenuActivity's views to its fields: bind looks up each of four ids in the
 * source, casts the view onto the target field, and gives the add button and the parent layout a
 * debounced listener that forwards clicks to the target's onClick. unbind nulls the same four
 * fields, so the fields are usable only between the two calls.
 */
package com.melsarix.social.ui.activity.publish.menu;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectMenuActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.publish.menu.ProjectMenuActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent, so all four
        // views must exist in the layout.
        view = finder.findRequiredView(source, R.id.iv_tab_add, "field 'ivTabAdd' and method 'onClick'");
        target.ivTabAdd = finder.castView(view, R.id.iv_tab_add, "field 'ivTabAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_parent, "field 'rlParent' and method 'onClick'");
        target.rlParent = finder.castView(view, R.id.rl_parent, "field 'rlParent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
        target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
        view = finder.findRequiredView(source, R.id.rl_tip, "field 'rlTip'");
        target.rlTip = finder.castView(view, R.id.rl_tip, "field 'rlTip'");
    }

    @Override
    public void unbind(T target) {
        target.ivTabAdd = null;
        target.rlParent = null;
        target.ivTip = null;
        target.rlTip = null;
    }
}
