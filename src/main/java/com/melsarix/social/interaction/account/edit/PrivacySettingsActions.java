/*
 * Requests to load the privacy settings and to change whether the love list is displayed.
 */
package com.melsarix.social.interaction.account.edit;

import com.melsarix.social.interaction.Interaction;

public interface PrivacySettingsActions extends Interaction {

    void loadPrivacySettings();

    void updateLoveListDisplay(boolean loveListDisplay);
}
