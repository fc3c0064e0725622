/*
 * Hands back a parsed response bean with a title, or a network error code on failure.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.loveradio.bean.LoveRadioResponseBean;

public interface LoveRadioResponseCallback {
    void onResponse(LoveRadioResponseBean responseBean, String title);

    void onNetError(int code);
}
