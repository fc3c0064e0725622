/*
 * View contract for a screen that displays a payment result message and can close itself.
 */
package com.melsarix.social.interaction.pay.result;

import com.melsarix.social.interaction.BaseView;

/**
 * @desc 接收支付结果view
 */

public interface PayResultView extends BaseView {

    void showResult(String message);

    void close();
}
