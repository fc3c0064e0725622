/*
 * Copies the settings screen's views into a SettingFragment's fields, and clears them again. bind
 * looks up each id in the given source, casts the view to its field's type and stores it. unbind
 * sets the same fourteen fields back to null. Both methods name the same fields, so a field added
 * to one belongs in the other as well.
 */
package com.melsarix.social.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;
import com.melsarix.social.R;
import com.melsarix.social.ui.view.wave.DynamicWaveView;

public class SettingFragment$$ViewBinder<T extends SettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so an id missing from the layout stops binding with
   * an error that quotes the text passed, such as "field 'nickname'". castView fails with the same
   * text when the found view is not the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'circleImageView'");
    target.circleImageView = finder.castView(view, R.id.avatar, "field 'circleImageView'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.created_count, "field 'createdCount'");
    target.createdCount = finder.castView(view, R.id.created_count, "field 'createdCount'");
    view = finder.findRequiredView(source, R.id.backed_count, "field 'backedCount'");
    target.backedCount = finder.castView(view, R.id.backed_count, "field 'backedCount'");
    view = finder.findRequiredView(source, R.id.followed_count, "field 'followedCount'");
    target.followedCount = finder.castView(view, R.id.followed_count, "field 'followedCount'");
    view = finder.findRequiredView(source, R.id.social_balance, "field 'socialBalance'");
    target.socialBalance = finder.castView(view, R.id.social_balance, "field 'socialBalance'");
    view = finder.findRequiredView(source, R.id.protection_state, "field 'protectionState'");
    target.protectionState = finder.castView(view, R.id.protection_state, "field 'protectionState'");
    view = finder.findRequiredView(source, R.id.wave_view, "field 'waveView'");
    target.waveView = finder.castView(view, R.id.wave_view, "field 'waveView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'llSetting'");
    target.llSetting = finder.castView(view, R.id.ll_setting, "field 'llSetting'");
    view = finder.findRequiredView(source, R.id.unavailableView, "field 'unavailableView'");
    target.unavailableView = finder.castView(view, R.id.unavailableView, "field 'unavailableView'");
    view = finder.findRequiredView(source, R.id.reload, "field 'reload'");
    target.reload = finder.castView(view, R.id.reload, "field 'reload'");
    // The tv_hint id fills tvInsuranceLabel. The id and the field name differ, so search by id
    // when editing the layout.
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvInsuranceLabel'");
    target.tvInsuranceLabel = finder.castView(view, R.id.tv_hint, "field 'tvInsuranceLabel'");
    // insuranceParent is declared as a plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.rl_insurance, "field 'insuranceParent'");
    target.insuranceParent = view;
  }

  /**
   * Clearing the references lets the views be freed while the fragment object lives on. Any of
   * these fields read after unbind is null.
   */
  @Override public void unbind(T target) {
    target.circleImageView = null;
    target.nickname = null;
    target.phone = null;
    target.createdCount = null;
    target.backedCount = null;
    target.followedCount = null;
    target.socialBalance = null;
    target.protectionState = null;
    target.waveView = null;
    target.llSetting = null;
    target.unavailableView = null;
    target.reload = null;
    target.tvInsuranceLabel = null;
    target.insuranceParent = null;
  }
}
