package com.melsarix.social.project.loveradio.d;

import com.melsarix.social.project.loveradio.ReadView;

/**
 * The love radio detail screen. It shows the cards through the ReadView calls and needs nothing
 * beyond them.
 */
public interface LoveRadioDetailView extends ReadView {
}
