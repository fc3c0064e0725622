/*
 * Generated ButterKnife binder for LovePublishActivity. bind finds each annotated view id in the
 * activity's layout, casts the view to the field's declared type and assigns it, then attaches the
 * clause click handler. unbind clears the fields afterwards. findRequiredView fails with the
 * quoted field or method description when an id is absent, so every id here must exist in the
 * layout set before ButterKnife.bind is called. The order of the assignments follows the
 * activity's declarations and does not change behavior.
 */
package com.melsarix.social.ui.activity.publish.love;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;

public class LovePublishActivity$$ViewBinder<T extends LovePublishActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair looks the id up once, and castView converts the view to the field's type. A
        // layout view of the wrong class therefore fails here, with the same description, rather
        // than later inside the activity.
        view = finder.findRequiredView(source, R.id.tv_goal_amount, "field 'tvGoalAmount'");
        target.tvGoalAmount = finder.castView(view, R.id.tv_goal_amount, "field 'tvGoalAmount'");
        view = finder.findRequiredView(source, R.id.et_funds_use, "field 'etFundsUse'");
        target.etFundsUse = finder.castView(view, R.id.et_funds_use, "field 'etFundsUse'");
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
        view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
        target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
        view = finder.findRequiredView(source, R.id.sw_private, "field 'swPrivate'");
        target.swPrivate = finder.castView(view, R.id.sw_private, "field 'swPrivate'");
        view = finder.findRequiredView(source, R.id.et_title, "field 'etProjectTitle'");
        target.etProjectTitle = finder.castView(view, R.id.et_title, "field 'etProjectTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'etDetailContent'");
        target.etDetailContent = finder.castView(view, R.id.et_content, "field 'etDetailContent'");
        view = finder.findRequiredView(source, R.id.tv_warn, "field 'tvWarn'");
        target.tvWarn = finder.castView(view, R.id.tv_warn, "field 'tvWarn'");
        view = finder.findRequiredView(source, R.id.rv_upload_photo, "field 'rvUploadPhoto'");
        target.rvUploadPhoto = finder.castView(view, R.id.rv_upload_photo, "field 'rvUploadPhoto'");
        view = finder.findRequiredView(source, R.id.markSeekBar, "field 'markSeekBar'");
        target.markSeekBar = finder.castView(view, R.id.markSeekBar, "field 'markSeekBar'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        target.ivToolbarStep = finder.castView(view, R.id.iv_toolbar_step, "field 'ivToolbarStep'");
        view = finder.findRequiredView(source, R.id.tv_private_left, "field 'tvPrivateLeft'");
        target.tvPrivateLeft = finder.castView(view, R.id.tv_private_left, "field 'tvPrivateLeft'");
        view = finder.findRequiredView(source, R.id.tv_private_right, "field 'tvPrivateRight'");
        target.tvPrivateRight = finder.castView(view, R.id.tv_private_right, "field 'tvPrivateRight'");
        view = finder.findRequiredView(source, R.id.tv_foot_explain, "field 'tvFootExplain'");
        target.tvFootExplain = finder.castView(view, R.id.tv_foot_explain, "field 'tvFootExplain'");
        view = finder.findRequiredView(source, R.id.ll_private, "field 'llPrivate'");
        target.llPrivate = finder.castView(view, R.id.ll_private, "field 'llPrivate'");
        // The clause view has no field. It is looked up only to attach the listener, so its
        // description names the method instead of a field.
        view = finder.findRequiredView(source, R.id.love_clause, "method 'loveClauseOnClick'");
        // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
        // rapid double tap reaches loveClauseOnClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.loveClauseOnClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the activity no longer refers to its views. The clause
        // listener set in bind stays on its view, because no field holds that view.
        target.tvGoalAmount = null;
        target.etFundsUse = null;
        target.tvEndTime = null;
        target.tvDay = null;
        target.swPrivate = null;
        target.etProjectTitle = null;
        target.etDetailContent = null;
        target.tvWarn = null;
        target.rvUploadPhoto = null;
        target.markSeekBar = null;
        target.toolbar = null;
        target.ivToolbarStep = null;
        target.tvPrivateLeft = null;
        target.tvPrivateRight = null;
        target.tvFootExplain = null;
        target.llPrivate = null;
    }

}
