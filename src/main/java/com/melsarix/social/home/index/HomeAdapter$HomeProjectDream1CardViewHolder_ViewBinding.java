/*
 * Binds a first-style dream project card: avatar, name, tag list, title, photo list, current
 * amount, backer count and the card layout are stored on the holder. Only the card layout is
 * clickable, and its debounced taps call onActionViewProject1. unbind clears all eight fields and
 * the listener, and it must not be called twice.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class HomeAdapter$HomeProjectDream1CardViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectDream1CardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewProjectCard;
  
  public HomeAdapter$HomeProjectDream1CardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    // Here the avatar must be a CircleImageView; any other view type makes the lookup throw.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298512, "field 'tvTitle'", TextView.class);
    // The photo list is only stored, with no click handler, so taps on it are not routed to a
    // handler by this binding.
    target.rvProjectCover = Utils.findRequiredViewAsType(source, R.id.rv_project_photo, "field 'rvProjectCover'", TemplatePhotoRecyclerView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackerCount = Utils.findRequiredViewAsType(source, R.id.tv_backer_count, "field 'tvBackerCount'", TextView.class);
    // Looked up once for both the llProjectCard field and the click binding.
    View view = Utils.findRequiredView(source, R.id.ll_project_card, "field 'llProjectCard' and method 'onActionViewProject1'");
    target.llProjectCard = Utils.castView(view, R.id.ll_project_card, "field 'llProjectCard'", LinearLayout.class);
    this.viewProjectCard = view;
    // Rapid repeated taps on the card collapse into a single onActionViewProject1 call.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onActionViewProject1();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    HomeAdapter.HomeProjectDream1CardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.cvAvatar = null;
    holder.tvName = null;
    holder.recyclerViewTags = null;
    holder.tvTitle = null;
    holder.rvProjectCover = null;
    holder.tvCurrentAmount = null;
    holder.tvBackerCount = null;
    holder.llProjectCard = null;
    // viewProjectCard still holds the view after llProjectCard is nulled, so the listener can be
    // removed here.
    this.viewProjectCard.setOnClickListener(null);
    this.viewProjectCard = null;
    this.target = null;
  }
}
