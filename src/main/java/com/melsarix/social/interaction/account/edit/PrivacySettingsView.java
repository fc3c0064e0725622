/*
 * Screen callback that shows whether the love list is displayed.
 */
package com.melsarix.social.interaction.account.edit;

import com.melsarix.social.interaction.InteractionView;

public interface PrivacySettingsView extends InteractionView {

    void showLoveListDisplay(boolean show);
}
