/*
 * Assigns the eight views of a ranking row to ProjectLoveNoticeItemProvider.ItemVH by id, and
 * clears them again in unbind. Each lookup throws IllegalStateException when the id is missing or
 * the view has another type. unbind is allowed once; a second call throws because target is
 * already null.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectLoveNoticeItemProvider$ItemVH_ViewBinding<T extends ProjectLoveNoticeItemProvider.ItemVH> implements Unbinder {
  protected T target;

  public ProjectLoveNoticeItemProvider$ItemVH_ViewBinding(T target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    target.tvNoticeValue = Utils.findRequiredViewAsType(source, R.id.tv_notice_value, "field 'tvNoticeValue'", TextView.class);
    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    // The id rl_notice feeds the field named rlLoveValue, so renaming either side must keep this
    // pairing.
    target.rlLoveValue = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlLoveValue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvNumber = null;
    target.ivAvatar = null;
    target.tvNoticeValue = null;
    target.tvMe = null;
    target.tvName = null;
    target.tvDescription = null;
    target.tvValue = null;
    target.rlLoveValue = null;

    // Nulling target last arms the guard against repeated calls.
    this.target = null;
  }
}
