/*
 * Same shape as LoveRadioListCallback: failure carries a status code and message, success carries
 * cards and a type string.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.bean.card.BaseCard;

import java.util.List;

public interface LoveRadioListLoadCallback {

    void onFail(int statusCode, String msg);
    void onSuccess(List<BaseCard> list, String type);

}
