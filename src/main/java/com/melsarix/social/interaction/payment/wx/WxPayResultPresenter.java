/*
 * Contract, extending InteractionView, with callbacks for an error message and for a finished
 * payment.
 */
package com.melsarix.social.interaction.payment.wx;

import com.melsarix.social.interaction.InteractionView;

public interface WxPayResultPresenter extends InteractionView {
    void showError(String msg);

    void onPayFinished();
}
