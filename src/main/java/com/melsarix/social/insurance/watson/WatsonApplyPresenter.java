/*
 * Presenter contract for sending a filled-in application bean to the server.
 */
package com.melsarix.social.insurance.watson;

import com.melsarix.social.interaction.Presenter;

public interface WatsonApplyPresenter extends Presenter {

    void submit(WatsonPostBean watsonPostBean);
}
