/*
 * Finds the description text, expand button and shade image of a LoveDescriptionVH inside an
 * inflated row and writes them into its fields, and unbind sets them back to null. Calling unbind
 * twice throws, because the first call clears target.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;

public class ProjectDetailLoveDescriptionProvider$LoveDescriptionVH_ViewBinding<T extends ProjectDetailLoveDescriptionProvider.LoveDescriptionVH> implements Unbinder {
  protected T target;

  public ProjectDetailLoveDescriptionProvider$LoveDescriptionVH_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or the view has another type.
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    target.ivShade = Utils.findRequiredViewAsType(source, R.id.iv_shade, "field 'ivShade'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvProjectDetail = null;
    target.tvBtn = null;
    target.ivShade = null;

    // Cleared last so the null check above catches a second unbind.
    this.target = null;
  }
}
