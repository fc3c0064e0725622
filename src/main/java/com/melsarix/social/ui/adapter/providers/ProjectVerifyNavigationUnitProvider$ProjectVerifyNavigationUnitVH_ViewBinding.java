/*
 * Looks up the text, icon and container views of a navigation-unit item and stores them in the
 * holder's fields; unbind later clears those fields and the held target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectVerifyNavigationUnitProvider$ProjectVerifyNavigationUnitVH_ViewBinding<T extends ProjectVerifyNavigationUnitProvider.ProjectVerifyNavigationUnitVH> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from the item view
   * or has another view type, so the layout must contain all three ids.
   */
  public ProjectVerifyNavigationUnitProvider$ProjectVerifyNavigationUnitVH_ViewBinding(T target,
      View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end, so a second unbind call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvText = null;
    target.ivIcon = null;
    target.llContainer = null;

    this.target = null;
  }
}
