/*
 * Connects a HomeProjectProvider.ProjectVH to its row layout by finding nine views by id and
 * storing them in the holder's fields. It attaches no click handlers. unbind sets every field and
 * the target to null, and a second call throws IllegalStateException.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.HomeProjectProgress;

public class HomeProjectProvider$ProjectVH_ViewBinding<T extends HomeProjectProvider.ProjectVH> implements Unbinder {
  protected T target;

  public HomeProjectProvider$ProjectVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field when the id is missing or
    // the view has another type. cvAvatar is taken as a plain ImageView, so any ImageView subclass
    // in the layout is accepted.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.llProjectCard = Utils.findRequiredViewAsType(source, R.id.ll_project_card, "field 'llProjectCard'", LinearLayout.class);
    target.hpProgress = Utils.findRequiredViewAsType(source, R.id.hp_progress, "field 'hpProgress'", HomeProjectProgress.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting the fields to null drops the holder's references to the row's views.
    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvProjectTitle = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.ivPic = null;
    target.llProjectCard = null;
    target.hpProgress = null;

    this.target = null;
  }
}
