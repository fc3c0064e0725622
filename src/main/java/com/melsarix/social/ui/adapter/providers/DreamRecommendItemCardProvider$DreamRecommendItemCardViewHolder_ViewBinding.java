/*
 * Binds the three views of a recommend card holder by id onto the holder's fields and sends taps
 * on the llLayout container to the holder's onClick. The constructor does every lookup at once and
 * fails if a required view is missing or of another type. unbind reverses this by clearing the
 * fields and the click listener.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class DreamRecommendItemCardProvider$DreamRecommendItemCardViewHolder_ViewBinding<T extends DreamRecommendItemCardProvider.DreamRecommendItemCardViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked container so unbind can detach its listener after the holder's fields are
   * cleared.
   */
  private View view2131297123;

  public DreamRecommendItemCardProvider$DreamRecommendItemCardViewHolder_ViewBinding(final T target,
      View source) {
    this.target = target;

    View view;
    target.llLayout = Utils.castView(view = Utils.findRequiredView(source, R.id.llLayout, "field 'llLayout' and method 'onClick'"), R.id.llLayout, "field 'llLayout'", LinearLayout.class);
    view2131297123 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before they reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llLayout = null;
    target.ivPhoto = null;
    target.name = null;

    view2131297123.setOnClickListener(null);
    view2131297123 = null;

    this.target = null;
  }
}
