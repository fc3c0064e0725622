/*
 * Actions for the project share screen: reading the launch intent, loading the QR share data,
 * checking whether it is ready, and sharing.
 */
package com.melsarix.social.interaction.project.share;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface ShareView extends Interaction {
    void shareToPlatform(int i);

    void loadQrCode();

    void parseIntent(Intent intent);

    boolean isQrReady();
}
