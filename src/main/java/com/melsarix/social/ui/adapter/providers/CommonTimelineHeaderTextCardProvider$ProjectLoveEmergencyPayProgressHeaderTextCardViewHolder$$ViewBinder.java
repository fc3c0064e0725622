/*
 * Connects the header text holder to its layout. bind finds tv_text inside source and casts it
 * into tvText; unbind sets tvText to null so the holder drops its view reference.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTimelineHeaderTextCardProvider$ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder$$ViewBinder<T extends CommonTimelineHeaderTextCardProvider.ProjectLoveEmergencyPayProgressHeaderTextCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // If tv_text is missing from the layout, findRequiredView fails and names field 'tvText'.
    target.tvText = finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'tvText'"), R.id.tv_text, "field 'tvText'");
  }

  @Override
  public void unbind(T target) {
    target.tvText = null;
  }
}
