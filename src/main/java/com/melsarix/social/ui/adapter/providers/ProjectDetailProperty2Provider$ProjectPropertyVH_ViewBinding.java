/*
 * Finds the seven views that ProjectDetailProperty2Provider.ProjectPropertyVH uses inside the
 * inflated item view and stores them on the holder's fields, then clears them again on unbind. The
 * constructor does every lookup at once when the holder is built. unbind nulls each field and
 * drops the target, so the holder no longer refers to its views and a second call fails.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailProperty2Provider$ProjectPropertyVH_ViewBinding<T extends ProjectDetailProperty2Provider.ProjectPropertyVH> implements Unbinder {
  protected T target;

  public ProjectDetailProperty2Provider$ProjectPropertyVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is missing or the view has another type, and the
    // quoted field name appears in that message.
    target.tvPropertyTitle = Utils.findRequiredViewAsType(source, R.id.tv_property_title, "field 'tvPropertyTitle'", TextView.class);
    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.ll_img, "field 'llImg'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Setting target to null at the end of unbind is what makes a repeated unbind reach this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvPropertyTitle = null;
    target.ivItemIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.ivImg = null;
    target.llImg = null;
    target.rlAll = null;

    this.target = null;
  }
}
