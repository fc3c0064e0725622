/*
 * Connects TimelineHeadVH to its layout. bind finds the view tv_item_head inside source, casts it
 * and stores it in tvItemHead; unbind sets that field back to null so the holder drops the view.
 */
package com.melsarix.social.ui.adapter.providers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;

public class CommonTimelineHeadProvider$TimelineHeadVH$$ViewBinder<T extends CommonTimelineHeadProvider.TimelineHeadVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with the quoted field name in its message if the layout has no
    // tv_item_head.
    target.tvItemHead = finder.castView((View) finder.findRequiredView(source, R.id.tv_item_head, "field 'tvItemHead'"), R.id.tv_item_head, "field 'tvItemHead'");
  }

  @Override
  public void unbind(T target) {
    target.tvItemHead = null;
  }
}
