/*
 * Declares submitting and loading the autonym attestation for its screen.
 */
package com.melsarix.social.interaction.account;

import com.melsarix.social.interaction.Presenter;

public interface AutonymPresenter extends Presenter{
    void submitAutonym(String name, String code);

    void loadAutonym();
}
