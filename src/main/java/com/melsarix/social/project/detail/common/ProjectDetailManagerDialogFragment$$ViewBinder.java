/*
 * Looks up the dialog's pager, cancel text and indicator by id and assigns them to the
 * package-visible fields, and wires the cancel click to onClickCancel. unbind nulls those fields
 * again.
 */
package com.melsarix.social.project.detail.common;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class ProjectDetailManagerDialogFragment$$ViewBinder<T extends ProjectDetailManagerDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws when the id is missing from the inflated layout, and the
        // description string names the field in that error.
        target.viewPager = finder.castView((View)
                finder.findRequiredView(source, R.id.vp_menu, "field 'viewPager'"), R.id.vp_menu, "field 'viewPager'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'textView' and method 'onClickCancel'");
        target.textView = finder.castView(view, R.id.tv_cancel, "field 'textView'");
        // The debouncing listener drops further clicks until the current one has finished, so a
        // double tap calls onClickCancel once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancel();
            }
        });
        target.indicator = finder.castView((View)
                finder.findRequiredView(source, R.id.indicator, "field 'indicator'"), R.id.indicator, "field 'indicator'");
    }

    @Override
    public void unbind(T target) {
        target.viewPager = null;
        target.textView = null;
        target.indicator = null;
    }
}
