/*
 * Connects a VHHeader holder to its avatar image and its name and amount text views by required id
 * lookup and cast, and unbind releases all three references.
 */
package com.melsarix.social.ui.adapter.project.record;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRecordDetailSaleAdapter$VHHeader$$ViewBinder<T extends ProjectRecordDetailSaleAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // ivAvatar is declared as CircleImageView2, so the view found at iv_avatar must be of that
    // type or the cast fails.
    target.ivAvatar = finder.castView((android.view.View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.tvUserName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
    target.tvSupportMoney = finder.castView((android.view.View) finder.findRequiredView(source, R.id.tv_support_money, "field 'tvSupportMoney'"), R.id.tv_support_money, "field 'tvSupportMoney'");
  }

  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvUserName = null;
    target.tvSupportMoney = null;
  }
}
