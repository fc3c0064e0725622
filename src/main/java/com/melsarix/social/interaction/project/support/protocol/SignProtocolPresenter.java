package com.melsarix.social.interaction.project.support.protocol;

import com.melsarix.social.interaction.Presenter;

/**
 * Protocol signing, phone step: sends the safety code and counts down before the next send.
 */
public interface SignProtocolPresenter extends Presenter {

    void start();

    void requestCode(String phone, String type);
}
