/*
 * Connects Container102001 to its layout views. bind looks up the player, title and play-count
 * views by id and casts each to its field type; unbind sets the fields back to null.
 * findRequiredView fails with the quoted description if an id is missing from the layout.
 */
package com.business.modulation.sdk.view.containers;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melsarix.social.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

public class Container102001$$ViewBinder<T extends Container102001> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.videoPlayer = finder.castView((View) finder.findRequiredView(source, R.id.video_player, "field 'videoPlayer'"), R.id.video_player, "field 'videoPlayer'");
        View view = (View) finder.findRequiredView(source, R.id.tv_video_title, "field 'tvVideoTitle' and method 'onContentClick'");
        target.tvVideoTitle = finder.castView(view, R.id.tv_video_title, "field 'tvVideoTitle'");
        // Title taps go through a debouncing listener to onContentClick, so repeated taps in quick
        // succession are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.onContentClick(clicked);
            }
        });
        target.tvPayNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_num, "field 'tvPayNum'"), R.id.tv_pay_num, "field 'tvPayNum'");
    }

    @Override public void unbind(T target) {
        target.videoPlayer = null;
        target.tvVideoTitle = null;
        target.tvPayNum = null;
    }
}
