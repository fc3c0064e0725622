/*
 * Delivers a load result as either a card list or a failure message.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface LoveRadioLoadCallback {
    void loadSuccess(List<BaseCard> baseCards);

    void loadFail(String msg);
}
