/*
 * Marker view contract for the video player screen; it adds nothing to BaseView.
 */
package com.melsarix.social.video.view;

import com.melsarix.social.interaction.BaseView;

public interface VideoPlayerView extends BaseView {
}
