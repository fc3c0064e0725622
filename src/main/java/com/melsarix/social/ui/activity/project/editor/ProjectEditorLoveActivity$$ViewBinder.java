/*
 * Connects ProjectEditorLoveActivity's annotated fields and click methods to the views of its
 * inflated layout. bind looks up each view by id, casts it to the field's type and stores it on
 * the activity, then attaches click listeners to three ids that call back into the activity.
 * unbind clears the stored fields. bind only works after setContentView, which the activity does
 * by calling ButterKnife.bind(this) right after inflating the layout.
 */
package com.melsarix.social.ui.activity.project.editor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

/**
 * The bound on T lets this binder serve the activity and any subclass of it.
 */
public class ProjectEditorLoveActivity$$ViewBinder<T extends com.melsarix.social.ui.activity.project.editor.ProjectEditorLoveActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each view is stored or given a listener before the
        // next lookup replaces it.
        View view;
        // findRequiredView fails with an error that includes the given description when the layout
        // has no view with this id, so a missing view shows up at bind time instead of as a later
        // null.
        view = finder.findRequiredView(source, R.id.tv_goal_amount, "field 'tvGoalAmount'");
        // castView converts the view to the field's declared type and fails with an error naming
        // the field if the view is of a different class.
        target.tvGoalAmount = finder.castView(view, R.id.tv_goal_amount, "field 'tvGoalAmount'");
        view = finder.findRequiredView(source, R.id.tv_funds_use, "field 'tvFundsUse'");
        target.tvFundsUse = finder.castView(view, R.id.tv_funds_use, "field 'tvFundsUse'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.tv_modify_money, "field 'tvModifyMoney'");
        target.tvModifyMoney = finder.castView(view, R.id.tv_modify_money, "field 'tvModifyMoney'");
        view = finder.findRequiredView(source, R.id.sw_private, "field 'swPrivate'");
        target.swPrivate = finder.castView(view, R.id.sw_private, "field 'swPrivate'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etProjectTitle'");
        target.etProjectTitle = finder.castView(view, R.id.et_title, "field 'etProjectTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etDetailContent'");
        target.etDetailContent = finder.castView(view, R.id.et_content, "field 'etDetailContent'");
        view = finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'");
        target.tvWarn = finder.castView(view, R.id.tv_warn, "field 'tvWarn'");
        view = finder.findRequiredView(source, R.id.markSeekBar, "field 'markSeekBar'");
        target.markSeekBar = finder.castView(view, R.id.markSeekBar, "field 'markSeekBar'");
        view = finder.findRequiredView(source, R.id.rv_upload_photo, "field 'rvUploadPhoto'");
        target.rvUploadPhoto = finder.castView(view, R.id.rv_upload_photo, "field 'rvUploadPhoto'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_private_left, "field 'tvPrivateLeft'");
        target.tvPrivateLeft = finder.castView(view, R.id.tv_private_left, "field 'tvPrivateLeft'");
        view = finder.findRequiredView(source, R.id.tv_private_right, "field 'tvPrivateRight'");
        target.tvPrivateRight = finder.castView(view, R.id.tv_private_right, "field 'tvPrivateRight'");
        view = finder.findRequiredView(source, R.id.sv_editor_love, "field 'svEditorLove'");
        target.svEditorLove = finder.castView(view, R.id.sv_editor_love, "field 'svEditorLove'");
        view = finder.findRequiredView(source, R.id.ll_common_result_error, "field 'llCommonResultError'");
        target.llCommonResultError = finder.castView(view, R.id.ll_common_result_error, "field 'llCommonResultError'");
        // These three views only get listeners and are never stored as fields, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.love_clause, "method 'loveClauseOnClick'");
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts has run, so
        // a fast double tap calls loveClauseOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loveClauseOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_refresh, "method 'refresh'");
        // refresh calls the presenter's loadProject again, so a debounced tap starts at most one
        // reload per click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refresh();
            }
        });
        view = finder.findRequiredView(source, R.id.bt_go_home, "method 'goHome'");
        // goHome forwards to backToHome on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goHome();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvGoalAmount = null;
        target.tvFundsUse = null;
        target.tvEndTime = null;
        target.tvDay = null;
        target.tvModifyMoney = null;
        target.swPrivate = null;
        target.etProjectTitle = null;
        target.etDetailContent = null;
        target.tvWarn = null;
        target.markSeekBar = null;
        target.rvUploadPhoto = null;
        target.toolbar = null;
        target.tvPrivateLeft = null;
        target.tvPrivateRight = null;
        target.svEditorLove = null;
        target.llCommonResultError = null;
    }
}
