/*
 * Binds the banner view of the home banner holder to its ddBanner field, failing if the view is
 * missing or not a DdBanner. unbind clears the field, and a second unbind call throws.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.lorbebex.library.banner.DdBanner;

public class HomeBannerCardProvider$HomeBannerCardViewHolder_ViewBinding<T extends HomeBannerCardProvider.HomeBannerCardViewHolder> implements Unbinder {
  protected T target;

  public HomeBannerCardProvider$HomeBannerCardViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ddBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ddBanner'", DdBanner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ddBanner = null;

    this.target = null;
  }
}
