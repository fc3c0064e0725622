/*
 * Binds the Dream1 card holder's fields to their views by resource id. The card container is bound
 * both as the llProjectCard field and as the target of a debounced click that calls
 * onActionViewProject. unbind clears every field and the listener, and it throws on a second call.
 */
package com.melsarix.social.ui.adapter.providers;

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

public class HomeProjectDream1CardProvider$HomeProjectDream1CardViewHolder_ViewBinding<T extends HomeProjectDream1CardProvider.HomeProjectDream1CardViewHolder> implements Unbinder {
  protected T target;

  private View view2131297264;

  public HomeProjectDream1CardProvider$HomeProjectDream1CardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvProjectCover = Utils.findRequiredViewAsType(source, R.id.rv_project_photo, "field 'rvProjectCover'", TemplatePhotoRecyclerView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackerCount = Utils.findRequiredViewAsType(source, R.id.tv_backer_count, "field 'tvBackerCount'", TextView.class);
    // The container view is found once, then type-checked as a LinearLayout for the field, and
    // also used for the click listener.
    View view = Utils.findRequiredView(source, R.id.ll_project_card, "field 'llProjectCard' and method 'onActionViewProject'");
    target.llProjectCard = Utils.castView(view, R.id.ll_project_card, "field 'llProjectCard'", LinearLayout.class);
    view2131297264 = view;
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
    // A second call to unbind fails here, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvTitle = null;
    target.rvProjectCover = null;
    target.tvCurrentAmount = null;
    target.tvBackerCount = null;
    target.llProjectCard = null;

    // Removing the listener releases the anonymous class's captured target, so the view no longer
    // keeps the holder reachable.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    this.target = null;
  }
}
