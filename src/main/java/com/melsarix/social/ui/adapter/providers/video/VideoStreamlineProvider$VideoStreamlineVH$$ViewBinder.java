/*
 * Fills each annotated view field of VideoStreamlineVH by looking up its id when the holder is
 * created, and sets every field back to null on unbind. findRequiredView fails when an id is
 * missing from the inflated layout and names the field in its message. castView then converts the
 * found view to the field's declared type.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melsarix.social.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

/**
 * Generic over T, so any subclass of the holder uses this same binder for the inherited fields.
 */
public class VideoStreamlineProvider$VideoStreamlineVH$$ViewBinder<T extends VideoStreamlineProvider.VideoStreamlineVH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'");
    target.videoPlayer = finder.castView(view, R.id.video_player, "field 'videoPlayer'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_plays_num, "field 'tvPlaysNum'");
    target.tvPlaysNum = finder.castView(view, R.id.tv_plays_num, "field 'tvPlaysNum'");
    view = finder.findRequiredView(source, R.id.tv_tag_1, "field 'tvTag1'");
    target.tvTag1 = finder.castView(view, R.id.tv_tag_1, "field 'tvTag1'");
    view = finder.findRequiredView(source, R.id.tv_tag_2, "field 'tvTag2'");
    target.tvTag2 = finder.castView(view, R.id.tv_tag_2, "field 'tvTag2'");
    view = finder.findRequiredView(source, R.id.tv_tag_3, "field 'tvTag3'");
    target.tvTag3 = finder.castView(view, R.id.tv_tag_3, "field 'tvTag3'");
    view = finder.findRequiredView(source, R.id.ll_collect, "field 'llCollect'");
    target.llCollect = finder.castView(view, R.id.ll_collect, "field 'llCollect'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'iv_collect'");
    target.iv_collect = finder.castView(view, R.id.iv_collect, "field 'iv_collect'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'll_tags'");
    target.ll_tags = finder.castView(view, R.id.ll_tags, "field 'll_tags'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the unbound holder no longer keeps references to its view
    // hierarchy.
    target.videoPlayer = null;
    target.tvTitle = null;
    target.tvName = null;
    target.tvPlaysNum = null;
    target.tvTag1 = null;
    target.tvTag2 = null;
    target.tvTag3 = null;
    target.llCollect = null;
    target.iv_collect = null;
    target.ll_tags = null;
  }
}
