/*
 * Actions an H5 page hands to its presenter: url interception, share setup and target codes, user
 * agent sync, event registration, intent handling, pending url loading and title locking.
 */
package com.melsarix.social.interaction.h5;

import android.content.Intent;

import com.melsarix.social.interaction.Interaction;

public interface H5ActionView extends Interaction {

    void showShare(String source, String shareUrl, String description, String shareTitle, String sharePicture);

    boolean shouldOverrideUrl(String url);

    void handleActionCode(int code);

    void syncUserAgent(String oldAgent);

    void register();

    void handleIntent(Intent intent);

    void resumePendingUrl();

    boolean isFixedTitle();
}
