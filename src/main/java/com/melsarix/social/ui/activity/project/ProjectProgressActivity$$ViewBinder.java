/*
 * Connects ProjectProgressActivity's layout views to its @Bind fields and wires its @OnClick
 * handlers. The tv_modify_info view calls modify(), and the ll_header view calls finsih().
 * unbind() clears the fields that bind() assigned.
 */
package com.melsarix.social.ui.activity.project;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;

public class ProjectProgressActivity$$ViewBinder<T extends ProjectProgressActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error if the id is not in source, and the quoted text
        // names the field in that error. castView then casts the view to the field's type, failing
        // the same way on a mismatch.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.iv_committed, "field 'ivCommitted'");
        target.ivCommitted = finder.castView(view, R.id.iv_committed, "field 'ivCommitted'");
        view = finder.findRequiredView(source, R.id.iv_checking, "field 'ivChecking'");
        target.ivChecking = finder.castView(view, R.id.iv_checking, "field 'ivChecking'");
        view = finder.findRequiredView(source, R.id.iv_check_complete, "field 'ivCheckComplete'");
        target.ivCheckComplete = finder.castView(view, R.id.iv_check_complete, "field 'ivCheckComplete'");
        view = finder.findRequiredView(source, R.id.tv_committed, "field 'tvCommitted'");
        target.tvCommitted = finder.castView(view, R.id.tv_committed, "field 'tvCommitted'");
        view = finder.findRequiredView(source, R.id.tv_checking, "field 'tvChecking'");
        target.tvChecking = finder.castView(view, R.id.tv_checking, "field 'tvChecking'");
        view = finder.findRequiredView(source, R.id.tv_check_complete, "field 'tvCheckComplete'");
        target.tvCheckComplete = finder.castView(view, R.id.tv_check_complete, "field 'tvCheckComplete'");
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.tv_modify_info, "field 'tvModifyInfo' and method 'modify'");
        target.tvModifyInfo = finder.castView(view, R.id.tv_modify_info, "field 'tvModifyInfo'");
        // ButterKnife's debouncing listener ignores clicks that follow too quickly on an earlier
        // one. A fast double tap therefore calls modify() once, not twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.modify();
            }
        });
        // ll_header gets only a listener and no field, so unbind() has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ll_header, "method 'finsih'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.finsih();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears each of the ten fields bind() set, in the same order. The click listeners stay
        // attached to their views.
        target.toolbar = null;
        target.ivIcon = null;
        target.tvName = null;
        target.ivCommitted = null;
        target.ivChecking = null;
        target.ivCheckComplete = null;
        target.tvCommitted = null;
        target.tvChecking = null;
        target.tvCheckComplete = null;
        target.tvModifyInfo = null;
    }
}
