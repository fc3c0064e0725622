/*
 * Binds tvCommit after the base ReadBaseActivity binder and routes its debounced taps to
 * onViewClicked. unbind runs the base unbind and then clears tvCommit, so no view reference
 * outlives the binding. If tv_commit is missing from the layout, findRequiredView fails.
 */
package com.melsarix.social.project.loveradio.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.melsarix.social.project.loveradio.ReadBaseActivity$$ViewBinder;

public class LoveRadioRankActivity$$ViewBinder<T extends LoveRadioRankActivity> extends ReadBaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = finder.castView(view, R.id.tv_commit, "field 'tvCommit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvCommit = null;
    }
}
