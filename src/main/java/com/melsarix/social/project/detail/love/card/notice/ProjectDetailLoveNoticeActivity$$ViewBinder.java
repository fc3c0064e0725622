/*
 * Binding helper for the love ranking activity. bind looks up every annotated view by id in the
 * source and writes it into the matching field of the target, and unbind clears those fields
 * again. The activity's ButterKnife.bind call runs bind once after setContentView, so every id
 * used here must exist in that layout.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailLoveNoticeActivity$$ViewBinder<T extends com.melsarix.social.project.detail.love.card.notice.ProjectDetailLoveNoticeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a missing id fails at bind time with the field
   * name in the message. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'"), R.id.qsc_swap_recycler_view, "field 'recyclerView'");
    target.tvNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'"), R.id.tv_number, "field 'tvNumber'");
    target.ivAvatar = finder.castView((View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar'"), R.id.iv_avatar, "field 'ivAvatar'");
    target.rlNotice = finder.castView((View) finder.findRequiredView(source, R.id.rl_notice, "field 'rlNotice'"), R.id.rl_notice, "field 'rlNotice'");
    target.tvNoticeValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_notice_value, "field 'tvNoticeValue'"), R.id.tv_notice_value, "field 'tvNoticeValue'");
    target.tvMe = finder.castView((View) finder.findRequiredView(source, R.id.tv_me, "field 'tvMe'"), R.id.tv_me, "field 'tvMe'");
    target.tvName = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvDescription = finder.castView((View) finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'"), R.id.tv_description, "field 'tvDescription'");
    target.tvValue = finder.castView((View) finder.findRequiredView(source, R.id.tv_value, "field 'tvValue'"), R.id.tv_value, "field 'tvValue'");
    // The divider and the user row are declared as plain View, so they are assigned without a
    // cast.
    target.vLine = (View) finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlMe = (View) finder.findRequiredView(source, R.id.rl_me, "field 'rlMe'");
  }

  /**
   * Sets every bound field back to null, so the target no longer references these views.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.tvNumber = null;
    target.ivAvatar = null;
    target.rlNotice = null;
    target.tvNoticeValue = null;
    target.tvMe = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvValue = null;
    target.vLine = null;
    target.rlMe = null;
  }
}
