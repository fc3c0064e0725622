/*
 * Adds tab-position selection to the list-reading events inherited from ReadListListener.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.loveradio.ReadListListener;

public interface LoveRadioTabCallback extends ReadListListener {
    void onTabSelected(int position);
}
