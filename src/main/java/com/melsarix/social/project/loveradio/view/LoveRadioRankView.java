package com.melsarix.social.project.loveradio.view;

import com.melsarix.social.project.loveradio.ReadView;

/**
 * Marker view for the rank screen that adds nothing to ReadView.
 */
public interface LoveRadioRankView extends ReadView {
}
