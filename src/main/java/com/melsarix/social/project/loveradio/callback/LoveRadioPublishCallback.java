/*
 * Reports the outcome of a publish request: a success bean, or only an integer error code.
 */
package com.melsarix.social.project.loveradio.callback;

import com.melsarix.social.project.loveradio.bean.LoveRadioPublishSuccessBean;

public interface LoveRadioPublishCallback {
    void onPublishSuccess(LoveRadioPublishSuccessBean bean);

    void onPublishError(int code);
}
