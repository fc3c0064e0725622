/*
 * Attaches the nineteen views of the project detail header holder and later releases them. bind
 * walks the ids in a fixed order, from avatar, nickname, time and state through title and the
 * amount and backed-count texts to the company block, the support divider, the avatar strip and
 * the backer count. It resolves each one through the finder and casts it into the matching field
 * of target. unbind nulls the same nineteen fields once the holder no longer needs the views.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.AvatarLayout;

public class ProjectDetailLoveAdapter$VHHeader$$ViewBinder<T extends ProjectDetailLoveAdapter.VHHeader> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. If the header layout lacks any of these ids, binding throws at
    // that id and the fields after it stay unset, so the layout and the holder have to change
    // together.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'");
    target.tvNickname = finder.castView(view, R.id.tv_nickname, "field 'tvNickname'");
    // The ids mix camelCase, such as tv_createdAt and tv_totalAmount, with lower case, such as
    // tv_backer_count. Each string must match the layout id exactly, and tv_backedCount and
    // tv_backer_count are two distinct views.
    view = finder.findRequiredView(source, R.id.tv_createdAt, "field 'tvCreatedAt'");
    target.tvCreatedAt = finder.castView(view, R.id.tv_createdAt, "field 'tvCreatedAt'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
    target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_totalAmount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_currentAmount, "field 'tvCurrentAmount'");
    target.tvCurrentAmount = finder.castView(view, R.id.tv_currentAmount, "field 'tvCurrentAmount'");
    view = finder.findRequiredView(source, R.id.tv_backedCount, "field 'tvBackedCount'");
    target.tvBackedCount = finder.castView(view, R.id.tv_backedCount, "field 'tvBackedCount'");
    view = finder.findRequiredView(source, R.id.iv_divider_add, "field 'ivDividerAdd'");
    target.ivDividerAdd = finder.castView(view, R.id.iv_divider_add, "field 'ivDividerAdd'");
    // The company block spans llCompany, tvAmount, tvCompanyName and ivCompanyLogo. All four must
    // exist in the layout, whatever the holder later shows.
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo'");
    target.ivCompanyLogo = finder.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'");
    view = finder.findRequiredView(source, R.id.ll_support_num, "field 'llSupportNum'");
    target.llSupportNum = finder.castView(view, R.id.ll_support_num, "field 'llSupportNum'");
    // dividerSupport skips castView and receives the found view directly, as flStream does in the
    // trend holder.
    target.dividerSupport = finder.findRequiredView(source, R.id.divider_support, "field 'dividerSupport'");
    // castView converts the view to avatarLayout's declared type, so the widget under
    // avatar_layout must be of that type or binding fails here.
    view = finder.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout'");
    target.avatarLayout = finder.castView(view, R.id.avatar_layout, "field 'avatarLayout'");
    view = finder.findRequiredView(source, R.id.tv_backer_count, "field 'tvBackerCount'");
    target.tvBackerCount = finder.castView(view, R.id.tv_backer_count, "field 'tvBackerCount'");
    view = finder.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar'");
    target.llAvatar = finder.castView(view, R.id.ll_avatar, "field 'llAvatar'");
  }

  /**
   * Nulls all nineteen fields in bind's order, so the holder keeps no views after unbinding. Using
   * the holder again requires another call to bind.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvNickname = null;
    target.tvCreatedAt = null;
    target.tvState = null;
    target.ivClose = null;
    target.tvTitle = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvBackedCount = null;
    target.ivDividerAdd = null;
    target.llCompany = null;
    target.tvAmount = null;
    target.tvCompanyName = null;
    target.ivCompanyLogo = null;
    target.llSupportNum = null;
    target.dividerSupport = null;
    target.avatarLayout = null;
    target.tvBackerCount = null;
    target.llAvatar = null;
  }
}
