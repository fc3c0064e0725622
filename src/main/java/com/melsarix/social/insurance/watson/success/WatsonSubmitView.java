/*
 * Presenter actions for the submit-success screen: share by event code and handle the share dialog
 * closing.
 */
package com.melsarix.social.insurance.watson.success;

import com.melsarix.social.interaction.Presenter;

public interface WatsonSubmitView extends Presenter {

    void share(int event);

    void onShareClosed();
}
