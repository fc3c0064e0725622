/*
 * Wires a HomeProjectDream2CardViewHolder to its row layout. The constructor finds eight views by
 * id and stores them in the holder's fields. It also attaches a click listener to the card
 * container that calls the holder's onActionViewProject. unbind undoes all of this and may run
 * only once per binding, since a second call finds target null and throws IllegalStateException.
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
import com.melsarix.social.widget.lvmaomao.avatar.CircleImageView;

public class HomeProjectDream2CardProvider$HomeProjectDream2CardViewHolder_ViewBinding<T extends HomeProjectDream2CardProvider.HomeProjectDream2CardViewHolder> implements Unbinder {
  /**
   * Kept so unbind can clear the fields of the same holder; set to null once unbind has run.
   */
  protected T target;

  /**
   * The card container view, kept so unbind can remove the click listener that the constructor set
   * on it.
   */
  private View view2131297264;

  public HomeProjectDream2CardProvider$HomeProjectDream2CardViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source lacks the id or the view
    // has another type, so the layout must contain every one of these ids.
    target.cvAvatar = Utils.findRequiredViewAsType(source, R.id.cv_avatar, "field 'cvAvatar'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.recyclerViewTags = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'recyclerViewTags'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvCurrentAmount = Utils.findRequiredViewAsType(source, R.id.tv_current_amount, "field 'tvCurrentAmount'", TextView.class);
    target.tvBackerCount = Utils.findRequiredViewAsType(source, R.id.tv_backer_count, "field 'tvBackerCount'", TextView.class);
    view2131297264 = Utils.findRequiredView(source, R.id.ll_project_card, "method 'onActionViewProject'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a fast double tap calls
    // onActionViewProject once.
    view2131297264.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onActionViewProject();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cvAvatar = null;
    target.tvName = null;
    target.recyclerViewTags = null;
    target.tvTitle = null;
    target.ivCover = null;
    target.tvIntroduction = null;
    target.tvCurrentAmount = null;
    target.tvBackerCount = null;

    // Removing the listener stops the view from keeping the anonymous class, and through it the
    // target holder, alive.
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    this.target = null;
  }
}
