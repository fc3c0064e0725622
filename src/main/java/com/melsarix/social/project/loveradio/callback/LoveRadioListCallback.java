/*
 * Reports a list load as either an error code with a message, or as cards with a title.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface LoveRadioListCallback {
    void onLoadError(int code, String msg);

    void onLoaded(List<BaseCard> cards, String title);
}
