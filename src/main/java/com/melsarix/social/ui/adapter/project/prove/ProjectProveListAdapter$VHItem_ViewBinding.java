/*
 * Looks up the ten views of a proof row in the given item view and assigns them to the matching
 * fields of a ProjectProveListAdapter.VHItem. unbind nulls the same ten fields and then drops the
 * target.
 */
package com.melsarix.social.ui.adapter.project.prove;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class ProjectProveListAdapter$VHItem_ViewBinding<T extends ProjectProveListAdapter.VHItem> implements Unbinder {
  protected T target;

  public ProjectProveListAdapter$VHItem_ViewBinding(T target, View source) {
    this.target = target;

    // cv_avatar must be a CircleImageView and rl_love_value a RelativeLayout, and every other id
    // must resolve to a TextView. Otherwise the lookup throws, naming the field in quotes.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRelation = Utils.findRequiredViewAsType(source, R.id.tv_relation, "field 'tvRelation'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvValueText = Utils.findRequiredViewAsType(source, R.id.tv_value_text, "field 'tvValueText'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvValuePoint = Utils.findRequiredViewAsType(source, R.id.tv_value_point, "field 'tvValuePoint'", TextView.class);
    target.rlLoveValue = Utils.findRequiredViewAsType(source, R.id.rl_love_value, "field 'rlLoveValue'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvAvatar = null;
    target.tvRealName = null;
    target.tvRelation = null;
    target.tvContent = null;
    target.tvDelete = null;
    target.tvTime = null;
    target.tvValueText = null;
    target.tvValue = null;
    target.tvValuePoint = null;
    target.rlLoveValue = null;

    // Clearing target last is what makes the null check above catch later calls.
    this.target = null;
  }
}
