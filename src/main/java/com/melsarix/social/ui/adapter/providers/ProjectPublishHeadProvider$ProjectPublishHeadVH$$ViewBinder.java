/*
 * Assigns ProjectPublishHeadVH's title and subtitle from the inflated row and clears them again in
 * unbind. A missing id or a view of the wrong type makes bind throw.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectPublishHeadProvider$ProjectPublishHeadVH$$ViewBinder<T extends ProjectPublishHeadProvider.ProjectPublishHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Looks up android.support.v4.R.id.title, matching the holder's annotation, not an app-defined
    // id.
    target.title = finder.castView((View) finder.findRequiredView(source, android.support.v4.R.id.title, "field 'title'"), android.support.v4.R.id.title, "field 'title'");
    target.subtitle = finder.castView((View) finder.findRequiredView(source, R.id.subtitle, "field 'subtitle'"), R.id.subtitle, "field 'subtitle'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.subtitle = null;
  }
}
