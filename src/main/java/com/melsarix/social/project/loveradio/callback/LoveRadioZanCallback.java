/*
 * Reports a zan result tied to the adapter position it was requested for, or an error message.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.loveradio.bean.LoveRadioZanBean;

public interface LoveRadioZanCallback {

    void onZan(int position, LoveRadioZanBean bean);

    void onZanError(String msg);
}
