/*
 * Binds each view-holder field to the view with the matching resource id inside the inflated card,
 * then routes clicks on the card container to the holder's onActionViewProject. The constructor
 * fills the fields and installs the click listener. unbind undoes both and drops the target, so it
 * can succeed only once per binding.
 */
package com.melsarix.social.ui.adapter.providers;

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

public class HomeProjectCardProvider$HomeProjectCardViewHolder_ViewBinding<T extends HomeProjectCardProvider.HomeProjectCardViewHolder> implements Unbinder {
  protected T target;

  /**
   * This holds the clickable card container so unbind can remove the listener later, because the
   * holder keeps no field for that view.
   */
  private View view2131297264;

  public HomeProjectCardProvider$HomeProjectCardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The quoted string names the field in that error message, so every id listed
    // here must exist in the layout.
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
    View view = Utils.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject'");
    view2131297264 = view;
    // The debouncing listener ignores further clicks until its re-enable step has run on the main
    // thread. A fast double tap therefore calls onActionViewProject only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionViewProject();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws here, because target is set to null as the last step of the
    // first call.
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

    // Clearing the listener drops the anonymous class's captured reference to target, so the
    // container no longer keeps the holder reachable.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    this.target = null;
  }
}
