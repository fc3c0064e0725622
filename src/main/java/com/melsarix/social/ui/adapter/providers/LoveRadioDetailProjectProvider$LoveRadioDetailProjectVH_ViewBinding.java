/*
 * Connects the project-card holder's ten view fields to views found by id under the inflated row,
 * and nulls them again on unbind. rv_tags is typed as a plain RecyclerView, rv_project_photo as
 * TemplatePhotoRecyclerView and simpleProgress as AngleProgressBar, so the layout must declare
 * views of those types or the lookup fails. The holder's constructor configures recyclerViewTags
 * and rvProjectCover right after its super call, so these fields must already be set by the time
 * that call returns.
 */
package com.melsarix.social.ui.adapter.providers;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class LoveRadioDetailProjectProvider$LoveRadioDetailProjectVH_ViewBinding<T extends LoveRadioDetailProjectProvider.LoveRadioDetailProjectVH> implements Unbinder {
  protected T target;

  public LoveRadioDetailProjectProvider$LoveRadioDetailProjectVH_ViewBinding(T target,
      View source) {
    this.target = target;

    // The id reads cv_avatar, but the field only needs an ImageView, which is the type the Glide
    // load and setImageResource in bind work with.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProjectCover = Utils.findRequiredViewAsType(source, R.id.rv_project_photo, "field 'rvProjectCover'", TemplatePhotoRecyclerView.class);
    target.simpleProgress = Utils.findRequiredViewAsType(source, R.id.simpleProgress, "field 'simpleProgress'", AngleProgressBar.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackerCount = Utils.findRequiredViewAsType(source, R.id.tv_backer_count, "field 'tvBackerCount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvTitle = null;
    target.rvProjectCover = null;
    target.simpleProgress = null;
    target.tvTotalAmount = null;
    target.tvCurrentAmount = null;
    target.tvBackerCount = null;
    target.tvProgress = null;

    // Clearing target releases the holder and marks this binding as used.
    this.target = null;
  }
}
