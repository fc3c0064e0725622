/*
 * Wires every @Bind field of LoveCrossHeaderVH to its view in the row and clears them again. bind
 * resolves each id from source through the ButterKnife Finder. findRequiredView fails when an id
 * is absent from the layout and names the field in its message, so a layout that drops one of
 * these ids breaks binding instead of leaving a null field. unbind nulls exactly the fields that
 * bind assigns.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectLoveCrossHeaderProvider$LoveCrossHeaderVH$$ViewBinder<T extends ProjectLoveCrossHeaderProvider.LoveCrossHeaderVH> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // castView casts the found view to the field's declared type and reports the id and field
        // on a mismatch. If a widget type changes in the layout, the holder field's type must
        // change with it, or binding fails here.
        target.ivAvatar = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvProjectTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'"), R.id.tv_project_time, "field 'tvProjectTime'");
        target.tvProjectTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_project_title, "field 'tvProjectTitle'"), R.id.tv_project_title, "field 'tvProjectTitle'");
        target.tvTargetAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_target_amount, "field 'tvTargetAmount'"), R.id.tv_target_amount, "field 'tvTargetAmount'");
        target.tvDay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'"), R.id.tv_day, "field 'tvDay'");
        target.tvMoneyAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_money_amount, "field 'tvMoneyAmount'"), R.id.tv_money_amount, "field 'tvMoneyAmount'");
        target.tvQuota = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_quota, "field 'tvQuota'"), R.id.tv_quota, "field 'tvQuota'");
        target.ivUserIcon = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon'"), R.id.iv_user_icon, "field 'ivUserIcon'");
        target.tvUserTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_title, "field 'tvUserTitle'"), R.id.tv_user_title, "field 'tvUserTitle'");
        target.tvUserContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_content, "field 'tvUserContent'"), R.id.tv_user_content, "field 'tvUserContent'");
        // rlUser and llFirst must be a RelativeLayout and a LinearLayout in the layout, since the
        // provider toggles their visibility as whole groups.
        target.rlUser = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_user, "field 'rlUser'"), R.id.rl_user, "field 'rlUser'");
        target.llFirst = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_first, "field 'llFirst'"), R.id.ll_first, "field 'llFirst'");
        // vDevider is declared as a plain View, so no castView step is needed and any widget with
        // this id fits.
        target.vDevider = (View) finder.findRequiredView(source, R.id.v_devider, "field 'vDevider'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row's views. Every field
        // assigned in bind is cleared here, so a new field needs a line in both methods or its
        // view stays referenced after unbind.
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvProjectTime = null;
        target.tvProjectTitle = null;
        target.tvTargetAmount = null;
        target.tvDay = null;
        target.tvMoneyAmount = null;
        target.tvQuota = null;
        target.ivUserIcon = null;
        target.tvUserTitle = null;
        target.tvUserContent = null;
        target.rlUser = null;
        target.llFirst = null;
        target.vDevider = null;
    }
}
