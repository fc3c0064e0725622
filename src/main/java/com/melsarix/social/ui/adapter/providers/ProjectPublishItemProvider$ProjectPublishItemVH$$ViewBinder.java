/*
 * Fills ProjectPublishItemVH's four bound fields from the inflated row: image, title, subtitle and
 * llContainer. unbind sets them all back to null. Each lookup throws if its id is absent or the
 * view cannot be cast to the field's type.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishItemProvider$ProjectPublishItemVH$$ViewBinder<T extends ProjectPublishItemProvider.ProjectPublishItemVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.image = finder.castView((View) finder.findRequiredView(source, R.id.image, "field 'image'"), R.id.image, "field 'image'");
    // The title lookup uses the support library's id, the same one the holder's annotation names.
    target.title = finder.castView((View) finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'"), android.support.v4.R.id.title, "field 'title'");
    target.subtitle = finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
    target.llContainer = finder.castView((View) finder.findRequiredView(source, R.id.ll_container, "field 'llContainer'"), R.id.ll_container, "field 'llContainer'");
  }

  @Override
  public void unbind(T target) {
    target.image = null;
    target.title = null;
    target.subtitle = null;
    target.llContainer = null;
  }
}
