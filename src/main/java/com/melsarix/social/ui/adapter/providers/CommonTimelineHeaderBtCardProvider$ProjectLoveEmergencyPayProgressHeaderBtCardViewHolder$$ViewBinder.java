/*
 * Connects the header button holder to its layout. bind finds tv_bt inside source and casts it
 * into tvBt; unbind sets tvBt to null so the holder no longer refers to the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTimelineHeaderBtCardProvider$ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder$$ViewBinder<T extends CommonTimelineHeaderBtCardProvider.ProjectLoveEmergencyPayProgressHeaderBtCardViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // If the layout has no tv_bt, findRequiredView fails and names field 'tvBt' in its message.
    target.tvBt = finder.castView((View) finder.findRequiredView(source, R.id.tv_bt, "field 'tvBt'"), R.id.tv_bt, "field 'tvBt'");
  }

  @Override
  public void unbind(T target) {
    target.tvBt = null;
  }
}
