/*
 * Connects the ten view fields of the video detail header holder, covering the player, title,
 * author, play count, three tag labels, the tag row and the favorite controls, to views in the
 * inflated row, and clears them in unbind, which may run only once.
 */
package com.melsarix.social.ui.adapter.providers.video;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melsarix.social.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class VideoStreamlineProvider$VideoStreamlineVH_ViewBinding<T extends
        VideoStreamlineProvider.VideoStreamlineVH> implements Unbinder {
    protected T target;

    public VideoStreamlineProvider$VideoStreamlineVH_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent under source or
        // the view has another class.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPlaysNum = Utils.findRequiredViewAsType(source, R.id.tv_plays_num, "field 'tvPlaysNum'", TextView.class);
        target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag_1, "field 'tvTag1'", TextView.class);
        target.tvTag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag_2, "field 'tvTag2'", TextView.class);
        target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag_3, "field 'tvTag3'", TextView.class);
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        target.iv_collect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'iv_collect'", ImageView.class);
        target.ll_tags = Utils.findRequiredViewAsType(source, R.id.ll_tags, "field 'll_tags'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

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

        this.target = null;
    }
}
