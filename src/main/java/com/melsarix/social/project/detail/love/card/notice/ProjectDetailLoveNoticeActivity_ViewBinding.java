/*
 * Fills the activity's view fields from its layout and clears them again; ButterKnife.bind in the
 * activity reaches this class by its name. The constructor sets each field from the source view.
 * unbind nulls the same fields and drops the target, so the views are not held after the activity
 * is done.
 */
package com.melsarix.social.project.detail.love.card.notice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.swap.QSCSwapRecyclerView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectDetailLoveNoticeActivity_ViewBinding<T extends ProjectDetailLoveNoticeActivity> implements Unbinder {
  protected T target;

  public ProjectDetailLoveNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has the wrong
    // type, so a layout change shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.qsc_swap_recycler_view, "field 'recyclerView'", QSCSwapRecyclerView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.tvNoticeValue = Utils.findRequiredViewAsType(source, R.id.tv_notice_value, "field 'tvNoticeValue'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // vLine and rlMe are plain View fields, so no typed lookup is needed.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.rlMe = Utils.findRequiredView(source, R.id.rl_me, "field 'rlMe'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

    this.target = null;
  }
}
