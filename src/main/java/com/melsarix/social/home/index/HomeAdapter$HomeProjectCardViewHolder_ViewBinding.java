/*
 * Binds a project card: it fills ten holder fields with the avatar, name, tag list, title, photo
 * list, progress bar and amount, backer-count and progress texts. Two click targets are wired with
 * separate handlers: the photo list calls onActionViewProject2 and the card layout calls
 * onActionViewProject1. The constructor must finish before the holder uses any field. unbind nulls
 * every field, detaches both listeners and may run only once.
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
import com.melsarix.social.ui.view.TemplatePhotoRecyclerView;
import com.melsarix.social.widget.lvmaomao.progress.AngleProgressBar;

public class HomeAdapter$HomeProjectCardViewHolder_ViewBinding<T extends HomeAdapter.HomeProjectCardViewHolder>
  implements Unbinder
{
  protected T target;
  /**
   * Kept only so unbind can remove its listener; the card layout has no matching holder field.
   */
  private View viewProjectCard;
  /**
   * Holds the same view as rvProjectCover so its listener can be cleared even after that field is
   * nulled.
   */
  private View viewProjectPhoto;
  
  public HomeAdapter$HomeProjectCardViewHolder_ViewBinding(final T target, View source)
  {
    this.target = target;
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131298512, "field 'tvTitle'", TextView.class);
    // Throws if the view is missing, and castView below throws if it is not a
    // TemplatePhotoRecyclerView.
    View view = Utils.findRequiredView(source, R.id.rv_project_photo, "field 'rvProjectCover' and method 'onActionViewProject2'");
    target.rvProjectCover = Utils.castView(view, R.id.rv_project_photo, "field 'rvProjectCover'", TemplatePhotoRecyclerView.class);
    this.viewProjectPhoto = view;
    // A debounced listener, so rapid taps on the photo list trigger onActionViewProject2 only once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onActionViewProject2();
      }
    });
    target.simpleProgress = Utils.findRequiredViewAsType(source, R.id.simpleProgress, "field 'simpleProgress'", AngleProgressBar.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackerCount = Utils.findRequiredViewAsType(source, R.id.tv_backer_count, "field 'tvBackerCount'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The local variable is reused for a second lookup. The description names only the method
    // because this view is bound for clicks alone.
    view = Utils.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject1'");
    this.viewProjectCard = view;
    // Taps on the card layout go to a different handler than taps on the photo list.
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
    HomeAdapter.HomeProjectCardViewHolder holder = this.target;
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    holder.cvAvatar = null;
    holder.tvName = null;
    holder.recyclerViewTags = null;
    holder.tvTitle = null;
    holder.rvProjectCover = null;
    holder.simpleProgress = null;
    holder.tvTotalAmount = null;
    holder.tvCurrentAmount = null;
    holder.tvBackerCount = null;
    holder.tvProgress = null;
    // Both listeners are removed so neither view keeps the holder reachable through its anonymous
    // listener.
    this.viewProjectPhoto.setOnClickListener(null);
    this.viewProjectPhoto = null;
    this.viewProjectCard.setOnClickListener(null);
    this.viewProjectCard = null;
    this.target = null;
  }
}
