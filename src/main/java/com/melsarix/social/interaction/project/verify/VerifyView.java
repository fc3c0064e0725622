/*
 * Presenter contract for the verify screen, implemented by VerifyPresenter: intent handling,
 * verification, share channel choice and sharing.
 */
package com.melsarix.social.interaction.project.verify;

import android.content.Intent;

import com.melsarix.social.interaction.Presenter;

public interface VerifyView extends Presenter {

    void onVerifyChannelSelected(int flag);

    void submitVerify();

    void handleIntent(Intent intent);

    void openShare();
}
