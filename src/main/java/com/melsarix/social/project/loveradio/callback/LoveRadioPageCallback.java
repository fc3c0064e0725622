/*
 * Delivers a page of cards with its JSON text, or an error code with a message.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface LoveRadioPageCallback {
    void onSuccess(List<BaseCard> cards, String json);

    void onError(int code, String msg);
}
