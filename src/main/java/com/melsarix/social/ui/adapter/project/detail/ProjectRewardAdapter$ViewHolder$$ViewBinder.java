/*
 * Fills the four view fields of a ProjectRewardAdapter row holder from its layout and nulls them
 * on unbind. Each id is required and castView types the found view to its field, so the layout
 * must contain ivAvatar, tvAmount, tvTitle and tvPlaces.
 */
package com.melsarix.social.ui.adapter.project.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class ProjectRewardAdapter$ViewHolder$$ViewBinder<T extends ProjectRewardAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivAvatar, "field 'ivAvatar'");
    target.ivAvatar = finder.castView(view, R.id.ivAvatar, "field 'ivAvatar'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvPlaces, "field 'tvPlaces'");
    target.tvPlaces = finder.castView(view, R.id.tvPlaces, "field 'tvPlaces'");
  }

  /**
   * Clears each reference set by bind.
   */
  @Override public void unbind(T target) {
    target.ivAvatar = null;
    target.tvAmount = null;
    target.tvTitle = null;
    target.tvPlaces = null;
  }
}
