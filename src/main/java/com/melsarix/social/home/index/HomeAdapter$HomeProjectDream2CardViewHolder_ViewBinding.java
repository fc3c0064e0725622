/*
 * Binds a second-style dream project card: avatar, name, tag list, title, cover image,
 * introduction, current amount and backer count go into holder fields. The card layout is bound
 * only for clicks, which call onActionViewProject1. unbind clears the eight fields, removes that
 * listener and then the target.
 */
package com.melsarix.social.home.index;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class HomeAdapter$HomeProjectDream2CardViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectDream2CardViewHolder>
  implements Unbinder
{
  protected T target;
  private View viewProjectCard;
  
  public HomeAdapter$HomeProjectDream2CardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298512, "field 'tvTitle'", TextView.class);
    // The cover is located by a numeric id and must be an ImageView, otherwise the lookup throws.
    target.ivCover = Utils.findRequiredViewAsType(source, 2131296946, "field 'ivCover'", ImageView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackerCount = Utils.findRequiredViewAsType(source, R.id.tv_backer_count, "field 'tvBackerCount'", TextView.class);
    // There is no holder field for the card layout, so this binding's viewProjectCard is the only
    // reference kept to it.
    View view = Utils.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject1'");
    this.viewProjectCard = view;
    // Debounced, so a quick double tap opens the project handler once.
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
    HomeAdapter.HomeProjectDream2CardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.cvAvatar = null;
    holder.tvName = null;
    holder.recyclerViewTags = null;
    holder.tvTitle = null;
    holder.ivCover = null;
    holder.tvIntroduction = null;
    holder.tvCurrentAmount = null;
    holder.tvBackerCount = null;
    // Detaching the listener stops the card view from holding the holder through the anonymous
    // class.
    this.viewProjectCard.setOnClickListener(null);
    this.viewProjectCard = null;
    this.target = null;
  }
}
