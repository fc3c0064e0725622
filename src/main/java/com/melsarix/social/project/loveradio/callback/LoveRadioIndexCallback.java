/*
 * Adds an index-change notification to the item-click contract of ReadListener.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.loveradio.ReadListener;

public interface LoveRadioIndexCallback extends ReadListener {

    void onIndexChanged(int index);
}
