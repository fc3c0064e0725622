/*
 * Sets the function-row holder's three view fields from views found in the item view, and clears
 * them again on unbind.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectDreamUserFunctionProvider$ProjectDreamUserFunctionVH$$ViewBinder<T extends ProjectDreamUserFunctionProvider.ProjectDreamUserFunctionVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, and castView converts the result to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.ll_container, "field 'llContainer'");
  }

  /**
   * Dropping the three references stops the holder keeping views alive after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvText = null;
    target.llContainer = null;
  }
}
