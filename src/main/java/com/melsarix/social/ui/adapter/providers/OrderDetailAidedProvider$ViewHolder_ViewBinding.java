/*
 * Connects the title and content-container views of an OrderDetailAidedProvider.ViewHolder row to
 * its fields, and unbind clears them again.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.huawei.ads.R;

public class OrderDetailAidedProvider$ViewHolder_ViewBinding<T extends OrderDetailAidedProvider.ViewHolder> implements Unbinder {
  protected T target;

  public OrderDetailAidedProvider$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The title id comes from the imported R class of another package, while the container's id
    // uses the app's own R; the inflated layout must hold both ids or the lookup fails.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, com.melsarix.social.R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rlContent = null;

    this.target = null;
  }
}
