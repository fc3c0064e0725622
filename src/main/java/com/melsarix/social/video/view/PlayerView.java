package com.melsarix.social.video.view;

import com.melsarix.social.interaction.InteractionView;

/**
 * 视频回放接口 目前接口里面无相应方法，只是单纯标识
 *
 */
public interface PlayerView extends InteractionView {
}
